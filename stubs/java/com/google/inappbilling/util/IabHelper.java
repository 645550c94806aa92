// Stand-in for the in-app billing helper classes, which are not served here: only the members this app calls.
package com.google.inappbilling.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing that answers unpaid: setup succeeds, the inventory is empty, every purchase flow ends
 * cancelled by the user without a purchase, and a consume succeeds only for a purchase that is
 * owned. The only owned purchase is one a test sets with setPurchaseForTest. Listeners are called
 * on the main looper.
 */
public class IabHelper {
    static final int RESPONSE_OK = 0;
    static final int RESPONSE_USER_CANCELED = 1;
    static final int RESPONSE_ITEM_NOT_OWNED = 8;

    private static Purchase sOwnedPurchase = null;

    /** For tests only: makes p the one owned purchase (null owns nothing). */
    public static void setPurchaseForTest(Purchase p) {
        sOwnedPurchase = p;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                listener.onIabSetupFinished(new IabResult(RESPONSE_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                Inventory inv = new Inventory();
                if (sOwnedPurchase != null) inv.mPurchaseMap.put(sOwnedPurchase.getSku(), sOwnedPurchase);
                listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK, "Inventory refresh successful."), inv);
            }
        });
    }

    /** Nothing is paid: the listener gets a user-cancelled result and no purchase. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) {
        mHandler.post(new Runnable() {
            public void run() {
                listener.onIabPurchaseFinished(new IabResult(RESPONSE_USER_CANCELED, "User canceled."), null);
            }
        });
    }

    /** No flow starts an activity here, so no result is ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Succeeds, and the purchase is no longer owned, only when a purchase of that SKU is owned. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                IabResult result;
                if (sOwnedPurchase != null && sOwnedPurchase.getSku().equals(purchase.getSku())) {
                    sOwnedPurchase = null;
                    result = new IabResult(RESPONSE_OK, "Successful consume of sku " + purchase.getSku());
                } else {
                    result = new IabResult(RESPONSE_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku());
                }
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    /** Holds no connection to release; listeners already posted are still called. */
    public void dispose() {
    }
}
