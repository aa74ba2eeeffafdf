/*
 * Request body with setters only. The caller sets each field, and Gson serialises the private
 * fields under their own names, so the field spelling is the format sent.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Material claim (IsReturn 0) or return (IsReturn 1) request body.
 */
public class postMaterialModel {
    /**
     * CourseID ends in a capital D, unlike StudentId and TeacherId; the server sees each exact
     * spelling.
     */
    private String CourseID;
    private String CourseName;
    /**
     * Unset String fields stay null, and Gson's default settings leave null fields out of the
     * JSON.
     */
    private String StudentId;
    private String StudentName;
    private String ClassName;
    private String BeginDate;
    private String TeacherId;
    private String TeacherName;
    private String WorkplaceName;
    /**
     * Stays 0, which means a claim, unless setIsReturn(1) is called.
     */
    private int IsReturn;

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setWorkplaceName(String WorkplaceName) {
        this.WorkplaceName = WorkplaceName;
    }

    public void setIsReturn(int IsReturn) {
        this.IsReturn = IsReturn;
    }
}
