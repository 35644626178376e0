/*
 * Contract for items that return an int view type from an ITravelCommunityFactory.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ITravelCommunityFactory;

public interface ITravelCommunityBean {
     int type(ITravelCommunityFactory factory);
}
