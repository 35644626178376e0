/*
 * Holds one title and reports its type by passing itself to the travel-notes factory's overload
 * for this class.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ITravelNotesTypeFactory;

public class PropertyBean implements ITravelNotesBean {

    public String title;

    public PropertyBean(String title) {
        this.title = title;
    }

    @Override
    public int type(ITravelNotesTypeFactory factory) {
        return factory.type(this);
    }
}
