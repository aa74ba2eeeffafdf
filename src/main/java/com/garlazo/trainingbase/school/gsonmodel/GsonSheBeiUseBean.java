/*
 * DATABean holds one device request: its free-text remarks, the request and return times, and the
 * list of devices. DeviceListBean has a setter for every field, so client code can build or edit
 * device entries itself instead of only reading parsed ones. It is Serializable, so list entries
 * can move between screens.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Device request detail. DeviceListBean is also the reply of a scan bind; Total above 0 means bound.
 */
public class GsonSheBeiUseBean {
    public static class DATABean {
        /**
         * Null, not empty, when the JSON has no DeviceList key.
         */
        private List<DeviceListBean> DeviceList;
        private String Remark;
        private String CheckRemark;
        /**
         * Both times stay as the server's strings and are not parsed.
         */
        private String ReturnDateTime;
        private String RequestDateTime;

        public List<DeviceListBean> getDeviceList() {
            return DeviceList;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCheckRemark() {
            return CheckRemark;
        }

        public String getReturnDateTime() {
            return ReturnDateTime;
        }

        public String getRequestDateTime() {
            return RequestDateTime;
        }

        public static class DeviceListBean implements Serializable {
            private String ID;
            private String Name;
            private String Model;
            private String Tag;
            /**
             * An absent Total key reads as 0, which counts as not bound.
             */
            private int Total;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }
        }
    }
}
