/*
 * Read-only holder for one course row. Gson fills the private fields from JSON keys spelled
 * exactly like them, and the getters return those values unchanged. BeginDate stays as the
 * server's string and is not parsed as a date.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Student course list row.
 */
public class GsonCourseStuListBean {
    public static class DATABean {
        private String Name;
        private String Remark;
        private String BeginDate;
        private String WorkplaceName;
        private String TeacherName;

        public String getName() {
            return Name;
        }

        public String getRemark() {
            return Remark;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public String getWorkplaceName() {
            return WorkplaceName;
        }

        public String getTeacherName() {
            return TeacherName;
        }
    }
}
