/*
 * Each DATABean is one day: its display labels and that day's CourseListBean entries, all filled
 * by Gson through field names. Only the change-related fields of a course have setters. Client
 * code can record a change request on an entry it already holds, while the other fields keep their
 * parsed values.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Teacher courses grouped by day. ChangeState: 0 none, 1 change pending, 2 changed.
 */
public class GsonManyDayListBean {
    public static class DATABean {
        private String WeekDayName;
        private String MonthDay;
        /**
         * Null, not an empty list, when the day's JSON has no CourseList key.
         */
        private List<CourseListBean> CourseList;

        public String getWeekDayName() {
            return WeekDayName;
        }

        public String getMonthDay() {
            return MonthDay;
        }

        public List<CourseListBean> getCourseList() {
            return CourseList;
        }

        /**
         * Serializable, so a single course can be put in an Intent or Bundle; DATABean is not
         * Serializable.
         */
        public static class CourseListBean implements Serializable {
            private String ID;
            private String Name;
            private String ClassName;
            private String WorkplaceName;
            private String BeginDate;
            private String EndDate;
            private String Remark;
            /**
             * Hold the requested new times, separate from BeginDate and EndDate, which have no
             * setters.
             */
            private String ChangeBeginDate;
            private String ChangeEndDate;
            private String AuditRemark;
            /**
             * A course whose JSON lacks ChangeState reads as 0.
             */
            private int ChangeState;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getClassName() {
                return ClassName;
            }

            public String getWorkplaceName() {
                return WorkplaceName;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getRemark() {
                return Remark;
            }

            public String getChangeBeginDate() {
                return ChangeBeginDate;
            }

            /**
             * Setting this does not change ChangeState; callers set that field separately.
             */
            public void setChangeBeginDate(String ChangeBeginDate) {
                this.ChangeBeginDate = ChangeBeginDate;
            }

            public String getChangeEndDate() {
                return ChangeEndDate;
            }

            public void setChangeEndDate(String ChangeEndDate) {
                this.ChangeEndDate = ChangeEndDate;
            }

            public String getAuditRemark() {
                return AuditRemark;
            }

            public void setAuditRemark(String AuditRemark) {
                this.AuditRemark = AuditRemark;
            }

            public int getChangeState() {
                return ChangeState;
            }

            public void setChangeState(int ChangeState) {
                this.ChangeState = ChangeState;
            }
        }
    }
}
