/*
 * Empty implementation of the logistics-info model interface, adding no members.
 */
package com.evvinia.tourist.model.shop;

public class ShopLogisticsInfoModelImpl implements IShopLogisticsInfoModel {
}
