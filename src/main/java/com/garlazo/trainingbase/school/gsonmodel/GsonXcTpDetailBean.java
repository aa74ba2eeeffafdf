/*
 * Every field has a setter and DATABean is Serializable, so items can be filled in code and
 * carried in an Intent extra. Curtime, Totaltime and Isplay hold changing playback state beside
 * the fixed image address and name.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 * One album or preview item, built on the client. VIDEO 1 is a video, XZJD the rotation in degrees.
 */
public class GsonXcTpDetailBean {
    public static class DATABean implements Serializable {
        private String ImageUrl;
        private String MC;
        /**
         * Any VIDEO value other than 1, including the default 0, is not a video.
         */
        private int VIDEO;
        private int XZJD;
        private int Curtime;
        /**
         * Curtime and Totaltime are ints with no stated unit, and both start at 0.
         */
        private int Totaltime;
        /**
         * ISINIT has a setter but no getter, so this type never exposes it.
         */
        private boolean ISINIT;
        private boolean Isplay;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public int getVIDEO() {
            return VIDEO;
        }

        public void setVIDEO(int VIDEO) {
            this.VIDEO = VIDEO;
        }

        public int getXZJD() {
            return XZJD;
        }

        public void setXZJD(int XZJD) {
            this.XZJD = XZJD;
        }

        public int getCurtime() {
            return Curtime;
        }

        public void setCurtime(int Curtime) {
            this.Curtime = Curtime;
        }

        public int getTotaltime() {
            return Totaltime;
        }

        public void setTotaltime(int Totaltime) {
            this.Totaltime = Totaltime;
        }

        public void setISINIT(boolean ISINIT) {
            this.ISINIT = ISINIT;
        }

        public boolean isIsplay() {
            return Isplay;
        }

        public void setIsplay(boolean Isplay) {
            this.Isplay = Isplay;
        }
    }
}
