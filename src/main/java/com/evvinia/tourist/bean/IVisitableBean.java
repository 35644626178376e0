/*
 * Contract for homepage items that return an int view type from an IHomepageTypeFactory by passing
 * themselves to it.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IHomepageTypeFactory;

public interface IVisitableBean {
   public int type(IHomepageTypeFactory factory);
}
