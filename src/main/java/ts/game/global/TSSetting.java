/*
 * Wraps the private "SETTING" preferences, also written by TSConfig, behind one lazily created
 * shared instance for battery-widget and stop-service flags. setContext must be called first,
 * because pref and edit stay null until then and every getter or setter would throw a
 * NullPointerException.
 */
package ts.game.global;

import android.content.Context;
import android.content.SharedPreferences;

public class TSSetting
{
	public static TSSetting _TSSetting;
	private Context mContext;
	private SharedPreferences pref;
	/**
	 * One editor is kept and reused, and each setter commits right after its put.
	 */
	private SharedPreferences.Editor edit;
	
	public static TSSetting O()
	{
		if( _TSSetting == null )
			_TSSetting = new TSSetting();
		return _TSSetting;
	}
	
	public void setContext( Context context )
	{
		this.mContext = context; 
		pref = context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
		edit = pref.edit();
	}
	 
	public int getBatteryType()
	{
		return pref.getInt("BAT_TYPE", 2);
	}
	public void setBatteryType( int type )
	{
		edit.putInt("BAT_TYPE", type);
		edit.commit();
	}
	
	public boolean getBatteryWidgetOn()
	{
		return pref.getBoolean("BAT_ON", true);
	}
	
	public int getBatteryRatio()
    {
		int ratio = 0;
    	synchronized(this) { ratio =  pref.getInt("BATTERY_RATIO", 0);	}
    	return ratio;
    }
	
	public void saveSettingStopServiceVisible(boolean isVisible)
	{
		synchronized(this) { edit.putBoolean("STOP_ACTIVITY_VISIBLE", isVisible); edit.commit(); }
	}
	public boolean loadSettingStopServiceVisible()
	{
		boolean result = true;
		synchronized(this) { result = pref.getBoolean("STOP_ACTIVITY_VISIBLE", true); }
		return result;
	}
}
