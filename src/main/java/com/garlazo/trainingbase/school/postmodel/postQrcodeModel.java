/*
 * Request model pairing a QrCode string with an int RoleID; RoleID reads back 0 unless setRoleID
 * is called, since it is a primitive.
 */
package com.garlazo.trainingbase.school.postmodel;

public class postQrcodeModel {

    private String QrCode;
    private int RoleID;

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int RoleID) {
        this.RoleID = RoleID;
    }
}
