/*
 * Builds the game's notice and confirmation dialogs from a numeric dialog id, through one lazily
 * created shared instance. getDialog picks a title, a message, two button labels and two extra int
 * keys for the id, stores them through setResIDs in the shared resIds array, then passes those six
 * values to a TSO_Dialog constructor. Some messages are not fixed per id. They are looked up at
 * call time from state held by Global or DataManager, such as the selected seed cost or package,
 * the current shop item id or the background level. The gift-result id is the one case that builds
 * formatted text instead of resource ids and returns early.
 */
package ts.game.global;

import androidx.appcompat.app.AppCompatActivity;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.global.unit.TSO_Dialog;

import ts.util.TSLog;

/**
 * Callers reach the shared instance through O() and get dialogs from getDialog. Its mutable state
 * is the static instance reference and the resIds buffer.
 */
public class DialogManager
{
	private final String TAG = "DialogManager";

	/**
	 * Shared instance that O() fills and Release clears.
	 */
	private static DialogManager _DialogManager;
	/**
	 * Creates the instance on the first call, and on the first call after Release, and logs that
	 * it was built. Later calls return the same object, so every caller shares one resIds buffer.
	 */
	public static DialogManager O()
	{
		if (_DialogManager == null)
		{
			_DialogManager = new DialogManager();
			TSLog.v("DialogManager", DialogManager.class, "DialogManager Class Instance Constructed !");
		}
		return _DialogManager;
	}
	public DialogManager()
	{
	}
	/**
	 * Clears only the static reference. The next O() builds a fresh instance whose resIds starts
	 * as six zeros.
	 */
	public static void Release()
	{
		_DialogManager = null;
	}



	/**
	 * Scratch buffer for the six constructor arguments, in the order title, message, positive
	 * button, negative button, first key, second key. It keeps its contents between getDialog
	 * calls, because each call overwrites it instead of allocating a new array.
	 */
	private int[] resIds = new int[6];
	/**
	 * Returns a new TSO_Dialog for dialogId. Each matched case calls setResIDs once and breaks to
	 * the shared constructor call at the end. An id with no case leaves resIds untouched, so that
	 * dialog is built from whatever the previous call stored, or from six zeros on a fresh
	 * instance. Example: 5939080 stores coin_need_coin, coin_need_silver_seed, ok, 0, 5939010, 0,
	 * and the dialog receives exactly those six values.
	 */
	public TSO_Dialog getDialog(AppCompatActivity c, int dialogId)
	{
		switch (dialogId)
		{
			case 5939020:
			{
				// Two-button cases set both labels. One-button cases pass 0 in the cancel slot.
				// Here the first key repeats the dialog id, as most confirm cases do.
				setResIDs(R.string.caution, R.string.caution_insect, R.string.ok, R.string.back, 5939020, 0);
				break;
			}
			case 5939040:
			{
				// The first key here differs from the dialog id. The three coin-shortage cases
				// below also differ: all of them pass 5939010.
				setResIDs(R.string.depositbox, R.string.depositbox_not_enough, R.string.ok_shop, 0, 5555105, 0);
				break;
			}
			case 5939070:
			{
				setResIDs(R.string.coin_need_coin, R.string.coin_need_gold_seed, R.string.ok, 0, 5939010, 0);
				break;
			}
			case 5939080:
			{
				setResIDs(R.string.coin_need_coin, R.string.coin_need_silver_seed, R.string.ok, 0, 5939010, 0);
				break;
			}
			case 5939085:
			{
				// Shares its title and first key with the two coin cases above and changes only
				// the message.
				setResIDs(R.string.coin_need_coin, R.string.coin_need_medal, R.string.ok, 0, 5939010, 0);
				break;
			}
			case 5939090:
			{
				setResIDs(R.string.rename_text, R.string.rename_need_coin, R.string.ok, R.string.cancel, 5939050, 0);
				break;
			}
			case 5939100:
			{
				setResIDs(R.string.caution, R.string.caution_damaged, R.string.ok, 0, 5939030, 0);
				break;
			}
			case 5939110:
			{
				// Both key slots are 0 here. The same holds for every notice that has only an ok
				// button and no follow-up key.
				setResIDs(R.string.needtoselect_seed_type_title, R.string.needtoselect_seed_type, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939130:
			{
				setResIDs(R.string.title_exit, R.string.dialog_garden_exit, R.string.ok, R.string.cancel, 5939130, 0);
				break;
			}
			case 5939150:
			{
				setResIDs(R.string.shop_title_buy_fail, R.string.shop_message_buy_fail_much_depositbox, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939160:
			{
				// The message comes from getSeedBuy, so it reflects Global's selected seed cost at
				// the moment of this call. A cost that is not listed there yields 0 as the message
				// id.
				setResIDs(R.string.configure_title_plant_seed, getSeedBuy(), R.string.ok, R.string.cancel, 5939160, 0);
				break;
			}
			case 5939165:
			{
				// The message comes from getSeedLock and follows the selected seed package. An
				// unlisted package gives a message id of 0.
				setResIDs(R.string.configure_title_plant_seed_locked, getSeedLock(), R.string.ok, 0, 0, 0);
				break;
			}
			case 5939170:
			{
				// Uses the same first key, 5939010, as the coin-shortage cases.
				setResIDs(R.string.shop_title_need_to_select_item, R.string.shop_message_need_to_select_item, R.string.ok, 0, 5939010, 0);
				break;
			}
			case 5939190:
			{
				setResIDs(R.string.title_get_hope_coin, R.string.message_get_hope_coin, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939200:
			{
				// Stays 0 when the level read below is outside 1 to 6, and that 0 is then passed
				// on as the message id.
				int message = 0;
				// The level is read for the frame Global reports as nearest. Levels 1 to 5 choose
				// the matching upgrade message, and level 6 chooses the empty string resource.
				switch (DataManager.O().loadUserBG_Level_Original(Global.O().getBoxNearestFrame()))
				{
					case 1:
						message = R.string.shop_message_upgrade_background_1000;
						break;
					case 2:
						message = R.string.shop_message_upgrade_background_2000;
						break;
					case 3:
						message = R.string.shop_message_upgrade_background_3000;
						break;
					case 4:
						message = R.string.shop_message_upgrade_background_4000;
						break;
					case 5:
						message = R.string.shop_message_upgrade_background_5000;
						break;
					case 6:
						message = R.string.empty;
						break;
				}
				setResIDs(R.string.shop_title_upgrade_background, message, R.string.ok, R.string.cancel, 5939200, 0);
				break;
			}
			case 5939210:
			{
				setResIDs(R.string.shop_title_cannot_use_background, R.string.shop_message_cannot_use_background, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939220:
			{
				// Network prompts that offer ok and cancel use their own id as the first key. The
				// network notices with only ok (no gift, gift fail, connect fail, save complete)
				// pass no keys.
				setResIDs(R.string.title_network_server, R.string.message_network_save, R.string.ok, R.string.cancel, 5939220, 0);
				break;
			}
			case 5939240:
			{
				setResIDs(R.string.title_network_server, R.string.message_network_gift, R.string.ok, R.string.cancel, 5939240, 0);
				break;
			}
			case 5939250:
			{
				setResIDs(R.string.title_network_server, R.string.message_network_gift_no, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939260:
			{
				// Holds four lines: a heading, then the medal, gold seed and silver seed amounts
				// from Global. Each amount line is the label, then " : ", then the value. For
				// example, when getEventMedal returns 3, the second line is the medal label
				// followed by " : 3".
				String[] messages = new String[4];
				messages[0] = c.getResources().getString(R.string.message_network_gift_get);
				messages[1] = c.getResources().getString(R.string.text_medal) + " : " + Global.O().getEventMedal();
				messages[2] = c.getResources().getString(R.string.text_gold_seed) + " : " + Global.O().getEventGold();
				messages[3] = c.getResources().getString(R.string.text_silver_seed) + " : " + Global.O().getEventSilver();

				// Returns directly through the String[] constructor overload and skips setResIDs,
				// so resIds keeps whatever the previous call stored.
				return new TSO_Dialog(c, R.string.title_network_server, messages,
						R.string.ok, 0, 0, 0);
			}
			case 5939270:
			{
				setResIDs(R.string.title_network_server, R.string.message_network_gift_fail, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939280:
			{
				setResIDs(R.string.title_buy_item_complete, R.string.message_buy_item_complete, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939290:
			{
				// The only case with a nonzero second key. It gives different values to the two
				// key slots instead of repeating the dialog id.
				setResIDs(R.string.title_agree_location, R.string.message_agree_location, R.string.ok, R.string.cancel, 5939300, 5939310);
				break;
			}
			case 5939320:
			{
				setResIDs(R.string.title_network_server, R.string.message_network_connect_fail, R.string.ok, 0, 0, 0);
				break;
			}
			case 5939470:
			{
				setResIDs(R.string.title_network_server, R.string.message_save_complete, R.string.ok, 0, 0, 0);
				break;
			}

			// Every case from here through the insect cases follows one pattern: a per-category
			// buy title, a price message, ok and cancel, and the dialog id itself as the first
			// key.
			case 10019030:
			{
				setResIDs(R.string.water_buy, R.string.water_50s, R.string.ok, R.string.cancel, 10019030, 0);
				break;
			}
			case 10019040:
			{
				setResIDs(R.string.water_buy, R.string.water_100s, R.string.ok, R.string.cancel, 10019040, 0);
				break;
			}
			case 10019050:
			{
				setResIDs(R.string.water_buy, R.string.water_1gs, R.string.ok, R.string.cancel, 10019050, 0);
				break;
			}
			case 10019060:
			{
				setResIDs(R.string.water_buy, R.string.water_2gs, R.string.ok, R.string.cancel, 10019060, 0);
				break;
			}
			case 30019002:
			{
				setResIDs(R.string.weed_buy, R.string.weed_50s, R.string.ok, R.string.cancel, 30019002, 0);
				break;
			}
			case 30019003:
			{
				setResIDs(R.string.weed_buy, R.string.weed_100s, R.string.ok, R.string.cancel, 30019003, 0);
				break;
			}
			case 30019004:
			{
				setResIDs(R.string.weed_buy, R.string.weed_1gs, R.string.ok, R.string.cancel, 30019004, 0);
				break;
			}
			case 30019005:
			{
				setResIDs(R.string.weed_buy, R.string.weed_2gs, R.string.ok, R.string.cancel, 30019005, 0);
				break;
			}
			case 40019002:
			{
				setResIDs(R.string.dust_buy, R.string.dust_50s, R.string.ok, R.string.cancel, 40019002, 0);
				break;
			}
			case 40019003:
			{
				setResIDs(R.string.dust_buy, R.string.dust_100s, R.string.ok, R.string.cancel, 40019003, 0);
				break;
			}
			case 40019004:
			{
				setResIDs(R.string.dust_buy, R.string.dust_1gs, R.string.ok, R.string.cancel, 40019004, 0);
				break;
			}
			case 40019005:
			{
				setResIDs(R.string.dust_buy, R.string.dust_2gs, R.string.ok, R.string.cancel, 40019005, 0);
				break;
			}
			case 20019003:
			{
				setResIDs(R.string.insect_buy, R.string.insect_50s, R.string.ok, R.string.cancel, 20019003, 0);
				break;
			}
			case 20019004:
			{
				setResIDs(R.string.insect_buy, R.string.insect_100s, R.string.ok, R.string.cancel, 20019004, 0);
				break;
			}
			case 20019005:
			{
				setResIDs(R.string.insect_buy, R.string.insect_1gs, R.string.ok, R.string.cancel, 20019005, 0);
				break;
			}
			case 20019006:
			{
				setResIDs(R.string.insect_buy, R.string.insect_2gs, R.string.ok, R.string.cancel, 20019006, 0);
				break;
			}
			case 5939141:
			{
				// The item id comes from Global.getShopItemID(true). The three buy cases differ
				// only in which currency table turns that id into a message, and each table
				// returns 0 for an id it does not list.
				setResIDs(R.string.shop_title_buy_item, getBuyCash(Global.O().getShopItemID(true)), R.string.ok, R.string.cancel, 5939141, 0);
				break;
			}
			case 5939142:
			{
				setResIDs(R.string.shop_title_buy_item, getBuyGold(Global.O().getShopItemID(true)), R.string.ok, R.string.cancel, 5939142, 0);
				break;
			}
			case 5939143:
			{
				setResIDs(R.string.shop_title_buy_item, getBuySilver(Global.O().getShopItemID(true)), R.string.ok, R.string.cancel, 5939143, 0);
				break;
			}
			case 5939144:
			{
				setResIDs(R.string.shop_title_set_item, R.string.shop_message_set_item, R.string.ok, R.string.cancel, 5939144, 0);
				break;
			}
		}
		// Shared exit for every case except the gift result. It reads all six slots, so each case
		// must set all of them before it breaks.
		return new TSO_Dialog(c, resIds[0], resIds[1], resIds[2], resIds[3], resIds[4], resIds[5]);
	}

	/**
	 * Overwrites all six slots on every call, so no value from an earlier dialog survives a
	 * matched case.
	 */
	private void setResIDs(int title, int text, int ok, int cancel, int key1, int key2)
	{
		resIds[0] = title;
		resIds[1] = text;
		resIds[2] = ok;
		resIds[3] = cancel;
		resIds[4] = key1;
		resIds[5] = key2;
	}

	/**
	 * Maps Global's selected seed cost value to a purchase message resource. Any cost not listed
	 * returns 0.
	 */
	private int getSeedBuy()
	{
		switch (Global.O().getSelectedSeedCost())
		{
			case 505500:
			{
				return R.string.buy_package_6000_silver;
			}
			case 11011110:
			{
				return R.string.buy_package_9000_silver;
			}
			case 12551317:
			{
				return R.string.buy_package_100_gold;
			}
			case 1038040:
			{
				return R.string.buy_package_150_gold;
			}
			case 95520:
			{
				return R.string.buy_package_110_gold;
			}
			default:
				return 0;
		}
	}

	/**
	 * Maps Global's selected seed package value to a locked-package message resource. Any other
	 * package returns 0.
	 */
	private int getSeedLock()
	{
		switch (Global.O().getSelectedSeedPackage())
		{
			case 6677040:
			{
				return R.string.configure_message_plant_seed_locked_desert;
			}
			case 6677030:
			{
				return R.string.configure_message_plant_seed_locked_8;
			}
			case 6677020:
			{
				return R.string.configure_message_plant_seed_locked_4;
			}
			case 6677050:
			{
				return R.string.configure_message_plant_seed_locked_16;
			}
			default:
				return 0;
		}
	}

	/**
	 * Cash-price message for a shop item id, or 0 when the id is not listed. Six ids here also
	 * appear in getBuySilver, where they map to the silver-price message for the same gold amount.
	 * The table the caller picks therefore decides which currency the dialog names.
	 */
	private int getBuyCash(int buyItemID)
	{
		int itemName = 0;
		switch (buyItemID)
		{
			case 43100:
			{
				itemName = R.string.shop_buy_item_silver_500000_cash;
				break;
			}
			case 131000:
			{
				itemName = R.string.shop_buy_item_silver_50000_cash;
				break;
			}
			case 133130:
			{
				itemName = R.string.shop_buy_item_gold_100_cash;
				break;
			}
			case 331600:
			{
				itemName = R.string.shop_buy_item_gold_1000_cash;
				break;
			}
			case 3310080:
			{
				itemName = R.string.shop_buy_item_gold_10000_cash;
				break;
			}
			case 10100150:
			{
				itemName = R.string.shop_buy_item_adfree_cash;
				break;
			}
			case 13100160:
			{
				itemName = R.string.shop_buy_item_silver_5000_cash;
				break;
			}
			case 22341403:
			{
				itemName = R.string.shop_buy_item_medal_10_cash;
				break;
			}
			case 23183000:
			{
				itemName = R.string.shop_buy_item_silver_150000_cash;
				break;
			}
			case 33100150:
			{
				itemName = R.string.shop_buy_item_gold_500_cash;
				break;
			}
			case 331830070:
			{
				itemName = R.string.shop_buy_item_gold_3000_cash;
				break;
			}
			case 433100430:
			{
				itemName = R.string.shop_buy_item_gold_300_cash;
				break;
			}
		}
		return itemName;
	}
	/**
	 * Gold-price message for box, fertilizer, supplement, mix, music and pot item ids. Every id
	 * here also appears in getBuySilver with its silver variant. Unlisted ids, including the
	 * currency bundles in the cash table, return 0.
	 */
	private int getBuyGold(int buyItemID)
	{
		int itemName = 0;
		switch (buyItemID)
		{
			case 3320010:
			{
				itemName = R.string.shop_buy_item_box_1_gold;
				break;
			}
			case 3320020:
			{
				itemName = R.string.shop_buy_item_box_5_gold;
				break;
			}
			case 3320030:
			{
				itemName = R.string.shop_buy_item_box_10_gold;
				break;
			}
			case 3320040:
			{
				itemName = R.string.shop_buy_item_box_20_gold;
				break;
			}
			case 3320050:
			{
				itemName = R.string.shop_buy_item_box_50_gold;
				break;
			}
			case 3330010:
			{
				itemName = R.string.shop_buy_item_fertilizer_25_gold;
				break;
			}
			case 3330020:
			{
				itemName = R.string.shop_buy_item_fertilizer_50_gold;
				break;
			}
			case 3330030:
			{
				itemName = R.string.shop_buy_item_fertilizer_75_gold;
				break;
			}
			case 3330040:
			{
				itemName = R.string.shop_buy_item_fertilizer_100_gold;
				break;
			}
			case 3330050:
			{
				itemName = R.string.shop_buy_item_supplement_25_gold;
				break;
			}
			case 3330060:
			{
				itemName = R.string.shop_buy_item_supplement_50_gold;
				break;
			}
			case 3330070:
			{
				itemName = R.string.shop_buy_item_supplement_75_gold;
				break;
			}
			case 3330080:
			{
				itemName = R.string.shop_buy_item_supplement_100_gold;
				break;
			}
			case 3330090:
			{
				itemName = R.string.shop_buy_item_mix_25_gold;
				break;
			}
			case 3330100:
			{
				itemName = R.string.shop_buy_item_mix_50_gold;
				break;
			}
			case 3330110:
			{
				itemName = R.string.shop_buy_item_mix_75_gold;
				break;
			}
			case 3330120:
			{
				itemName = R.string.shop_buy_item_mix_100_gold;
				break;
			}
			case 3340010:
			{
				itemName = R.string.shop_buy_item_music_1_gold;
				break;
			}
			case 3340020:
			{
				itemName = R.string.shop_buy_item_music_2_gold;
				break;
			}
			case 3340030:
			{
				itemName = R.string.shop_buy_item_music_3_gold;
				break;
			}
			case 3340040:
			{
				itemName = R.string.shop_buy_item_music_4_gold;
				break;
			}
			case 3340050:
			{
				itemName = R.string.shop_buy_item_music_5_gold;
				break;
			}
			case 3340060:
			{
				itemName = R.string.shop_buy_item_music_6_gold;
				break;
			}
			case 3340070:
			{
				itemName = R.string.shop_buy_item_music_7_gold;
				break;
			}
			case 3340080:
			{
				itemName = R.string.shop_buy_item_music_8_gold;
				break;
			}
			case 3350010:
			{
				itemName = R.string.shop_buy_item_pot_normal_gold;
				break;
			}
			case 3350020:
			{
				itemName = R.string.shop_buy_item_pot_mouse_gold;
				break;
			}
			case 3350030:
			{
				itemName = R.string.shop_buy_item_pot_wood_brown_gold;
				break;
			}
			case 3350040:
			{
				itemName = R.string.shop_buy_item_pot_wood_green_gold;
				break;
			}
			case 3350050:
			{
				itemName = R.string.shop_buy_item_pot_pig_gold;
				break;
			}
			case 3350060:
			{
				itemName = R.string.shop_buy_item_pot_milk_gold;
				break;
			}
			case 3350070:
			{
				itemName = R.string.shop_buy_item_pot_saucepan_gold;
				break;
			}
			case 3350080:
			{
				itemName = R.string.shop_buy_item_pot_tree_gold;
				break;
			}
			case 3350090:
			{
				itemName = R.string.shop_buy_item_pot_ufo_gold;
				break;
			}
			case 3350100:
			{
				itemName = R.string.shop_buy_item_pot_snowman_gold;
				break;
			}
		}
		return itemName;
	}
	/**
	 * Silver-price message for a shop item id. It covers the six gold bundle ids shared with
	 * getBuyCash plus every id from getBuyGold, so it lists more ids than either of the other
	 * tables. An unlisted id returns 0.
	 */
	private int getBuySilver(int buyItemID)
	{
		int itemName = 0;
		switch (buyItemID)
		{
			case 133130:
			{
				itemName = R.string.shop_buy_item_gold_100_silver;
				break;
			}
			case 331600:
			{
				itemName = R.string.shop_buy_item_gold_1000_silver;
				break;
			}
			case 433100430:
			{
				itemName = R.string.shop_buy_item_gold_300_silver;
				break;
			}
			case 331830070:
			{
				itemName = R.string.shop_buy_item_gold_3000_silver;
				break;
			}
			case 3310080:
			{
				itemName = R.string.shop_buy_item_gold_10000_silver;
				break;
			}
			case 33100150:
			{
				itemName = R.string.shop_buy_item_gold_500_silver;
				break;
			}
			case 3320010:
			{
				itemName = R.string.shop_buy_item_box_1_silver;
				break;
			}
			case 3320020:
			{
				itemName = R.string.shop_buy_item_box_5_silver;
				break;
			}
			case 3320030:
			{
				itemName = R.string.shop_buy_item_box_10_silver;
				break;
			}
			case 3320040:
			{
				itemName = R.string.shop_buy_item_box_20_silver;
				break;
			}
			case 3320050:
			{
				itemName = R.string.shop_buy_item_box_50_silver;
				break;
			}
			case 3330010:
			{
				itemName = R.string.shop_buy_item_fertilizer_25_silver;
				break;
			}
			case 3330020:
			{
				itemName = R.string.shop_buy_item_fertilizer_50_silver;
				break;
			}
			case 3330030:
			{
				itemName = R.string.shop_buy_item_fertilizer_75_silver;
				break;
			}
			case 3330040:
			{
				itemName = R.string.shop_buy_item_fertilizer_100_silver;
				break;
			}
			case 3330050:
			{
				itemName = R.string.shop_buy_item_supplement_25_silver;
				break;
			}
			case 3330060:
			{
				itemName = R.string.shop_buy_item_supplement_50_silver;
				break;
			}
			case 3330070:
			{
				itemName = R.string.shop_buy_item_supplement_75_silver;
				break;
			}
			case 3330080:
			{
				itemName = R.string.shop_buy_item_supplement_100_silver;
				break;
			}
			case 3330090:
			{
				itemName = R.string.shop_buy_item_mix_25_silver;
				break;
			}
			case 3330100:
			{
				itemName = R.string.shop_buy_item_mix_50_silver;
				break;
			}
			case 3330110:
			{
				itemName = R.string.shop_buy_item_mix_75_silver;
				break;
			}
			case 3330120:
			{
				itemName = R.string.shop_buy_item_mix_100_silver;
				break;
			}
			case 3340010:
			{
				itemName = R.string.shop_buy_item_music_1_silver;
				break;
			}
			case 3340020:
			{
				itemName = R.string.shop_buy_item_music_2_silver;
				break;
			}
			case 3340030:
			{
				itemName = R.string.shop_buy_item_music_3_silver;
				break;
			}
			case 3340040:
			{
				itemName = R.string.shop_buy_item_music_4_silver;
				break;
			}
			case 3340050:
			{
				itemName = R.string.shop_buy_item_music_5_silver;
				break;
			}
			case 3340060:
			{
				itemName = R.string.shop_buy_item_music_6_silver;
				break;
			}
			case 3340070:
			{
				itemName = R.string.shop_buy_item_music_7_silver;
				break;
			}
			case 3340080:
			{
				itemName = R.string.shop_buy_item_music_8_silver;
				break;
			}
			case 3350010:
			{
				itemName = R.string.shop_buy_item_pot_normal_silver;
				break;
			}
			case 3350020:
			{
				itemName = R.string.shop_buy_item_pot_mouse_silver;
				break;
			}
			case 3350030:
			{
				itemName = R.string.shop_buy_item_pot_wood_brown_silver;
				break;
			}
			case 3350040:
			{
				itemName = R.string.shop_buy_item_pot_wood_green_silver;
				break;
			}
			case 3350050:
			{
				itemName = R.string.shop_buy_item_pot_pig_silver;
				break;
			}
			case 3350060:
			{
				itemName = R.string.shop_buy_item_pot_milk_silver;
				break;
			}
			case 3350070:
			{
				itemName = R.string.shop_buy_item_pot_saucepan_silver;
				break;
			}
			case 3350080:
			{
				itemName = R.string.shop_buy_item_pot_tree_silver;
				break;
			}
			case 3350090:
			{
				itemName = R.string.shop_buy_item_pot_ufo_silver;
				break;
			}
			case 3350100:
			{
				itemName = R.string.shop_buy_item_pot_snowman_silver;
				break;
			}
		}
		return itemName;
	}
}
