/*
 * Holds two static flags shared by other code; both start false until set.
 */
package ts.game.global;

//#####################################################
// Static State
//#####################################################
public class StateSwitch {
    public static boolean bOnFromScreenOn;
    public static boolean bOnFromUserPresent;
}
