/*
 * Carries an admin's answer to one message: the answering account's ID and name, the message,
 * course and student it concerns, an audit remark, and an int kind flag. Only setters exist, so an
 * instance is filled field by field and handed on whole.
 */
package com.garlazo.trainingbase.school.postmodel;

/**
 * Admin answer to a message. MsgBs 2 or 3 tells which kind of request is approved.
 */
public class PostMessageOkBean {
    private String AccountID;
    private String AccountName;
    private String ID;
    private String CourseID;
    private String StudentID;
    private String AuditRemark;
    /**
     * An int, so it is 0 whenever setMsgBs is not called.
     */
    private int MsgBs;

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public void setAuditRemark(String AuditRemark) {
        this.AuditRemark = AuditRemark;
    }

    public void setMsgBs(int MsgBs) {
        this.MsgBs = MsgBs;
    }
}
