/*
 * Request model for a submitted step file: a student id and a course id, a step name, the stepfile
 * string, and three int values (waitUpType, sort, size). Every accessor stores or returns its
 * field unchanged, with no checks.
 */
package com.garlazo.trainingbase.school.postmodel;

public class postSubmitFile {

    private String studentID;
    private String courseId;
    private String stepName;
    private String stepfile;
    /**
     * waitUpType, sort and size are primitives, so an unset value reads back as 0, never null.
     */
    private int waitUpType;
    private int sort;
    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepfile() {
        return stepfile;
    }

    public void setStepfile(String stepfile) {
        this.stepfile = stepfile;
    }

    public int getWaitUpType() {
        return waitUpType;
    }

    public void setWaitUpType(int waitUpType) {
        this.waitUpType = waitUpType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
