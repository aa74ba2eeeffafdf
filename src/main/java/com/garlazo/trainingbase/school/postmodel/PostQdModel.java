/*
 * Bundles one sign-in submission: the signer's account, the course and class it is for, an image
 * URL, and where it happened as longitude, latitude and a place name. Each field is written
 * through its own setter, and nothing in the class reads it back.
 */
package com.garlazo.trainingbase.school.postmodel;

/**
 * Sign-in request body. TypeID 1 teacher, 0 student.
 */
public class PostQdModel {
    private String AccountID;
    private String AccountName;
    private String CourseID;
    private String CourseName;
    private String ClassID;
    private String ClassName;
    private String ImgUrl;
    /**
     * Coordinates are strings, so whatever text the caller formats is passed on unchanged, with no
     * range or number check.
     */
    private String Longitude;
    private String Latitude;
    private String LocationName;
    /**
     * An int that stays 0 if setTypeID is never called, which under the class comment's rule means
     * a student sign-in.
     */
    private int TypeID;

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public void setLocationName(String LocationName) {
        this.LocationName = LocationName;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }
}
