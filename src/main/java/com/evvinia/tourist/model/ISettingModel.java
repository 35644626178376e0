/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.evvinia.tourist.model;

public interface ISettingModel {
}
