package com.evvinia.tourist.model.shop;

/**
 * Empty implementation of the order model interface, adding no members of its own.
 */
public class ShopMyOrderModelImpl implements IShopMyOrderModel {
}
