/*
 * Empty implementation of ICateringModel that adds no members.
 */
package com.evvinia.tourist.model;

public class CateringModelImpl implements ICateringModel {
}
