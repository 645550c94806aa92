/*
 * Sells shop items and seeds by charging the player's gold or silver through the shared Global
 * singleton and then applying what was bought. buyItem maps an item code to one private handler,
 * passing either a fixed amount or the item code itself. In the paying branches, the price is
 * deducted first and a failure code is returned before anything is granted. Handlers return 0 on
 * success, and also when the coin type matches none of their branches. buySeed is a separate path:
 * it checks free deposit-box capacity, then the local balance, then makes a server-side deduction,
 * and refreshes the widget only when all three pass.
 */
package ts.game.global;

import spring.sweetgarden.R;
import spring.sweetgarden.configure.ConfigureActivity;

import ts.game.media.MediaManager;
import ts.util.TSLog;

// Coin types: 3304020 = gold, 3304030 = silver coin, 3304040 = set
// Result codes: 0 = success, 5939070 = not enough gold, 5939080 = not enough silver,
// 5939150 = deposit box limit, 5939040 = not enough deposit box, 5939320 = server purchase failed
public class ShopManager {
    /**
     * Log tag passed to every TSLog call in this class.
     */
    private final String TAG = "ShopManager";
    /**
     * Single shared instance, created lazily by O() and kept for the life of the process.
     */
    private static ShopManager _ShopManager;

    /**
     * Returns the shared instance, creating it on the first call; later calls get the same object,
     * so all callers work through one ShopManager.
     */
    public static ShopManager O()
    {
        if( _ShopManager == null ) _ShopManager = new ShopManager();
        return _ShopManager;
    }

    /**
     * Routes an item code to its handler and returns that handler's result code. Codes in one
     * family share a handler and differ only in amount; for example, 3330020 calls addFertilizer
     * with 5000. An unlisted code matches no case, so rtnCode keeps its initial 0 and the call
     * reports success with no charge and no effect.
     */
    public int buyItem(int COIN_TYPE, int ITEM_CODE ) {
        int rtnCode = 0;

        switch( ITEM_CODE ) {
            case 133130:
                rtnCode = addGold(COIN_TYPE, 100);
                break;

            case 331600:
                rtnCode = addGold(COIN_TYPE, 1100);
                break;

            case 3310080:
                rtnCode = addGold(COIN_TYPE, 10000);
                break;

            case 33100150:
                rtnCode = addGold(COIN_TYPE, 500);
                break;

            case 331830070:
                rtnCode = addGold(COIN_TYPE, 3000);
                break;

            case 433100430:
                rtnCode = addGold(COIN_TYPE, 330);
                break;

            case 3320010: rtnCode = addBox(COIN_TYPE, 1);
                break;
            case 3320020: rtnCode = addBox(COIN_TYPE, 5);
                break;
            case 3320030: rtnCode = addBox(COIN_TYPE, 10);
                break;
            case 3320040: rtnCode = addBox(COIN_TYPE, 20);
                break;
            case 3320050: rtnCode = addBox(COIN_TYPE, 50);
                break;

            case 3330010: rtnCode = addFertilizer(COIN_TYPE, 2500);
                break;
            case 3330020: rtnCode = addFertilizer(COIN_TYPE, 5000);
                break;
            case 3330030: rtnCode = addFertilizer(COIN_TYPE, 7500);
                break;
            case 3330040: rtnCode = addFertilizer(COIN_TYPE, 10000);
                break;

            case 3330050: rtnCode = addSupplement(COIN_TYPE, 2500);
                break;
            case 3330060: rtnCode = addSupplement(COIN_TYPE, 5000);
                break;
            case 3330070: rtnCode = addSupplement(COIN_TYPE, 7500);
                break;
            case 3330080: rtnCode = addSupplement(COIN_TYPE, 10000);
                break;

            case 3330090: rtnCode = addMix(COIN_TYPE, 2500);
                break;
            case 3330100: rtnCode = addMix(COIN_TYPE, 5000);
                break;
            case 3330110: rtnCode = addMix(COIN_TYPE, 7500);
                break;
            case 3330120: rtnCode = addMix(COIN_TYPE, 10000);
                break;

            // Music and pot codes pass the item code itself on, because those handlers choose the
            // track or pot from the code rather than from an amount.
            case 3340010: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340020: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340030: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340040: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340050: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340060: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340070: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;
            case 3340080: rtnCode = addMusic(COIN_TYPE, ITEM_CODE);
                break;

            case 3350010: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350020: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350030: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350040: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350050: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350060: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350070: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350080: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350090: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;
            case 3350100: rtnCode = setPot(COIN_TYPE, ITEM_CODE);
                break;

            case 22341403: rtnCode = addMedal(COIN_TYPE, 10);
                break;

        }
        return rtnCode;
    }

    /// <summary> add gold </summary>
    private int addGold( int COIN_TYPE, int _gold ) {
        // Only the silver coin type charges and grants gold here; for any other coin type both
        // steps are skipped and the method still returns 0.
        if(COIN_TYPE == 3304030 ) {
            // The price is looked up from Global independently of _gold. A failed deduction
            // returns the not-enough-silver code before any gold is added.
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().addUserGold(_gold);
            // User data is saved immediately after the balance changes, in the same branch as the
            // grant.
            Global.O().saveAllDataUser();
        }
        return 0;
    }

    /// <summary> add deposit box </summary>
    private int  addBox( int COIN_TYPE, int _boxCount ) {
        TSLog.v(TAG, this, "addBox()");
        if( COIN_TYPE == 3304030 ) {
            // The cap is checked before paying, so a purchase that would overflow costs nothing:
            // with 195 boxes, buying 10 gives 205 > 200, which returns the limit code with
            // balances untouched.
            if( (Global.O().getUserDepositBox(false) + _boxCount) > 200 ) { return 5939150; }
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().addUserDepositBox(_boxCount);
            Global.O().saveAllDataUser();
        }
        else if( COIN_TYPE == 3304020 ) {
            if( (Global.O().getUserDepositBox(false) + _boxCount) > 200 ) { return 5939150; }
            if( !spentGold(Global.O().getShopCost_Gold(true)) ) { return 5939070; }
            Global.O().addUserDepositBox(_boxCount);
            Global.O().saveAllDataUser();
        }

        // Runs after either successful purchase, and also when the coin type matched neither
        // branch; the early failure returns skip it.
        Global.O().setTotalPlant();
        return 0;
    }

    /// <summary> add fertilizer </summary>
    private int addFertilizer( int COIN_TYPE, int _fertilizer) {
        TSLog.v(TAG, this, "addFertilizer()");
        if(COIN_TYPE == 3304020 ) {
            if( !spentGold(Global.O().getShopCost_Gold(true)) ) { return 5939070; }
            Global.O().addPlantFertilizer(_fertilizer);
        }
        else if( COIN_TYPE == 3304030 ) {
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().addPlantFertilizer(_fertilizer);
        }
        // The jingle plays after both branches, and also when the coin type matched neither, but
        // not after a failed payment, which has already returned.
        MediaManager.O().playSound( R.raw.sound_points_ticker_bonus_score_reward_jingle_01 );
        return 0;
    }

    /// <summary> add supplement </summary>
    private int addSupplement( int COIN_TYPE, int _supplement ) {
        TSLog.v(TAG, this, "addSupplement()");
        if(COIN_TYPE == 3304020 ) {
            if( !spentGold(Global.O().getShopCost_Gold(true)) ) { return 5939070; }
            Global.O().addPlantSupplement(_supplement);
            // Health rises by one seventh of the supplement, using integer division: 2500 gives
            // 357 and 10000 gives 1428.
            Global.O().addPlantHealth(_supplement / 7);
        }
        else if( COIN_TYPE == 3304030 ) {
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().addPlantSupplement(_supplement);
            Global.O().addPlantHealth(_supplement / 7);
        }
        MediaManager.O().playSound( R.raw.sound_points_ticker_bonus_score_reward_jingle_03 );
        return 0;
    }

    /// <summary> add fertilizer and supplement together </summary>
    private int addMix( int COIN_TYPE, int _amount ) {
        TSLog.v(TAG, this, "addMix()");
        if(COIN_TYPE == 3304020 ) {
            if( !spentGold(Global.O().getShopCost_Gold(true)) ) { return 5939070; }
            Global.O().addPlantFertilizer(_amount);
            Global.O().addPlantSupplement(_amount);
            // Uses the same health rule as addSupplement, applied to the shared amount: 7500 adds
            // 7500 fertilizer, 7500 supplement and 1071 health.
            Global.O().addPlantHealth(_amount / 7);
        }
        else if( COIN_TYPE == 3304030 ) {
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().addPlantFertilizer(_amount);
            Global.O().addPlantSupplement(_amount);
            Global.O().addPlantHealth(_amount / 7);
        }
        // Both jingles are requested back to back, first the one addFertilizer uses and then the
        // one addSupplement uses.
        MediaManager.O().playSound( R.raw.sound_points_ticker_bonus_score_reward_jingle_01 );
        MediaManager.O().playSound( R.raw.sound_points_ticker_bonus_score_reward_jingle_03 );
        return 0;
    }

    /// <summary> add music </summary>
    private int addMusic( int COIN_TYPE, int ITEM_CODE ) {
        if(COIN_TYPE == 3304020 ) {
            if( !spentGold(Global.O().getShopCost_Gold(true)) ) { return 5939070; }
            // Every music item adds the same 10000 plant music; the item-specific rewards come
            // from buyMusic, which runs only after payment succeeds.
            Global.O().addPlantMusic(10000);
            buyMusic( ITEM_CODE );
        }
        else if( COIN_TYPE == 3304030 ) {
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().addPlantMusic( 10000 );
            buyMusic( ITEM_CODE );
        }
        return 0;
    }

    /**
     * Grants the bonuses tied to one music item, then selects and plays its background track and
     * saves settings. The second setBGMid argument is always the played track number plus two; for
     * example, 3340030 passes 5 and plays track 3. An unlisted code does nothing.
     */
    private void buyMusic( int ITEM_CODE ) {
        switch( ITEM_CODE )
        {
            case 3340010:
                Global.O().addPlantHealth( 300 );
                Global.O().addUserWaterQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 3 );
                MediaManager.O().playBGM_Number( 1 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340020:
                Global.O().addPlantGrowth( 30 );
                Global.O().addUserSprayQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 4 );
                MediaManager.O().playBGM_Number( 2 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340030:
                Global.O().addPlantGrowth( 30 );
                Global.O().addUserScissorsQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 5 );
                MediaManager.O().playBGM_Number( 3 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340040:
                Global.O().addUserHope( 500 );
                Global.O().addUserMoon( 500 );
                Global.O().addUserRagQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 6 );
                MediaManager.O().playBGM_Number( 4 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340050:
                Global.O().addPlantHealth( 100 );
                Global.O().addUserWaterQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 7 );
                MediaManager.O().playBGM_Number( 5 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340060:
                Global.O().addUserHope(500);
                Global.O().addUserMoon(500);
                Global.O().addUserSprayQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 8 );
                MediaManager.O().playBGM_Number( 6 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340070:
                Global.O().addUserHope( 500 );
                Global.O().addUserMoon( 500 );
                Global.O().addUserScissorsQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 9 );
                MediaManager.O().playBGM_Number( 7 );
                Global.O().getGameMainActivity().saveSetting();
                break;

            case 3340080:
                Global.O().addPlantHealth( 300 );
                Global.O().addUserRagQuantity( 100 );
                Global.O().setBGMid( MediaManager.O().getBGMGenre(), 10 );
                MediaManager.O().playBGM_Number( 8 );
                Global.O().getGameMainActivity().saveSetting();
                break;
        }
    }

    /// <summary> set plant pot </summary>
    private int setPot(int COIN_TYPE, int ITEM_CODE ) {
        TSLog.v(TAG, this, "setPot() COIN_TYPE : " + COIN_TYPE);
        // The sound plays before the payment check, so it is heard even when the purchase then
        // fails for lack of coins.
        MediaManager.O().playSound( R.raw.sound_weapon_laser_small_fun_01 );

        if(COIN_TYPE == 3304020 ) {
            if( !spentGold(Global.O().getShopCost_Gold(true)) ) { return 5939070; }
            Global.O().setPlantPot( ITEM_CODE, true );
            // Re-potting follows setPlantPot directly in every branch that sets a pot.
            Global.O().plantActivity_Re_Pot();
        }
        else if( COIN_TYPE == 3304030 ) {
            if( !spentSilver(Global.O().getShopCost_Silver(true)) ) { return 5939080; }
            Global.O().setPlantPot( ITEM_CODE, true );
            Global.O().plantActivity_Re_Pot();
        }
        else if( COIN_TYPE == 3304040 ) {
            // The set coin type applies the pot without deducting any coins.
            TSLog.v(TAG, this, "setPot BUY_SET");
            Global.O().setPlantPot( ITEM_CODE, true );
            Global.O().plantActivity_Re_Pot();
        }

        return 0;
    }

    /**
     * Reports whether Global deducted the price; every caller turns false into the not-enough-gold
     * code.
     */
    private boolean spentGold(int price){
        return( Global.O().subUserGold( price ) ) ? true : false;
    }

    /**
     * Reports whether Global deducted the price; every caller turns false into the
     * not-enough-silver code.
     */
    private boolean spentSilver(int price){
        return( Global.O().subUserSilver(price) ) ? true : false;
    }

    private int addMedal( int COIN_TYPE, int _medal ) {
        return 0;
    }

    /**
     * Buys one seed of the given type, charging a fixed price per type in gold or silver; for
     * example, 505500 costs 9000 silver and 12551317 costs 100 gold. Checks run in order: a free
     * deposit-box slot, then the local balance, then the server deduction, each with its own
     * failure code. An unlisted seedType with a free slot returns 0 without charging or refreshing
     * anything.
     */
    public int buySeed(ConfigureActivity activity, int seedType) {

        // 포인트 체크 AND 추가 구입할 수 있는 개수가 있는지 확인
        if( Global.O().getPlantCount() < Global.O().getUserDepositBox(true) ) {
            // Reached only when the plant count is strictly below deposit-box capacity; with 10
            // plants and 10 boxes, the else branch returns the not-enough-deposit-box code
            // instead.
            switch( seedType ) {
                case 95520:
                    // The local balance is checked before any server call, so an obvious shortfall
                    // returns the not-enough-gold code without contacting the server.
                    if( Global.O().getUserGold(true) >= 200 ) {
                        // A purchase that passes the local check can still fail on the server;
                        // that returns the server-purchase-failed code and leaves the widget
                        // untouched.
                        if( Global.O().subUserGold_Server( 200 )){
                            activity.setPlantWidget();
                        }
                        else
                            return 5939320;
                    } else
                        return 5939070;

                    break;

                case 505500:
                    // Silver-priced seeds follow the same order, but a local shortfall returns the
                    // not-enough-silver code.
                    if( Global.O().getUserSilver(true) >= 9000 ) {
                        if( Global.O().subUserSilver_Server( 9000 )){
                            activity.setPlantWidget();
                        }
                        else
                            return 5939320;
                    } else
                        return 5939080;

                    break;

                case 1038040:
                    if( Global.O().getUserGold(true) >= 300 ) {
                        if( Global.O().subUserGold_Server( 300 )){
                            activity.setPlantWidget();
                        }
                        else
                            return 5939320;
                    } else
                        return 5939070;

                    break;

                case 11011110:
                    if( Global.O().getUserSilver(true) >= 15000 ) {
                        if( Global.O().subUserSilver_Server( 15000 )){
                            activity.setPlantWidget();
                        }
                        else
                            return 5939320;
                    } else
                        return 5939080;

                    break;

                case 12551317:
                    if( Global.O().getUserGold(true) >= 100 ) {
                        if( Global.O().subUserGold_Server( 100 )){
                            activity.setPlantWidget();
                        }
                        else
                            return 5939320;
                    } else
                        return 5939070;

                    break;

            }
        }
        else {
            TSLog.v(TAG, this, "Not Enough DEPOSIT BOX");
            return 5939040;
        }

        return 0;
    }
}
