/*
 * Same day-grouped shape as GsonManyDayListBean, but each course also carries class, course,
 * teacher and place ids plus a leave image. Gson fills every field by name. Only LeaveImage,
 * AuditRemark and ChangeState have setters, so the client can attach an image and mark a request
 * on a course it holds, while the schedule fields keep their parsed values.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Student courses grouped by day, for leave requests. ChangeState: 0 none, above 0 requested.
 */
public class GsonStudentLeaveBean {
    public static class DATABean {
        private String WeekDayName;
        private String MonthDay;
        /**
         * Null when the JSON has no CourseList key, so check for null before iterating.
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
         * Serializable, so one course, including any image set on it, can be sent to another
         * screen as an Intent extra.
         */
        public static class CourseListBean implements Serializable {
            /**
             * ID identifies this entry, while CourseId, ClassId, TeacherId and PlaceId are
             * separate ids.
             */
            private String ID;
            private String Name;
            private String TeacherName;
            private String WorkplaceName;
            private String BeginDate;
            private String EndDate;
            private String Remark;
            private String ClassName;
            private String ClassId;
            private String CourseId;
            private String TeacherId;
            private String PlaceId;
            /**
             * Holds the server's value until setLeaveImage replaces it.
             */
            private String LeaveImage;
            private String AuditRemark;
            /**
             * An absent ChangeState key leaves 0, so such a course reads as not requested.
             */
            private int ChangeState;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getTeacherName() {
                return TeacherName;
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

            public String getClassName() {
                return ClassName;
            }

            public String getClassId() {
                return ClassId;
            }

            public String getCourseId() {
                return CourseId;
            }

            public String getTeacherId() {
                return TeacherId;
            }

            public String getPlaceId() {
                return PlaceId;
            }

            public String getLeaveImage() {
                return LeaveImage;
            }

            public void setLeaveImage(String LeaveImage) {
                this.LeaveImage = LeaveImage;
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
