/*
 * Request body holding two string identifiers, RequestID and DeviceID, each with a plain getter
 * and setter; SheBeiTask.PostScanBind sends it to the service.
 */
package com.garlazo.trainingbase.school.postmodel;

public class PostScanBind {

    private String RequestID;
    private String DeviceID;

    public String getRequestID() {
        return RequestID;
    }

    public void setRequestID(String RequestID) {
        this.RequestID = RequestID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }
}
