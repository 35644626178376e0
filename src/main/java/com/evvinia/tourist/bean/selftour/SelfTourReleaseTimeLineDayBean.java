/*
 * Holds the ordered points of one day in a tour timeline; each new day starts with a single blank
 * point.
 */
package com.evvinia.tourist.bean.selftour;

import java.util.ArrayList;
import java.util.List;

public class SelfTourReleaseTimeLineDayBean {
    private List<SelfTourReleaseTimeLinePointBean> pointList;

    public SelfTourReleaseTimeLineDayBean() {
        if (this.pointList == null) {
            this.pointList = new ArrayList<>();
        }
        // Seeding one point means the list is never empty right after construction.
        this.pointList.add(new SelfTourReleaseTimeLinePointBean());
    }

    public List<SelfTourReleaseTimeLinePointBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<SelfTourReleaseTimeLinePointBean> pointList) {
        this.pointList = pointList;
    }

}
