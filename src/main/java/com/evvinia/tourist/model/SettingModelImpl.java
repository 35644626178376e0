/*
 * Implements ISettingModel with no members and adds no behaviour of its own.
 */
package com.evvinia.tourist.model;

public class SettingModelImpl implements ISettingModel {
}
