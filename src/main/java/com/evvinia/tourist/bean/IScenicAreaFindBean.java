/*
 * Contract for items that return an int view type from an IScenicAreaFindTypeFactory.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IScenicAreaFindTypeFactory;

public interface IScenicAreaFindBean {
     int type(IScenicAreaFindTypeFactory factory);
}
