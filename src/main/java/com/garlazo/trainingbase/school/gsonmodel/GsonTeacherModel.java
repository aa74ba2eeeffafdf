/*
 * DATABean declares no fields, so parsing into it keeps nothing; AccountBean is a separate nested
 * type that is parsed on its own.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Teacher login: only the Account part is parsed (by LoginActivity).
 */
public class GsonTeacherModel {
    public static class DATABean {
        /**
         * Its four fields share their names with the AccountID, EnName, CnName and HeadImage
         * columns of the user table.
         */
        public static class AccountBean {
            private String AccountID;
            private String EnName;
            private String CnName;
            private String HeadImage;

            public String getAccountID() {
                return AccountID;
            }

            public String getEnName() {
                return EnName;
            }

            public String getCnName() {
                return CnName;
            }

            public String getHeadImage() {
                return HeadImage;
            }
        }
    }
}
