/*
 * An AppCompat EditText that adds no behaviour; the constructor taking attributes is the one used
 * when the view is inflated from XML.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 项目通用输入框：AppCompat 的 EditText，聊天和评论输入都用它。
 */
public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
