/*
 * Interface that declares no methods, so implementers owe it nothing.
 */
package com.evvinia.tourist.model.shop;

public interface IShopMyOrderModel {
}
