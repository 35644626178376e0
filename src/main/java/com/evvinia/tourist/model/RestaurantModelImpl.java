/*
 * Implements IRestaurantModel but declares no members of its own.
 */
package com.evvinia.tourist.model;

public class RestaurantModelImpl implements IRestaurantModel {
}
