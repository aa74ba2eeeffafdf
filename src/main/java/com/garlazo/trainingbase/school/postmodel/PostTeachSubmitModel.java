/*
 * Holds one teacher's request to change a course: who asks, the change period as begin and end
 * date strings, a remark, and the class, course and workplace it applies to.
 */
package com.garlazo.trainingbase.school.postmodel;

/**
 * Teacher course change request body.
 */
public class PostTeachSubmitModel {
    private String TeacherID;
    private String TeacherName;
    /**
     * Both dates are plain strings, so their format and their order are not checked; an end date
     * before the begin date passes through unchanged.
     */
    private String ChangeBeginDate;
    private String ChangeEndDate;
    private String ChangeRemark;
    private String ClassName;
    private String CourseID;
    private String CourseName;
    private String WorkplaceName;

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setChangeBeginDate(String ChangeBeginDate) {
        this.ChangeBeginDate = ChangeBeginDate;
    }

    public void setChangeEndDate(String ChangeEndDate) {
        this.ChangeEndDate = ChangeEndDate;
    }

    public void setChangeRemark(String ChangeRemark) {
        this.ChangeRemark = ChangeRemark;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setWorkplaceName(String WorkplaceName) {
        this.WorkplaceName = WorkplaceName;
    }
}
