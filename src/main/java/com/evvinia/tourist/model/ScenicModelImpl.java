package com.evvinia.tourist.model;

/**
 * 景区模型实现
 */

public class ScenicModelImpl implements IScenicModel {
}
