// Replacement for Android-PickerView 4.x (stubs/pickerview): only the members this app calls; the text an item shows in a picker column.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
