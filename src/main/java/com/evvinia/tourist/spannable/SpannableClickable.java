/*
 * Base for clickable text spans that draws its text in one colour with no underline and no shadow,
 * while subclasses supply the click handling. The no-argument constructor reads the default colour
 * resource through the application instance.
 */
package com.evvinia.tourist.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;

/**
 * <p>Description:姓名基类，加入点击事件，颜色修改等
 * <p>
 */

public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {

//默认颜色
    private int DEFAULT_COLOR_ID = R.color.color_8290AF;
    //颜色
    private int textColor;

    public SpannableClickable(){
        textColor = MyApplication.instance.getResources().getColor(DEFAULT_COLOR_ID);
    }

    public SpannableClickable(int textColor){
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent applies its link colour and underline first, and the lines after it override
        // both.
        super.updateDrawState(ds);
        ds.setColor(textColor);//设置字体颜色
        ds.setUnderlineText(false);//去掉下划线
        ds.clearShadowLayer();//清除阴影
    }
}
