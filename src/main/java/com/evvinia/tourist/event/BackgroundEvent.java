/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.evvinia.tourist.event;

public class BackgroundEvent {
}
