package com.evvinia.tourist.video;

import android.view.View;

/**
 * Page events for a paging video list; each call passes the item view so the receiver can reach
 * that page's player.
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成
     */
     void onInitComplete(View itemView);

    /**
     * 释放的监听
     * @param isNext   是否是滑动到下一个视频
     * @param position 当前的位置
     */
     void onPageRelease(boolean isNext,int position,View itemView);

    /**
     * 滑动到一个新的视频
     * @param position                 当前位置
     * @param isBottom                 是否滑动到了底部
     */
     void onPageSelected(int position,boolean isBottom,View itemView);

}
