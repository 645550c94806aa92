package ts.util;

/**
 * Cipher helper that TSRegisterAccount creates and keeps. The code calls no method of it: the
 * account requests send their fields through the Global "_Enc" getters and mark them with
 * crypt=y2, so this class holds nothing but its constructor.
 */
public class TSMCrypt {

	public TSMCrypt() {
	}
}
