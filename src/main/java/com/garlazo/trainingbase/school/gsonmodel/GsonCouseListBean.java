/*
 * Read-only course row. Gson sets each private field from the JSON key with the same spelling, so
 * renaming a field breaks parsing. Dates stay as server strings, and an absent key leaves its
 * field null.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Teacher course list row.
 */
public class GsonCouseListBean {
    public static class DATABean {
        private String Name;
        private String BeginDate;
        private String WorkplaceName;
        private String ClassName;
        private String Remark;

        public String getName() {
            return Name;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public String getWorkplaceName() {
            return WorkplaceName;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getRemark() {
            return Remark;
        }
    }
}
