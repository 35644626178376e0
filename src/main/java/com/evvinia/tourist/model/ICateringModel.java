/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.evvinia.tourist.model;

public interface ICateringModel {
}
