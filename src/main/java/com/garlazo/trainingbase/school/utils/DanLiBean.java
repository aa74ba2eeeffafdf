/*
 * Keeps app-wide settings in one lazily created shared instance that callers reach through
 * getInstance. It holds eleven int values that start at 0 and two base address strings that start
 * empty. It also holds two document address strings with preset values. Each value is read and
 * written through a plain getter and setter with no checks, so any caller's write is seen by every
 * later reader.
 */
package com.garlazo.trainingbase.school.utils;

public class DanLiBean {

    /**
     * volatile is what lets the double-checked locking in getInstance work: a thread reading a
     * non-null reference also sees the fully constructed object.
     */
    private static volatile DanLiBean danLiBean =null;

    /**
     * With the constructor private, getInstance is the only way other classes can get an instance.
     */
    private DanLiBean(){}

    public static DanLiBean getInstance() {
        // This first check skips the lock once the instance exists, which is the usual case after
        // the first call.
        if (danLiBean == null) {
            synchronized (DanLiBean.class) {
                // The check is repeated under the lock because two threads can both pass the first
                // check; only the first thread to enter creates the object, and the second finds
                // it already set.
                if (danLiBean == null) {
                    danLiBean = new DanLiBean();
                }
            }
        }
        return danLiBean;
    }

    /**
     * All int settings start at 0, and their setters accept any int, including negatives, without
     * range checks.
     */
    private int homesx = 0;
    private int jiankongsx = 0;
    private int kechengsx = 0;
    private int ziyuansx = 0;
    private int minesx = 0;
    private int homeadminsx = 0;
    private int hometeachsx = 0;
    private int homestudentsx = 0;
    private int homeadminsfsx = 0;
    private int hometeachsfsx = 0;
    private int homestudentsfsx = 0;
    /**
     * Both base strings start empty rather than null, so readers can call string methods on them
     * before any setter runs.
     */
    private String baseurl = "";
    private String baseuploadurl = "";

    /**
     * Preset defaults that setYszcurl and setZcxyurl can replace at run time for every later
     * reader.
     */
    private String yszcurl = "https://res.example/docs/sxptyszc.html";
    private String zcxyurl = "https://res.example/docs/sxptzcxy.html";

    public String getYszcurl() {
        return yszcurl;
    }

    public void setYszcurl(String yszcurl) {
        this.yszcurl = yszcurl;
    }

    public String getZcxyurl() {
        return zcxyurl;
    }

    public void setZcxyurl(String zcxyurl) {
        this.zcxyurl = zcxyurl;
    }

    public String getBaseuploadurl() {
        return baseuploadurl;
    }

    public void setBaseuploadurl(String baseuploadurl) {
        this.baseuploadurl = baseuploadurl;
    }

    public String getBaseurl() {
        return baseurl;
    }

    /**
     * Stores the argument exactly as given, null included, with no trimming or format check.
     */
    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public int getHomestudentsx() {
        return homestudentsx;
    }

    public void setHomestudentsx(int homestudentsx) {
        this.homestudentsx = homestudentsx;
    }

    public int getHomestudentsfsx() {
        return homestudentsfsx;
    }

    public void setHomestudentsfsx(int homestudentsfsx) {
        this.homestudentsfsx = homestudentsfsx;
    }

    public int getHomeadminsfsx() {
        return homeadminsfsx;
    }

    public void setHomeadminsfsx(int homeadminsfsx) {
        this.homeadminsfsx = homeadminsfsx;
    }

    public int getHometeachsfsx() {
        return hometeachsfsx;
    }

    public void setHometeachsfsx(int hometeachsfsx) {
        this.hometeachsfsx = hometeachsfsx;
    }

    public int getHomeadminsx() {
        return homeadminsx;
    }

    public void setHomeadminsx(int homeadminsx) {
        this.homeadminsx = homeadminsx;
    }

    public int getHometeachsx() {
        return hometeachsx;
    }

    public void setHometeachsx(int hometeachsx) {
        this.hometeachsx = hometeachsx;
    }

    public int getMinesx() {
        return minesx;
    }

    public void setMinesx(int minesx) {
        this.minesx = minesx;
    }

    public int getHomesx() {
        return homesx;
    }

    public void setHomesx(int homesx) {
        this.homesx = homesx;
    }

    public int getJiankongsx() {
        return jiankongsx;
    }

    public void setJiankongsx(int jiankongsx) {
        this.jiankongsx = jiankongsx;
    }

    public int getKechengsx() {
        return kechengsx;
    }

    public void setKechengsx(int kechengsx) {
        this.kechengsx = kechengsx;
    }

    public int getZiyuansx() {
        return ziyuansx;
    }

    public void setZiyuansx(int ziyuansx) {
        this.ziyuansx = ziyuansx;
    }
}
