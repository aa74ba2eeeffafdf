/*
 * Describes a login response as plain beans. The top holds a result code, message and server time,
 * and DATA holds a role number plus an Account bean with IDs, names and a head image path. Its
 * layout matches GsonAdminModel field for field. Only the nested beans are Serializable, so only
 * DATA can go through Java serialization on its own.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 * 登录实体类
 */

@SuppressWarnings("all")
public class GsonLoginModel {

    /**
     * CODE : 0
     * MESSAGE :
     * SERVERDATETIME : 2017-10-09 08:52:14
     */

    /*
     * 此处的 CODE 为接口的响应结果码
     *    0(正确) 1(错误)   2(重复登录)
     */

    private int CODE;
    private String MESSAGE;
    /**
     * Null until set, so read it only after a null check; nothing here ties its presence to CODE.
     */
    private DATABean DATA;
    private String SERVERDATETIME;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    public static class DATABean implements Serializable {
        /**
         * RoleID : 8
         */

        private int RoleID;
        /**
         * Null until set; RoleID beside it is an int and reads 0 when never set.
         */
        private AccountBean Account;

        public int getRoleID() {
            return RoleID;
        }

        public void setRoleID(int RoleID) {
            this.RoleID = RoleID;
        }

        public AccountBean getAccount() {
            return Account;
        }

        public void setAccount(AccountBean Account) {
            this.Account = Account;
        }

        public static class AccountBean implements Serializable {

            /**
             * All four account values are strings that stay null when a response leaves them out.
             */
            private String AccountID;
            private String EnName;
            private String CnName;
            private String HeadImage;

            public String getAccountID() {
                return AccountID;
            }

            public void setAccountID(String AccountID) {
                this.AccountID = AccountID;
            }

            public String getEnName() {
                return EnName;
            }

            public void setEnName(String EnName) {
                this.EnName = EnName;
            }

            public String getCnName() {
                return CnName;
            }

            public void setCnName(String CnName) {
                this.CnName = CnName;
            }

            public String getHeadImage() {
                return HeadImage;
            }

            public void setHeadImage(String HeadImage) {
                this.HeadImage = HeadImage;
            }
        }
    }
}
