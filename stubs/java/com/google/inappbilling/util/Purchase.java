// Stand-in for the in-app billing helper classes, which are not served here: only the members this app calls.
package com.google.inappbilling.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: its item type, the signed purchase data (JSON with
 * "productId" and "purchaseState") and the signature over that data.
 */
public class Purchase {
    String mItemType;
    String mSku;
    int mPurchaseState;
    String mOriginalJson;
    String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mPurchaseState = o.optInt("purchaseState");
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
