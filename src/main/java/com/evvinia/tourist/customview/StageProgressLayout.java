/*
 * Combines a StageProgressBar with three stage titles inflated from a layout and keeps them in
 * step. Each setter stores its value, passes it to the bar and then recolours the titles through
 * onReShow. The first title always uses tv_font_black, and the second and third use it only when
 * their flag is set, otherwise tv_font_grey_99.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;

public class StageProgressLayout extends LinearLayout {

    private Context mContext;
    private StageProgressBar mProgressBar;
    private TextView mTitleA;
    private TextView mTitleB;
    private TextView mTitleC;
    /**
     * Copies of the bar's flags, so onReShow can colour the titles without asking the bar.
     */
    private boolean mPointAIsOver = false;
    private boolean mPointBIsOver = false;

    /**
     * Starts at 2 but is not passed to the bar until setShowIndex runs, so the bar first
     * highlights its own default, the left dot.
     */
    private int showIndex = 2;

    public StageProgressLayout(Context context) {
        this(context, null);
    }

    public StageProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StageProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // With this as root, the layout's children are attached directly to this LinearLayout and
        // the call returns this, so the lookups below search those children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_stage_progress_bar, this);

        //实例化所有控件
        mProgressBar = (StageProgressBar) view.findViewById(R.id.stageProgressLayout_stepBar);
        mTitleA = (TextView) view.findViewById(R.id.stageProgressLayout_titleA);
        mTitleB = (TextView) view.findViewById(R.id.stageProgressLayout_titleB);
        mTitleC = (TextView) view.findViewById(R.id.stageProgressLayout_titleC);
        // Sets the initial title colours from the false flags; the titles must be found first or
        // this would dereference null.
        onReShow();
    }


    public void setAOver(boolean aOver){
        mPointAIsOver = aOver;
        mProgressBar.setAOver(aOver);
        onReShow();
    }

    public void setBOver(boolean bOver){
        mPointBIsOver = bOver;
        mProgressBar.setBOver(bOver);
        onReShow();
    }

    public void setShowIndex(int index){
        showIndex = index;
        mProgressBar.setShowIndex(index);
        onReShow();
    }

    private void onReShow() {
        mTitleA.setTextColor(ContextCompat.getColor(mContext, R.color.tv_font_black));

        if(mPointAIsOver){
            mTitleB.setTextColor(ContextCompat.getColor(mContext, R.color.tv_font_black));
        }else{
            mTitleB.setTextColor(ContextCompat.getColor(mContext, R.color.tv_font_grey_99));
        }

        if(mPointBIsOver){
            mTitleC.setTextColor(ContextCompat.getColor(mContext, R.color.tv_font_black));
        }else{
            mTitleC.setTextColor(ContextCompat.getColor(mContext, R.color.tv_font_grey_99));
        }
        // Redraws this layout; the bar already invalidated itself in its own setter.
        invalidate();
    }
}
