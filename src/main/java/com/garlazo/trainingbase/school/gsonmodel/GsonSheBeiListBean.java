package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Device type; SL is the count chosen on the client, MaxNum 0 means no limit.
 */
public class GsonSheBeiListBean {
    public static class DATABean {
        private String ID;
        private String Name;
        private int SL;
        private int MaxNum;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getSL() {
            return SL;
        }

        public void setSL(int SL) {
            this.SL = SL;
        }

        public int getMaxNum() {
            return MaxNum;
        }
    }
}
