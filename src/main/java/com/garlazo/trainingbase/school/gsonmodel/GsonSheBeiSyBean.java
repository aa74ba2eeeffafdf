/*
 * Read-only device request row filled by Gson. It is Serializable, so a whole row can be passed to
 * another screen. The two OpDateTime strings are kept unparsed, and the int fields read 0 when
 * their keys are absent.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 * Device request row. GroupID is the tab index, State the request state.
 */
public class GsonSheBeiSyBean {
    public static class DATABean implements Serializable {
        private String ID;
        /**
         * A missing GroupID reads as 0, which is the first tab index.
         */
        private int GroupID;
        private int State;
        private String Caption;
        private String OpDateTime1;
        private String OpDateTime2;
        private int DeviceTotal;

        public String getID() {
            return ID;
        }

        public int getGroupID() {
            return GroupID;
        }

        public int getState() {
            return State;
        }

        public String getCaption() {
            return Caption;
        }

        public String getOpDateTime1() {
            return OpDateTime1;
        }

        public String getOpDateTime2() {
            return OpDateTime2;
        }

        public int getDeviceTotal() {
            return DeviceTotal;
        }
    }
}
