/*
 * Contract for an address form: getters supply contact, city, address text, a default flag and an
 * address id. Saving reports success without data, or an error message.
 */
package com.evvinia.tourist.view.shop;

public interface IShopDeliveryAddressAddView {
    String getName();
    String getPhone();
    String getCity();
    String getAddrss();
    boolean isDefault();
    String getAddressId();

    void saveAddressInfoSuccess();
    void saveAddressInfoError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
