/*
 * Holds a response whose DATA is a list of step objects rather than a single object, so getDATA
 * returns null or a list that may be empty. Each step mixes upper-case String and int fields with
 * lower-case ones such as state, waitUpType, isUpload and url. Each step also carries an optional
 * list of SCLBBean entries. All methods just read or replace fields; unset ints are 0 and unset
 * references are null.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

public class GsonSxStepModel {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Gson turns an empty array into an empty list and a missing key into null, so callers can
     * receive either case and should null-check before iterating.
     */
    private List<DATABean> DATA;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    public static class DATABean implements Serializable{

        /**
         * state is public and also reachable through getState and setState, so writes through
         * either path change the same value. The accessors add no logic of their own.
         */
        public int state;
        /**
         * waitUpType, isUpload and url use lower-case names, so with name matching they bind to
         * keys spelled that way, unlike the upper-case fields beside them.
         */
        private int waitUpType;
        private int isUpload;
        private String url;
        private String BT;
        private String FBT;
        private String NR;
        private String ANMC;
        /**
         * SFZD, ZDOFF, NROFF and ANOFF are ints that read 0 when absent. No accessor here
         * interprets them.
         */
        private int SFZD;
        private int ZDOFF;
        private int NROFF;
        private int ANOFF;
        private String TZURL;
        private List<SCLBBean> SCLB;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTZURL() {
            return TZURL;
        }

        public void setTZURL(String TZURL) {
            this.TZURL = TZURL;
        }

        public String getBT() {
            return BT;
        }

        public void setBT(String BT) {
            this.BT = BT;
        }

        public String getFBT() {
            return FBT;
        }

        public void setFBT(String FBT) {
            this.FBT = FBT;
        }

        public String getNR() {
            return NR;
        }

        public void setNR(String NR) {
            this.NR = NR;
        }

        public String getANMC() {
            return ANMC;
        }

        public void setANMC(String ANMC) {
            this.ANMC = ANMC;
        }

        public int getSFZD() {
            return SFZD;
        }

        public void setSFZD(int SFZD) {
            this.SFZD = SFZD;
        }

        public int getZDOFF() {
            return ZDOFF;
        }

        public void setZDOFF(int ZDOFF) {
            this.ZDOFF = ZDOFF;
        }


        public int getNROFF() {
            return NROFF;
        }

        public void setNROFF(int NROFF) {
            this.NROFF = NROFF;
        }

        public int getANOFF() {
            return ANOFF;
        }

        public void setANOFF(int ANOFF) {
            this.ANOFF = ANOFF;
        }

        public int getWaitUpType() {
            return waitUpType;
        }

        public void setWaitUpType(int waitUpType) {
            this.waitUpType = waitUpType;
        }

        public int getIsUpload() {
            return isUpload;
        }

        public void setIsUpload(int isUpload) {
            this.isUpload = isUpload;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<SCLBBean> getSCLB() {
            return SCLB;
        }

        public void setSCLB(List<SCLBBean> SCLB) {
            this.SCLB = SCLB;
        }

        /**
         * These entries repeat waitUpType and url with the same lower-case spelling as the step,
         * but each entry holds its own values. Nothing here keeps them in line with the parent
         * step's fields.
         */
        public static class SCLBBean  implements Serializable{

            private String mc;
            private String url;
            private int waitUpType;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public int getWaitUpType() {
                return waitUpType;
            }

            public void setWaitUpType(int waitUpType) {
                this.waitUpType = waitUpType;
            }
        }
    }
}
