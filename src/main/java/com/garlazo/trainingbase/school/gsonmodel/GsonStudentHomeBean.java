/*
 * Holds one response whose top level has a numeric CODE, a MESSAGE string, a SERVERDATETIME string
 * and a DATA object. DATA nests a group of course-state counters, scalar sign and message flags,
 * and three lists of small item beans. Every type is a plain holder: each getter returns its field
 * as stored and each setter replaces it, with no validation, copying or derived values. Fields
 * never set keep Java defaults, so ints read 0 and Strings and lists read null, and callers must
 * null-check DATA and each list before using them. Only the nested types implement Serializable,
 * so a DATA object can go through Java serialization while the wrapper cannot.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are spelled exactly like the upper-case response keys. A name-matching mapper such as
 * Gson binds each field by that exact spelling, so renaming a field, even only its case, leaves it
 * unfilled.
 */
public class GsonStudentHomeBean {

    /**
     * Stays 0 when the key is missing, so this field alone cannot tell a 0 code apart from an
     * absent one.
     */
    private int CODE;
    private String MESSAGE;
    /**
     * Null when the response has no DATA object, and getDATA passes that null straight through to
     * the caller.
     */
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
     * Java serialization also writes the nested beans and the list elements, so each nested type
     * here implements Serializable as well; a field whose type lacked it would make the write
     * throw NotSerializableException. No serialVersionUID is declared, so the default one is
     * computed from the class shape, and adding or removing fields changes it.
     */
    public static class DATABean implements Serializable {

        /**
         * Groups the three counters in one object instead of as flat fields on DATA. When the key
         * is missing this is null, so getCourseState returns null rather than an object with zero
         * counters.
         */
        private CourseStateBean CourseState;

        private String Caption;
        /**
         * These int flags default to 0 when absent, so whatever meaning a caller gives to 0 also
         * covers a missing key.
         */
        private int SignBtnState;
        private int SignState;
        private String SignMsg;
        private int ShowMessageBtn;
        private int HaveNewMessage;
        /**
         * The three lists are returned by reference and never copied, so changes made through a
         * getter's result show up in this bean.
         */
        private List<ResTypeListBean> ResTypeList;
        private List<MyCourseListBean> MyCourseList;
        private List<RotaionChartListBean> RotaionChartList;

        public CourseStateBean getCourseState() {
            return CourseState;
        }

        public void setCourseState(CourseStateBean CourseState) {
            this.CourseState = CourseState;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public List<ResTypeListBean> getResTypeList() {
            return ResTypeList;
        }

        public void setResTypeList(List<ResTypeListBean> ResTypeList) {
            this.ResTypeList = ResTypeList;
        }

        public int getSignBtnState() {
            return SignBtnState;
        }

        public void setSignBtnState(int SignBtnState) {
            this.SignBtnState = SignBtnState;
        }

        public int getSignState() {
            return SignState;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public String getSignMsg() {
            return SignMsg;
        }

        public void setSignMsg(String SignMsg) {
            this.SignMsg = SignMsg;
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

        public List<MyCourseListBean> getMyCourseList() {
            return MyCourseList;
        }

        public void setMyCourseList(List<MyCourseListBean> MyCourseList) {
            this.MyCourseList = MyCourseList;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        /**
         * Holds only the three counters, with no relation enforced between them. Nothing here
         * checks that they are non-negative or that they add up to any total.
         */
        public static class CourseStateBean implements Serializable{
            private int Readying;
            private int Running;
            private int Ended;

            public int getReadying() {
                return Readying;
            }

            public void setReadying(int Readying) {
                this.Readying = Readying;
            }

            public int getRunning() {
                return Running;
            }

            public void setRunning(int Running) {
                this.Running = Running;
            }

            public int getEnded() {
                return Ended;
            }

            public void setEnded(int Ended) {
                this.Ended = Ended;
            }
        }

        /**
         * Each entry carries an ID, a name and an image address, all as Strings. The getters are
         * declared in a different order from the fields, which has no effect on binding by field
         * name.
         */
        public static class ResTypeListBean implements Serializable{

            private String ID;
            private String Name;
            private String ImgUrl;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * BeginDate and EndDate are kept as raw Strings, so any date parsing or comparison happens
         * in the caller. State and the two student counts are ints that default to 0.
         */
        public static class MyCourseListBean implements Serializable{

            private String ID;
            private String Name;
            private String BeginDate;
            private String WorkplaceName;
            private String TeacherName;
            private String EndDate;
            private int State;
            private int StudentTotalNumber;
            /**
             * Nothing ties StudentSignedNumber to StudentTotalNumber. A caller computing a ratio
             * must guard against a total of 0; for example, 3 signed out of 0 total would divide
             * by zero.
             */
            private int StudentSignedNumber;

            public String getEndDate() {
                return EndDate;
            }

            /**
             * The parameter's lower-case name differs from the field, so the assignment needs no
             * this qualifier, and the field being set stays EndDate.
             */
            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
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
        }

        /**
         * Wraps a single image address per entry, so the list has as many entries as images
         * supplied.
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
