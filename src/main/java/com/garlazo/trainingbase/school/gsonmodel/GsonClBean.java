/*
 * Gson fills the private fields of DATABean from JSON keys spelled like them, and the getters only
 * read them; SL is kept as text, not a number.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Material table row; SFBT 1 marks the header row.
 */
public class GsonClBean {
    public static class DATABean {
        /**
         * An absent SFBT key leaves 0, so such a row is not a header.
         */
        private int SFBT;
        private String ID;
        private String MC;
        private String SL;

        public int getSFBT() {
            return SFBT;
        }

        public String getID() {
            return ID;
        }

        public String getMC() {
            return MC;
        }

        public String getSL() {
            return SL;
        }
    }
}
