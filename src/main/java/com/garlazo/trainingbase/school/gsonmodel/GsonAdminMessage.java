/*
 * Describes a response carrying a list of message entries, each tied to one course, as a tree of
 * plain beans. The top level holds the result code, message text and server time, DATA holds the
 * entries, and each entry holds a CourceBean with the course details. Field names keep the exact
 * spelling and capitals of the keys in the sample JSON, so renaming a field breaks the match with
 * its key. The beans hold values only; nothing checks, converts or links them, and every date
 * stays a string.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 *  管理员消息
 */

@SuppressWarnings("all")
public class GsonAdminMessage  {

    /**
     * CODE : 0
     * MESSAGE :
     * DATA : [{"ID":"d2be47e5d73b41968d547c3a5db5a9c1","Name":"星期维护测试","ReadState":0,"ReadTeachState":0,
     * "Cource":{"ID":"d2be47e5d73b41968d547c3a5db5a9c1","Name":"金属工艺学","BeginDate":"2017-10-16 00:00:00",
     * "ClassName":"16级模具（3）班","ChangeBeginDate":null,"ChangeEndDate":null,"ChangeRemark":null,"WorkplaceName":"智能制造实训基地"}}]
     * SERVERDATETIME : 2017-10-16 14:33:49
     */

    /*
     * 此处的 CODE 为接口的响应结果码
     *    0(正确) 1(错误)
     */

    private int CODE;
    /**
     * Kept as text as sent; nothing here parses it into a date or time.
     */
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null until set, so callers check before iterating; an empty list means no entries.
     */
    private List<DATABean> DATA;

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

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One message entry; it implements Serializable, as does its nested CourceBean, so a whole
     * entry with its course can go through Java serialization while the outer response class
     * cannot.
     */
    public static class DATABean implements Serializable {
        /**
         * ID : d2be47e5d73b41968d547c3a5db5a9c1
         * Name : 星期维护测试
         * ReadState : 0
         * ReadTeachState : 0
         * Cource : {"ID":"d2be47e5d73b41968d547c3a5db5a9c1","Name":"金属工艺学","BeginDate":"2017-10-16 00:00:00","ClassName":"16级模具（3）班",
         * "ChangeBeginDate":null,"ChangeEndDate":null,"ChangeRemark":null,"WorkplaceName":"智能制造实训基地"}
         */

        private String ID;
        private String Name;
        /**
         * Caption, RecDate and State are not in the sample above; they stay null or 0 when a
         * response leaves them out.
         */
        private String Caption;
        private String RecDate;
        private int State;
        /**
         * Two separate int read flags; the sample shows both as 0, and nothing here ties one to
         * the other.
         */
        private int ReadState;
        private int ReadTeachState;
        /**
         * The key is spelled Cource, and the field and accessor names keep that spelling to match
         * it; null when the entry has no course.
         */
        private CourceBean Cource;
        private String LeaveImage;//工位调课图片
        private int AuditState;  //班主任审核状态
        private String AuditRemark; //审核未通过原因

        /**
         * Unlike the other fields it is public, so code may set it directly as well as through
         * setStudentID.
         */
        public String StudentID; //关联的学生账号issure_student


        public String getStudentID() {
            return StudentID;
        }

        public void setStudentID(String studentID) {
            StudentID = studentID;
        }

        public String getLeaveImage() {
            return LeaveImage;
        }

        public void setLeaveImage(String leaveImage) {
            LeaveImage = leaveImage;
        }

        public int getReadState() {
            return ReadState;
        }

        public void setReadState(int readState) {
            ReadState = readState;
        }

        public int getReadTeachState() {
            return ReadTeachState;
        }

        public void setReadTeachState(int readTeachState) {
            ReadTeachState = readTeachState;
        }

        /**
         * In the sample this ID and Cource.ID hold the same value, but nothing here requires them
         * to match.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public String getRecDate() {
            return RecDate;
        }

        public void setRecDate(String RecDate) {
            this.RecDate = RecDate;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public CourceBean getCource() {
            return Cource;
        }

        public void setCource(CourceBean Cource) {
            this.Cource = Cource;
        }

        public int getAuditState() {
            return AuditState;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }

        public void setAuditRemark(String AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * Course details for one message entry; the sample shows ChangeBeginDate, ChangeEndDate
         * and ChangeRemark as null, and as strings they stay null when unsent, while
         * StudentTotalNumber, an int, reads 0.
         */
        public static class CourceBean implements Serializable {
            /**
             * ID : d2be47e5d73b41968d547c3a5db5a9c1
             * Name : 金属工艺学
             * BeginDate : 2017-10-16 00:00:00
             * ClassName : 16级模具（3）班
             * ChangeBeginDate : null
             * ChangeEndDate : null
             * ChangeRemark : null
             * WorkplaceName : 智能制造实训基地
             */

            private String ID;
            private String Name;
            /**
             * BeginDate and EndDate are plain strings; nothing here parses them, so ordering or
             * measuring a span needs parsing by the caller.
             */
            private String BeginDate;
            private String ClassName;
            private String ChangeBeginDate;
            private String ChangeEndDate;
            private String ChangeRemark;
            private String WorkplaceName;
            private int StudentTotalNumber;  //班级总人数
            private String EndDate;
            /**
             * TeacherName and EndDate are absent from the sample and so stay null unless the
             * response includes them.
             */
            private String TeacherName;
            public String getTeacherName() {
                return TeacherName;
            }
            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }
            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getChangeBeginDate() {
                return ChangeBeginDate;
            }

            public void setChangeBeginDate(String ChangeBeginDate) {
                this.ChangeBeginDate = ChangeBeginDate;
            }

            public String getChangeEndDate() {
                return ChangeEndDate;
            }

            public void setChangeEndDate(String ChangeEndDate) {
                this.ChangeEndDate = ChangeEndDate;
            }

            public String getChangeRemark() {
                return ChangeRemark;
            }

            public void setChangeRemark(String ChangeRemark) {
                this.ChangeRemark = ChangeRemark;
            }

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

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }

            public String getWorkplaceName() {
                return WorkplaceName;
            }

            public void setWorkplaceName(String WorkplaceName) {
                this.WorkplaceName = WorkplaceName;
            }

            public int getStudentTotalNumber() {
                return StudentTotalNumber;
            }

            public void setStudentTotalNumber(int StudentTotalNumber) {
                this.StudentTotalNumber = StudentTotalNumber;
            }
        }
    }
}
