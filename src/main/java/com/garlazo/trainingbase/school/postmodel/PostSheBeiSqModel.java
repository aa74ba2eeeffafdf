/*
 * Holds one device request: the requesting account, a remark, a role number, and a list of device
 * types, each with its own ID, name and count.
 */
package com.garlazo.trainingbase.school.postmodel;

import java.util.List;

/**
 * Device request body.
 */
public class PostSheBeiSqModel {
    private String AccountID;
    private String Remark;
    private int RoleID;
    /**
     * The setter stores the caller's list reference, so later changes to that list also show up
     * here.
     */
    private List<DeviceTypeListBean> DeviceTypeList;

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setRoleID(int RoleID) {
        this.RoleID = RoleID;
    }

    public void setDeviceTypeList(List<DeviceTypeListBean> DeviceTypeList) {
        this.DeviceTypeList = DeviceTypeList;
    }

    /**
     * One entry of DeviceTypeList; Total is an int and is 0 when setTotal is not called.
     */
    public static class DeviceTypeListBean {
        private String ID;
        private String Name;
        private int Total;

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }
}
