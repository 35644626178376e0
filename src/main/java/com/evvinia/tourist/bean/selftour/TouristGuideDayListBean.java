/*
 * Holds one stop of a tour day in editable form. Every field has a getter and a setter, and the
 * media list is stored and returned as given, without copying.
 */
package com.evvinia.tourist.bean.selftour;

import java.util.List;

/**
 * One point of a tour day as the server keeps it: day number, position within the day
 * (pointOn, from 1), name, duration with its unit type, introduction and media.
 */
public class TouristGuideDayListBean {

    /**
     * day groups points and pointOn orders them within that day. Two points with the same day and
     * pointOn are not stopped here.
     */
    private int day;
    /**
     * The third point of day 2 has day 2 and pointOn 3.
     */
    private int pointOn;
    private String pointName;
    /**
     * Text whose unit comes from type, so the same duration "2" means different lengths for
     * different type values. No parsing happens here.
     */
    private String duration;
    private int type;
    private String introduce;
    /**
     * Null until set.
     */
    private List<TouristGuideMediaListBean> touristGuideMediaList;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPointOn() {
        return pointOn;
    }

    public void setPointOn(int pointOn) {
        this.pointOn = pointOn;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<TouristGuideMediaListBean> getTouristGuideMediaList() {
        return touristGuideMediaList;
    }

    public void setTouristGuideMediaList(List<TouristGuideMediaListBean> touristGuideMediaList) {
        this.touristGuideMediaList = touristGuideMediaList;
    }
}
