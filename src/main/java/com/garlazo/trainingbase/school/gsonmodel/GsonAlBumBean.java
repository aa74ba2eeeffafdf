/*
 * Pairs a file path with an upload progress number; the only constructor needs both, and the
 * setters change them later.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 *   相册实体
 */

public class GsonAlBumBean {

    private String URL;  //文件路径

    private int XZJD;  //上传进度

    public GsonAlBumBean(String URL, int XZJD) {
        this.URL = URL;
        this.XZJD = XZJD;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getXZJD() {
        return XZJD;
    }

    public void setXZJD(int XZJD) {
        this.XZJD = XZJD;
    }
}
