/*
 * Declares no members and is an empty class in this package.
 */
package com.evvinia.tourist.listener;

public class ICateringListener {
}
