// Stand-in for the xl IAP library's CommonIAPListener: store callbacks the app implements.
package com.xl.libs.iap;

import com.amazon.device.iap.model.UserDataResponse;
import com.xl.libs.iap.enums.Operation;
import com.xl.libs.iap.enums.ProductType;
import com.xl.libs.iap.enums.Response;
import com.xl.libs.iap.play.util.IabResult;
import com.xl.libs.iap.vo.AvailableItem;
import com.xl.libs.iap.vo.PurchaseItem;
import com.xl.libs.iap.vo.PurchasedItem;

/**
 * Store callbacks. The billing stand-in calls only onError, OnIabSetupFinished and
 * onPurchsedListPresent.
 */
public interface CommonIAPListener {

    void onError(Operation operation, Response response, String message);

    void OnIabSetupFinished(IabResult result);

    void onPurchaseSuccess(Response response, ProductType prodType, PurchaseItem purchaseItem);

    void onPurchaseCanceled(String message);

    void onPurchsedListPresent(Response response, PurchasedItem purchasedItemList);

    void onIAPListPresent(Response response, AvailableItem availableItem);

    void onUserDataResponse(UserDataResponse response);
}
