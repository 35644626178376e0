/*
 * Shows one category row by putting the bean's title into a single text view.
 */
package com.evvinia.tourist.holder;

import android.view.View;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.CategoryBean;
import com.evvinia.tourist.bean.IVisitableBean;

public class CategoryViewHolder extends BetterViewHolder {

    private TextView titleText;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.title);
    }

    @Override
    public void bindItem(IVisitableBean visitable) {
        // The raw generic type allows any IVisitableBean here, but only a CategoryBean passes the
        // cast.
        CategoryBean category = (CategoryBean) visitable;
        titleText.setText(category.title);
    }
}
