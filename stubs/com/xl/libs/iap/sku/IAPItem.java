// Stand-in for the xl IAP library's IAPItem: a product identified by its SKU string.
package com.xl.libs.iap.sku;

import java.util.Objects;

/**
 * A product SKU. Equal to another IAPItem with the same SKU and to the SKU string itself.
 */
public class IAPItem {

    private final String sku;

    public IAPItem(String sku) {
        this.sku = Objects.requireNonNull(sku);
    }

    public String getSku() {
        return sku;
    }

    /**
     * True for an IAPItem with the same SKU or a String equal to the SKU. Not symmetric for
     * strings: "sku".equals(item) stays false.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof IAPItem) {
            return sku.equals(((IAPItem) other).sku);
        }
        return sku.equals(other);
    }

    @Override
    public int hashCode() {
        return sku.hashCode();
    }

    @Override
    public String toString() {
        return sku;
    }
}
