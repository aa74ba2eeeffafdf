/*
 * Read-only sign-in row that Gson fills from keys named like the fields. It is Serializable, so a
 * row can travel as an Intent extra to another screen.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 * Sign-in list row. SignState: 0 not started, 1 open, 2 signed, other expired.
 */
public class GsonTeachQdList {
    public static class DATABean implements Serializable {
        /**
         * An absent SignState key leaves 0, which means not started; a value such as 5 falls under
         * expired.
         */
        private int SignState;
        private String CourseName;
        private String BeginDate;
        /**
         * The three Sign fields are plain strings kept as sent, and none of them has a setter.
         */
        private String SignDateTime;
        private String WorkplaceName;
        private String SignImgUrl;
        private String SignLocationName;
        /**
         * The key here is CourseID, while ClassId ends in a lower-case d; Gson matches each
         * spelling exactly.
         */
        private String CourseID;
        private String ClassId;
        private String ClassName;

        public int getSignState() {
            return SignState;
        }

        public String getCourseName() {
            return CourseName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public String getSignDateTime() {
            return SignDateTime;
        }

        public String getWorkplaceName() {
            return WorkplaceName;
        }

        public String getSignImgUrl() {
            return SignImgUrl;
        }

        public String getSignLocationName() {
            return SignLocationName;
        }

        public String getCourseID() {
            return CourseID;
        }

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }
    }
}
