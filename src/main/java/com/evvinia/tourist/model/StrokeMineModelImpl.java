package com.evvinia.tourist.model;

/**
 * 我的日程页的M层Impl
 */

public class StrokeMineModelImpl implements IStrokeMineModel {
}
