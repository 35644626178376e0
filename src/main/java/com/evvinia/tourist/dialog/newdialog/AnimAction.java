/*
 * Collects the window animation style resource ids that the dialog builders pass to setAnimStyle.
 * DEFAULT and SCALE share one style, TOAST reuses the platform toast animation, and NO_ANIM is
 * zero.
 */
package com.evvinia.tourist.dialog.newdialog;

import com.evvinia.tourist.R;

public interface AnimAction {

    /** 默认（缩放） */
    int DEFAULT = R.style.ScaleAnimStyle;
    /** 缩放 */
    int SCALE = R.style.ScaleAnimStyle;
    /** IOS */
    int IOS = R.style.IOSAnimStyle;
    /** 吐司 */
    int TOAST = android.R.style.Animation_Toast;
    /** 从底部弹出 */
    int BOTTOM = R.style.BottomAnimStyle;
    /** 从顶部弹出 */
    int TOP = R.style.TopAnimStyle;
    /** 从左边弹出 */
    int LEFT = R.style.LeftAnimStyle;
    /** 从右边弹出 */
    int RIGHT = R.style.RightAnimStyle;
    /** 无动画效果*/
    int NO_ANIM = 0;
}
