/*
 * Callback for loading drafts; on success it carries the DraftsData and a position, on failure an
 * error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.DraftsData;

public class IDraftsListener {
    /**
     * 草稿请求接口
     */
    public interface getDraftsListener{
        void getDraftsSuccess(DraftsData data,int position);
        void getDraftsError(String isError);
    }
}
