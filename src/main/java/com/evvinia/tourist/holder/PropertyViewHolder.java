package com.evvinia.tourist.holder;

import android.view.View;
import android.widget.RadioButton;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ITravelNotesBean;

/**
 * Sort row of the travel notes list: hot, near, new and recommended. Exactly one button is
 * checked; picking another one reports its search type (recommended 1, hot 2, new 3, near 4,
 * as the travel notes feed takes them) to the listener.
 */
public class PropertyViewHolder extends TravelNotesViewHolder implements View.OnClickListener {

    private final RadioButton[] buttons;
    /**
     * Parallel to buttons by index: hot 2, near 4, new 3, recommended 1. Reordering the buttons
     * means reordering these too.
     */
    private final int[] types = {2, 4, 3, 1};
    private PropertyChangeListener propertyChangeListener;

    public PropertyViewHolder(View itemView) {
        super(itemView);
        buttons = new RadioButton[]{
                itemView.findViewById(R.id.rb_hot),
                itemView.findViewById(R.id.rb_near),
                itemView.findViewById(R.id.rb_new),
                itemView.findViewById(R.id.rb_recommend)};
        for (RadioButton button : buttons) {
            button.setOnClickListener(this);
        }
        // The list starts on the recommended feed (search type 1).
        check(3);
    }

    public void setPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        this.propertyChangeListener = propertyChangeListener;
    }

    @Override
    public void bindItem(ITravelNotesBean bean) {
        // The row has no data of its own; the checked button stays as the user left it.
    }

    @Override
    public void onClick(View v) {
        // Clicking the button that is already checked still reports its type again.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == v) {
                check(i);
                if (propertyChangeListener != null) {
                    propertyChangeListener.onPropertyChangeListener(types[i]);
                }
            }
        }
    }

    /**
     * Sets every button explicitly so exactly one stays checked. An index outside 0..3 leaves none
     * checked.
     */
    private void check(int index) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setChecked(i == index);
        }
    }

    public interface PropertyChangeListener {
        void onPropertyChangeListener(int type);
    }
}
