/*
 * Empty class with no fields or methods.
 */
package com.evvinia.tourist.bean;

public class OrderHistoryData {
}
