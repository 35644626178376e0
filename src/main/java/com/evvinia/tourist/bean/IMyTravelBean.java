/*
 * Contract for items that return an int view type from an IMyTravelTypeFactory, as MyTravelBean
 * does by passing itself.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IMyTravelTypeFactory;

public interface IMyTravelBean {
     int type(IMyTravelTypeFactory factory);
}
