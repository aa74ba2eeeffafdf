/*
 * Holds the user name, password and school ID for one login call; it has only setters, so callers
 * fill it and pass it on whole.
 */
package com.garlazo.trainingbase.school.postmodel;

/**
 * Login request body.
 */
public class PostLoginModel {
    private String UsrName;
    private String UsrPwd;
    private String SchoolID;

    public void setUsrName(String UsrName) {
        this.UsrName = UsrName;
    }

    public void setUsrPwd(String UsrPwd) {
        this.UsrPwd = UsrPwd;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }
}
