/*
 * Contract for items that return an int view type from an ITravelNotesTypeFactory, as the notes
 * and people list beans do.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ITravelNotesTypeFactory;

public interface ITravelNotesBean {
    public int type(ITravelNotesTypeFactory factory);
}
