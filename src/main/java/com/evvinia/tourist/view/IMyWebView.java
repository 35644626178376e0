/*
 * Contains no methods, so implementing it requires nothing.
 */
package com.evvinia.tourist.view;

public interface IMyWebView {
}
