/*
 * Same lowercase key layout as GsonModelBean, plus deviceid. DATABean is Serializable, so one
 * stream entry can be carried as an Intent extra.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 * Monitoring stream entry.
 */
public class GsonMonitBean {
    public static class DATABean implements Serializable {
        private String name;
        private String tpurl;
        private String deviceid;

        public String getName() {
            return name;
        }

        public String getTpurl() {
            return tpurl;
        }

        public String getDeviceid() {
            return deviceid;
        }
    }
}
