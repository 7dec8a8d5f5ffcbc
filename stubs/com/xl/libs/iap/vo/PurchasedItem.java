// Stand-in for the xl IAP library's PurchasedItem: the list of items the user owns.
package com.xl.libs.iap.vo;

import com.xl.libs.iap.sku.IAPItem;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Owned SKUs. Built by IAPManager; empty unless a test set a purchase.
 */
public class PurchasedItem {

    private final Set<String> skus;

    public PurchasedItem(Collection<String> skus) {
        this.skus = new HashSet<>(skus);
    }

    public boolean hasPurchased(IAPItem item) {
        return item != null && skus.contains(item.getSku());
    }
}
