/*
 * The JSON keys are lowercase and match the field names exactly; any absent key leaves its field
 * null.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Model resource entry.
 */
public class GsonModelBean {
    public static class DATABean {
        private String name;
        private String tpurl;
        private String document;

        public String getName() {
            return name;
        }

        public String getTpurl() {
            return tpurl;
        }

        public String getDocument() {
            return document;
        }
    }
}
