// Replacement for Android-PickerView 4.x (stubs/pickerview): only the members this app calls; called when a date is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
