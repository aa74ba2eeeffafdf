/*
 * Gathers the fields of one student leave submission: the student, the course and its minor
 * course, the class, the teacher, the workplace, an image of the leave note, and an audit remark.
 * Each field has one setter, and the class has no logic, so no field is checked or required here.
 */
package com.garlazo.trainingbase.school.postmodel;

/**
 * Student leave request body.
 */
public class PostStudentLeaveModel {
    /**
     * Field names mix Id and ID spelling with the other request bodies; keep each as written,
     * because renaming a field changes the property name that reflection-based code sees.
     */
    private String LeaveImage;
    private String AuditRemark;
    private String ClassName;
    private String ClassId;
    private String CourseId;
    private String Name;
    private String TeacherName;
    private String TeacherId;
    private String PlaceId;
    private String WorkplaceName;
    /**
     * Set on its own, apart from CourseId; nothing here links the two values.
     */
    private String MinorCourseId;
    private String StudentId;
    private String StudentName;

    public void setLeaveImage(String LeaveImage) {
        this.LeaveImage = LeaveImage;
    }

    public void setAuditRemark(String AuditRemark) {
        this.AuditRemark = AuditRemark;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setPlaceId(String PlaceId) {
        this.PlaceId = PlaceId;
    }

    public void setWorkplaceName(String WorkplaceName) {
        this.WorkplaceName = WorkplaceName;
    }

    public void setMinorCourseId(String MinorCourseId) {
        this.MinorCourseId = MinorCourseId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }
}
