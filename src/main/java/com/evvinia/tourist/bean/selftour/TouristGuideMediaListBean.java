package com.evvinia.tourist.bean.selftour;

/**
 * One media entry of a tour: type 1 is a picture at href, type 2 a video with its cover,
 * id, name and length in milliseconds.
 */
public class TouristGuideMediaListBean {

    private int type;
    private String href;
    /**
     * cover, vedioId, vedioName and vedioTime are meaningful for type 2, and setType does not
     * clear them.
     */
    private String cover;
    private String vedioId;
    private String vedioName;
    /**
     * vedioTime is in milliseconds, e.g. 125000 for two minutes and five seconds.
     */
    private long vedioTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVedioId() {
        return vedioId;
    }

    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }

    public String getVedioName() {
        return vedioName;
    }

    public void setVedioName(String vedioName) {
        this.vedioName = vedioName;
    }

    public long getVedioTime() {
        return vedioTime;
    }

    public void setVedioTime(long vedioTime) {
        this.vedioTime = vedioTime;
    }
}
