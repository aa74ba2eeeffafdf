/*
 * Describes a login response as plain beans. The top holds the result code, message and server
 * time, and DATA holds a role number and an Account bean. Account holds school, department,
 * subject and class names, the account ID, names, image path and a CouseStateTotalBean with three
 * course counts. UserInfo has a field of the same name for each of these Account values and
 * counts. Nothing here computes or checks values.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;

/**
 *  学生登录实体
 */

public class GsonStuModel {

    /**
     * CODE : 0
     * MESSAGE :
     * DATA : {"RoleID":7,
     * "Account":{"SubjectName":"金属材料","DepartmentName":"材料系","ClassName":"16级模具（3）班",
     * "CouseStateTotal":{"Readying":23,"Running":8,"Ended":23}}}
     * SERVERDATETIME : 2017-09-29 14:24:06
     */

    /*
     * 此处的 CODE 为接口的响应结果码
     *    0(正确) 1(错误)
     */

    private int CODE;
    private String MESSAGE;
    /**
     * Null until set; guard before walking DATA, Account and CouseStateTotal, since any level can
     * be null.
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

    /**
     * Serializable, like both nested beans, so the DATA tree can go through Java serialization
     * without the outer response, which isn't.
     */
    public static class DATABean implements Serializable {
        /**
         * RoleID : 7
         * Account : {"SubjectName":"金属材料","DepartmentName":"材料系","ClassName":"16级模具（3）班",
         * "CouseStateTotal":{"Readying":23,"Running":8,"Ended":23}}
         */

        private int RoleID;
        /**
         * RoleID above is an int that reads 0 when never set; this sample gives 7, while the
         * samples in the other login models give 8.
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

        /**
         * Per-account details; the sample sends SubjectName, DepartmentName, ClassName and
         * CouseStateTotal, while SchoolName, AccountID, EnName, CnName and HeadImage are not in it
         * and stay null when left out.
         */
        public static class AccountBean implements Serializable {
            /**
             * SubjectName : 金属材料
             * DepartmentName : 材料系
             * ClassName : 16级模具（3）班
             * CouseStateTotal : {"Readying":23,"Running":8,"Ended":23}
             */

            private String SubjectName;
            private String DepartmentName;
            private String SchoolName;
            private String ClassName;
            /**
             * Keeps the key's exact spelling CouseStateTotal, so renaming the field or accessors
             * breaks the match; null when the response omits it.
             */
            private CouseStateTotalBean CouseStateTotal;
            private String AccountID;
            private String EnName;
            private String CnName;
            private String HeadImage;

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String subjectName) {
                SubjectName = subjectName;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String departmentName) {
                DepartmentName = departmentName;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String schoolName) {
                SchoolName = schoolName;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            /**
             * Returns the stored bean itself, so changes made through it show here.
             */
            public CouseStateTotalBean getCouseStateTotal() {
                return CouseStateTotal;
            }

            public void setCouseStateTotal(CouseStateTotalBean CouseStateTotal) {
                this.CouseStateTotal = CouseStateTotal;
            }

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

            /**
             * Three course counts held side by side, and nothing here sums them; with the sample's
             * 23, 8 and 23, a caller wanting the total computes 23 + 8 + 23 = 54.
             */
            public static class CouseStateTotalBean implements Serializable {
                /**
                 * Readying : 23
                 * Running : 8
                 * Ended : 23
                 */

                private int Readying;
                /**
                 * Each count is an int and reads 0 when the response leaves it out, so 0 may mean
                 * none or missing.
                 */
                private int Running;
                private int Ended;

                public int getReadying() {
                    return Readying;
                }

                public void setReadying(int Readying) {
                    this.Readying = Readying;
                }

                public int getRunning() {
                    return Running;
                }

                public void setRunning(int Running) {
                    this.Running = Running;
                }

                public int getEnded() {
                    return Ended;
                }

                public void setEnded(int Ended) {
                    this.Ended = Ended;
                }
            }
        }
    }
}
