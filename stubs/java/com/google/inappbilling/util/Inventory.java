// Stand-in for the in-app billing helper classes, which are not served here: only the members this app calls.
package com.google.inappbilling.util;

import java.util.HashMap;
import java.util.Map;

/** The purchases the user owns, by SKU. */
public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }

    /** The owned purchase of this SKU, or null. */
    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }
}
