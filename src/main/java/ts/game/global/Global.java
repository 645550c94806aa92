package ts.game.global;

public class Global {
	private static Global _Global;
	public static Global O(){
		if(_Global == null) _Global = new Global();
		return _Global;
	}
}
