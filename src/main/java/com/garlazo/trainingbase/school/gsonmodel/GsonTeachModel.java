/*
 * Holds a response whose DATA carries a caption, two int flags, the current day of week and two
 * lists, one of weekly course entries and one of image entries. Each weekly course entry holds its
 * weekday, selection and state flags, attendance counts, date strings and a remark. Getters return
 * fields as stored and setters overwrite them. Nothing here filters entries by day, so matching
 * entries to curtDayOfWeek is left to the caller. Missing ints read 0 and missing Strings and
 * lists read null.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

public class GsonTeachModel {

    private int CODE;
    private String MESSAGE;
    private DATABean DATA;
    private String SERVERDATETIME;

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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    /**
     * Java serialization writes this object together with its lists. That write needs the element
     * types to be Serializable, and they are.
     */
    public static class DATABean implements Serializable{

        private String Caption;
        private int ShowMessageBtn;
        private int HaveNewMessage;
        /**
         * This field is lower-camel-case unlike its siblings, so it binds to a key spelled
         * curtDayOfWeek. Its range is not checked, so any int the response carries is returned, or
         * 0 when the key is absent.
         */
        private int curtDayOfWeek;
        /**
         * Entries arrive in whatever order the response gives. No grouping or filtering by WeekDay
         * happens here.
         */
        private List<WeeklyCourseListBean> WeeklyCourseList;
        private List<RotaionChartListBean> RotaionChartList;

        public int getCurtDayOfWeek() {
            return curtDayOfWeek;
        }

        public void setCurtDayOfWeek(int curtDayOfWeek) {
            this.curtDayOfWeek = curtDayOfWeek;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public int getShowMessageBtn() {
            return ShowMessageBtn;
        }

        public void setShowMessageBtn(int ShowMessageBtn) {
            this.ShowMessageBtn = ShowMessageBtn;
        }

        public int getHaveNewMessage() {
            return HaveNewMessage;
        }

        public void setHaveNewMessage(int HaveNewMessage) {
            this.HaveNewMessage = HaveNewMessage;
        }

        public List<WeeklyCourseListBean> getWeeklyCourseList() {
            return WeeklyCourseList;
        }

        public void setWeeklyCourseList(List<WeeklyCourseListBean> WeeklyCourseList) {
            this.WeeklyCourseList = WeeklyCourseList;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        public static class WeeklyCourseListBean implements Serializable{

            /**
             * WeekDay, Selected and State are plain ints with no range checks, and an absent
             * Selected reads 0.
             */
            private int WeekDay;
            private int Selected;
            private int State;
            private int StudentSignedNumber;
            private String ID;
            private String Name;
            private String BeginDate;
            private String EndDate;
            private String WorkplaceName;
            /**
             * The three counts are stored independently, and nothing keeps signed plus on-leave
             * within the total. For example, 20 total minus 15 signed minus 2 on leave leaves 3
             * unaccounted, and that figure and its guards are the caller's to compute.
             */
            private int StudentTotalNumber;
            private int StudentLeaveNumber;
            /**
             * Null when the response gives no remark.
             */
            private String Remark;

            public int getStudentLeaveNumber() {
                return StudentLeaveNumber;
            }

            public void setStudentLeaveNumber(int StudentLeaveNumber) {
                this.StudentLeaveNumber = StudentLeaveNumber;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getWeekDay() {
                return WeekDay;
            }

            public void setWeekDay(int WeekDay) {
                this.WeekDay = WeekDay;
            }

            public int getSelected() {
                return Selected;
            }

            public void setSelected(int Selected) {
                this.Selected = Selected;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getStudentSignedNumber() {
                return StudentSignedNumber;
            }

            public void setStudentSignedNumber(int StudentSignedNumber) {
                this.StudentSignedNumber = StudentSignedNumber;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }


            public String getWorkplaceName() {
                return WorkplaceName;
            }

            public void setWorkplaceName(String WorkplaceName) {
                this.WorkplaceName = WorkplaceName;
            }

            public int getStudentTotalNumber() {
                return StudentTotalNumber;
            }

            public void setStudentTotalNumber(int StudentTotalNumber) {
                this.StudentTotalNumber = StudentTotalNumber;
            }

            /**
             * Describes one student per instance, with a String LeaveState and an int SFBT that
             * defaults to 0. As a static nested class, it can be created without an enclosing
             * WeeklyCourseListBean instance.
             */
            public static class LeaveStudentListBean implements Serializable{

                private String StudentId;
                private String StudentName;
                private String LeaveState;
                private int SFBT;

                public String getStudentId() {
                    return StudentId;
                }

                public void setStudentId(String StudentId) {
                    this.StudentId = StudentId;
                }

                public String getStudentName() {
                    return StudentName;
                }

                public void setStudentName(String StudentName) {
                    this.StudentName = StudentName;
                }

                public String getLeaveState() {
                    return LeaveState;
                }

                public void setLeaveState(String LeaveState) {
                    this.LeaveState = LeaveState;
                }

                public int getSFBT() {
                    return SFBT;
                }

                public void setSFBT(int SFBT) {
                    this.SFBT = SFBT;
                }
            }
        }

        /**
         * Has the same single-field shape as the image entry in the student home bean, but it is a
         * separate type. The two cannot be passed for each other even though their JSON looks the
         * same.
         */
        public static class RotaionChartListBean implements Serializable{

            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }
        }
    }
}
