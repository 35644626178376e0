/*
 * Holds one stop in a day's timeline: an address, an introduction, a duration with its unit type
 * and a list of photos. The constructor and getters fill in defaults, so callers see an empty
 * photo list, an empty duration string and the minute type rather than null or zero.
 */
package com.evvinia.tourist.bean.selftour;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SelfTourReleaseTimeLinePointBean {
    public final static int TIME_TYPE_MM = 0x01;
    public final static int TIME_TYPE_DAY = 0x02;
    private String addressName;
    private String timeLength;
    private int timeLengthType;// 消耗的时间类型(1 表示分钟 | 2表示天)
    private String introduce;
    private List<SelfTourLinePointPhotoBean> photoList;


    public SelfTourReleaseTimeLinePointBean() {
        if (this.photoList == null) {
            this.photoList = new ArrayList<>();
        }
        if (this.timeLengthType <= 0) {
            this.timeLengthType = TIME_TYPE_MM;
        }
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getTimeLength() {
        if (timeLength == null || timeLength.isEmpty()) {
            timeLength = "";
        }
        return timeLength;
    }

    /**
     * Formats with the default locale's NumberFormat, which groups thousands and keeps at most
     * three fraction digits. In an English locale, 1.5 gives "1.5", 1234.5 gives "1,234.5" and
     * 2.12345 gives "2.123".
     */
    public void setTimeLength(double timeLength) {
        this.timeLength = NumberFormat.getInstance().format(timeLength);
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    /**
     * A zero or negative type falls back to TIME_TYPE_MM and is stored. Values above TIME_TYPE_DAY
     * are returned unchanged.
     */
    public int getTimeLengthType() {
        if (timeLengthType <= 0) {
            timeLengthType = TIME_TYPE_MM;
        }
        return timeLengthType;
    }

    public void setTimeLengthType(int timeLengthType) {
        this.timeLengthType = timeLengthType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<SelfTourLinePointPhotoBean> getPhotoList() {
        if (this.photoList == null) {
            this.photoList = new ArrayList<>();
        }
        return photoList;
    }

    public void setPhotoList(List<SelfTourLinePointPhotoBean> photoList) {
        this.photoList = photoList;
    }
}
