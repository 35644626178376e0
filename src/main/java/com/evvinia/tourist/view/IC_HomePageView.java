/*
 * Declares one callback that hands a VersionData result to the implementer.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.VersionData;

public interface IC_HomePageView {
    /**
     * 获取版本信息
     * @param versionData 返回数据
     */
    void getVersionDataSuccess(VersionData versionData);
}
