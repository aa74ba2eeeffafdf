/*
 * Gson fills these fields from keys matching the field names, including the lowercase courseId
 * beside the upper-case names.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Practical course row. ZT: 0/1 not started, 2 running, 3 done.
 */
public class GsonPracticalModel {
    public static class DATABean {
        private String MC;
        private String KSSJ;
        private String JSSJ;
        /**
         * An absent ZT key reads as 0, which counts as not started.
         */
        private int ZT;
        private int STATE;
        private String courseId;

        public String getMC() {
            return MC;
        }

        public String getKSSJ() {
            return KSSJ;
        }

        public String getJSSJ() {
            return JSSJ;
        }

        public int getZT() {
            return ZT;
        }

        public int getSTATE() {
            return STATE;
        }

        public String getCourseId() {
            return courseId;
        }
    }
}
