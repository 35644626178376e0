/*
 * Pads RecyclerView items as two columns chosen by position parity, taking the bottom, left and
 * right gaps in that order.
 */
package com.evvinia.tourist.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 边距
 * 使用
 * recicleView.addItemDecoration(new SpaceItemDecoration(15,56,16));
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int bottom;
    private int left;
    private int right;

    public SpaceItemDecoration(int bottom,int left,int right) {
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.bottom = bottom;
        if(parent.getChildLayoutPosition(view)<2){
            // Only positions 0 and 1, the first row, get this fixed top gap of 20.
            rect.top=20;
        }
        // Even positions get the full left gap and half the right gap, and odd positions the
        // reverse; e.g. left 56 and right 16 give position 0 left 56/right 8 and position 1 left
        // 28/right 16.
        if(parent.getChildLayoutPosition(view)%2 == 0){
            rect.left=left;
            rect.right=right/2;
        }else{
            rect.right=right;
            rect.left=left/2;
        }
    }
}
