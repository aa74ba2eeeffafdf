/*
 * Holds one response with CODE, MESSAGE, SERVERDATETIME and a DATA object that gives course,
 * teacher and workplace strings plus a list of detail items. Each detail item stores server fields
 * and also implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library. A multi-type
 * adapter can therefore take each item's view type straight from its LX value. Getters and setters
 * only read and write fields; unset ints stay 0 and unset Strings and lists stay null.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GsonSxLbBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    private PracticalDetailsBean DATA;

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

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    public PracticalDetailsBean getDATA() {
        return DATA;
    }

    public void setDATA(PracticalDetailsBean DATA) {
        this.DATA = DATA;
    }

    /**
     * Unlike the other beans, these fields are public and lower-camel-case, so reading them
     * directly or through the getters gives the same value. A name-matching mapper binds keys such
     * as beginDate and practicalDetails by this exact spelling.
     */
    public static class PracticalDetailsBean implements Serializable {
        public String beginDate;
        public String teacherId;
        /**
         * Elements are the outer DATABean type declared below, not a type nested here. The list is
         * null when absent, so check it before iterating.
         */
        public List<DATABean> practicalDetails;

        public String workplaceName;
        public String teacherName;
        public String courseName;

        public List<DATABean> getPracticalDetails() {
            return practicalDetails;
        }

        public void setPracticalDetails(List<DATABean> practicalDetails) {
            this.practicalDetails = practicalDetails;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getWorkplaceName() {
            return workplaceName;
        }

        public void setWorkplaceName(String workplaceName) {
            this.workplaceName = workplaceName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }
    }


    /**
     * MultiItemEntity lets a multi-type list adapter ask each element for its view type.
     * Serializable lets a whole element, CYLB list included, go through Java serialization, since
     * CYLBBean implements it too.
     */
    public static class DATABean implements Serializable, MultiItemEntity {

        private String ID;
        private String MC;
        private int LX;
        private int SFZD;
        private int ZDOFF;
        /**
         * BT1 to BT5 and NR1 to NR5 are five numbered String pairs with no list structure, and
         * their accessors are grouped by number below. A sixth pair would need new fields and new
         * accessors here.
         */
        private String BT1;
        private String BT2;
        private String BT3;
        private String BT4;
        private String BT5;
        private String NR1;
        private String NR2;
        private String NR3;
        private String NR4;
        private String NR5;
        /**
         * Null when absent, as with every list in this response.
         */
        private List<CYLBBean> CYLB;

        /**
         * Returns LX unchanged, so the view type equals LX, and an element without LX reports 0.
         * The adapter looks up a layout by this value, so each LX value in use needs a layout
         * registered for it; an LX of 2, for example, needs a type-2 layout.
         */
        @Override
        public int getItemType() {
            return LX;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getLX() {
            return LX;
        }

        public void setLX(int LX) {
            this.LX = LX;
        }

        public int getSFZD() {
            return SFZD;
        }

        public void setSFZD(int SFZD) {
            this.SFZD = SFZD;
        }


        public int getZDOFF() {
            return ZDOFF;
        }

        public void setZDOFF(int ZDOFF) {
            this.ZDOFF = ZDOFF;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getBT1() {
            return BT1;
        }

        public void setBT1(String BT1) {
            this.BT1 = BT1;
        }

        public String getNR1() {
            return NR1;
        }

        public void setNR1(String NR1) {
            this.NR1 = NR1;
        }

        public String getBT2() {
            return BT2;
        }

        public void setBT2(String BT2) {
            this.BT2 = BT2;
        }

        public String getNR2() {
            return NR2;
        }

        public void setNR2(String NR2) {
            this.NR2 = NR2;
        }

        public String getBT3() {
            return BT3;
        }

        public void setBT3(String BT3) {
            this.BT3 = BT3;
        }

        public String getNR3() {
            return NR3;
        }

        public void setNR3(String NR3) {
            this.NR3 = NR3;
        }

        public String getBT4() {
            return BT4;
        }

        public void setBT4(String BT4) {
            this.BT4 = BT4;
        }

        public String getNR4() {
            return NR4;
        }

        public void setNR4(String NR4) {
            this.NR4 = NR4;
        }

        public String getBT5() {
            return BT5;
        }

        public void setBT5(String BT5) {
            this.BT5 = BT5;
        }

        public String getNR5() {
            return NR5;
        }

        public void setNR5(String NR5) {
            this.NR5 = NR5;
        }

        public List<CYLBBean> getCYLB() {
            return CYLB;
        }

        public void setCYLB(List<CYLBBean> CYLB) {
            this.CYLB = CYLB;
        }

        /**
         * SF is a boolean, so its getter uses the JavaBean is-prefix as isSF. An absent SF reads
         * false.
         */
        public static class CYLBBean implements Serializable {

            private String ID;
            private String MC;
            private boolean SF;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isSF() {
                return SF;
            }

            public void setSF(boolean SF) {
                this.SF = SF;
            }

            public String getMC() {
                return MC;
            }

            public void setMC(String MC) {
                this.MC = MC;
            }
        }
    }
}
