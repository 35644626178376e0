package com.evvinia.tourist.base;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holder of BaseAdapter: the view cache of SuperViewHolder plus setters for text and star rating.
 */
public class BaseViewHolder extends SuperViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view under viewId must be a TextView. Returns this so setters chain.
     */
    public BaseViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setRating(int viewId, int rating) {
        // The view under viewId must be a RatingBar; whole stars only, since rating is an int.
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }
}
