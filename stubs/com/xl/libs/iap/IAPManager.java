// Stand-in for the xl IAP library's IAPManager: billing that reaches no store and always answers
// unpaid. Only a test's own call to setPurchasedForTest can make an item count as purchased.
package com.xl.libs.iap;

import android.app.Activity;
import android.content.Intent;

import com.xl.libs.iap.enums.AppStoreMode;
import com.xl.libs.iap.enums.AppStoreType;
import com.xl.libs.iap.enums.Operation;
import com.xl.libs.iap.enums.Response;
import com.xl.libs.iap.play.util.IabResult;
import com.xl.libs.iap.sku.IAPItem;
import com.xl.libs.iap.vo.PurchasedItem;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Singleton billing facade. Every callback runs on the calling thread before the method returns.
 * Store type, key, mode and debug mode have no effect.
 */
public final class IAPManager {

    private static final IAPManager INSTANCE = new IAPManager();

    // Test-only: SKUs a test marked as purchased.
    private static final Set<String> purchasedForTest = new LinkedHashSet<>();

    private CommonIAPListener listener;
    private String requestedSku;

    private IAPManager() {
    }

    public static IAPManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the listener and reports a successful setup to it.
     */
    public void initStore(Activity activity, AppStoreType appStoreType, String key,
            AppStoreMode appStoreMode, CommonIAPListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.OnIabSetupFinished(new IabResult(true, "Setup successful."));
        }
    }

    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Reports SUCCESSFUL with the owned items: none, unless a test called setPurchasedForTest.
     */
    public void getPurchasedItems() {
        if (listener != null) {
            listener.onPurchsedListPresent(Response.SUCCESSFUL, new PurchasedItem(purchasedForTest));
        }
    }

    /**
     * Remembers the requested SKU and always reports onError(PURCHASE, FAILED, ...). Never
     * succeeds, not even for an item a test marked as purchased.
     */
    public void purchase(IAPItem item, String payload) {
        requestedSku = item == null ? null : item.getSku();
        if (listener != null) {
            listener.onError(Operation.PURCHASE, Response.FAILED,
                    "In-app billing is not available in this build.");
        }
    }

    /**
     * The SKU string of the last purchase call, or null before any.
     */
    public String getRequestedSKU() {
        return requestedSku;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Drops the listener; later calls report nothing until the next initStore.
     */
    public void onDestroy() {
        listener = null;
    }

    /**
     * Test-only: makes getPurchasedItems report the item as purchased. Never called by the app.
     */
    public static void setPurchasedForTest(IAPItem item) {
        purchasedForTest.add(item.getSku());
    }

    /**
     * Test-only: undoes every setPurchasedForTest.
     */
    public static void clearPurchasedForTest() {
        purchasedForTest.clear();
    }
}
