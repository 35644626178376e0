// Replacement for Android-PickerView 4.x (stubs/pickerview): only the members this app calls; called when the options are confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
