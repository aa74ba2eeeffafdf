/*
 * Read-only school entry that Gson fills from keys named like its fields. AppUrl and UploadUrl
 * share their names with the user table columns that UserDao.updateBase writes.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 * School list entry; the chosen school travels as an Intent extra.
 */
public class GsonSchoolBean {
    public static class DATABean implements Serializable {
        private String ID;
        private String Name;
        private String AppUrl;
        private String UploadUrl;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public String getUploadUrl() {
            return UploadUrl;
        }
    }
}
