package com.evvinia.tourist.model.selftour;

/**
 * <p>描述：自由行发布活动（第一步）的数据处理类</p>
 */

public class SelfTourReleaseStepOneModelImpl implements ISelfTourReleaseStepOneModel {
}
