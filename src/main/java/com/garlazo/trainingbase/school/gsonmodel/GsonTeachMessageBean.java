/*
 * Holds a response whose DATA object has three lists, all with GsonAdminMessage.DATABean as their
 * element type. Gson's @SerializedName ties each JSON key to a field whose Java name may differ
 * from it. The key spelling therefore lives in the annotations, and a field can be renamed as long
 * as its annotation stays.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GsonTeachMessageBean {

    /**
     * The field starts lower-case so the getter can still be named getCODE, while the annotation
     * supplies the real key CODE.
     */
    @SerializedName("CODE")
    private int cODE;
    @SerializedName("MESSAGE")
    private String mESSAGE;
    @SerializedName("DATA")
    private DATABean dATA;
    @SerializedName("SERVERDATETIME")
    private String sERVERDATETIME;

    public int getCODE() {
        return cODE;
    }

    public void setCODE(int cODE) {
        this.cODE = cODE;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public DATABean getDATA() {
        return dATA;
    }

    public void setDATA(DATABean dATA) {
        this.dATA = dATA;
    }

    public String getSERVERDATETIME() {
        return sERVERDATETIME;
    }

    public void setSERVERDATETIME(String sERVERDATETIME) {
        this.sERVERDATETIME = sERVERDATETIME;
    }

    /**
     * Not Serializable, unlike the data beans in the other responses. The MaterialList annotation
     * matches its field name, while the other two map capitalised keys onto lower-camel fields.
     */
    public static class DATABean {
        @SerializedName("MaterialList")
        private List<GsonAdminMessage.DATABean> MaterialList;
        @SerializedName("StudentLeaveList")
        private List<GsonAdminMessage.DATABean> studentLeaveList;
        @SerializedName("CourseApplyList")
        private List<GsonAdminMessage.DATABean> courseApplyList;

        public List<GsonAdminMessage.DATABean> getMaterialList() {
            return MaterialList;
        }

        /**
         * The parameter's case differs from the field, so the assignment reaches the field without
         * a this qualifier.
         */
        public void setMaterialList(List<GsonAdminMessage.DATABean> materialList) {
            MaterialList = materialList;
        }

        public List<GsonAdminMessage.DATABean> getStudentLeaveList() {
            return studentLeaveList;
        }

        public void setStudentLeaveList(List<GsonAdminMessage.DATABean> studentLeaveList) {
            this.studentLeaveList = studentLeaveList;
        }

        public List<GsonAdminMessage.DATABean> getCourseApplyList() {
            return courseApplyList;
        }

        public void setCourseApplyList(List<GsonAdminMessage.DATABean> courseApplyList) {
            this.courseApplyList = courseApplyList;
        }
    }
}
