/*
 * Describes a response as a tree of beans. The top level holds the result code, message and server
 * time. DATA holds a caption, chart values, counts, message flags and three lists: workplaces, the
 * day's courses and chart images. Each list element is its own nested bean. Field names keep the
 * exact spelling and capitals of the keys in the sample JSON, so renaming one breaks the match.
 * Nothing here computes, checks or links values; every date and the use rate stay strings.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class GsonHomeAdminBean {
    /**
     * CODE : 0
     * MESSAGE :
     * SERVERDATETIME : 2017-10-19 15:36:36
     */

    /*
     * 此处的 CODE 为接口的响应结果码
     *    0(正确) 1(错误)
     */

    private int CODE;
    /**
     * Null until set; every list and count below sits under it, so callers guard before reading
     * any of them.
     */
    private DATABean DATA;
    private String MESSAGE;
    /**
     * SERVERDATETIME is text; nothing here turns it into a time value.
     */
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
         * Caption : 1月成绩
         * WorkplaceChart_Y : [20,40,60,80,100]
         * StudentTotalCount : 67
         * HaveNewMessage : 0
         * ShowMessageBtn : 0
         * WorkplaceList : [{"ID":"f8b03dd9f8384be9b98baa8ae12e9c83","Name":"智能制造实训中心","LabelColor":"#eccb3b",
         * "SubscribePepleCount":null,"OnlinePepleCount":0,"UseTotal":0,"UseRate":"0.1"},
         * {"ID":"f8b03dd9f8384be9b98baa8ae12e9c88","Name":"电工电子技术实训中心","LabelColor":"#b8ec3b","SubscribePepleCount":null,
         * "OnlinePepleCount":0,"UseTotal":0,"UseRate":"0.5"},{"ID":"f8b03dd9f8384be9b98baa8ae12e9c89","Name":"模型制作技术实训中心",
         * "LabelColor":"#3beca4","SubscribePepleCount":null,"OnlinePepleCount":0,"UseTotal":0,"UseRate":"0.7"}]
         * TodayCourseList : [{"ID":"12c1eb4e7f0245dab8567bdaa7be6d0c","Name":"普通车床实操教学（一）","BeginDate":"2017-10-19 08:00:00",
         * "WorkplaceName":"金工实训车间","ClassName":"16级机电1班","StudentTotalNumber":41,"StudentSignedNumber":1,"TeacherSignState":0},
         * {"ID":"c6f49ce01f0b4346b260dce4508a5e6b","Name":"普通车床实操教学（二）","BeginDate":"2017-10-19 10:00:00",
         * "WorkplaceName":"金工实训车间","ClassName":"16级机电2班","StudentTotalNumber":41,"StudentSignedNumber":0,"TeacherSignState":0},
         * {"ID":"d4116503788e4d0f8cb8d120ef703bc6","Name":"普通车床实操教学（三）","BeginDate":"2017-10-19 14:00:00",
         * "WorkplaceName":"金工实训车间","ClassName":"16级机电3班","StudentTotalNumber":31,"StudentSignedNumber":1,"TeacherSignState":0}]
         * RotaionChartList : [{"ImageUrl":""},{"ImageUrl":""},{"ImageUrl":""}]
         */

        private String Caption;
        /**
         * Chart values as a plain int array, e.g. the sample's [20,40,60,80,100] gives five
         * points; the getter returns this same array, so a caller that edits it changes this
         * object too.
         */
        private int[] WorkplaceChart_Y;

        /**
         * StudentTotalCount, HaveNewMessage and ShowMessageBtn are ints and read 0 when unsent;
         * the sample shows 0 for both flags, so 0 from a missing key and 0 from the server look
         * the same.
         */
        private int StudentTotalCount;
        private int HaveNewMessage;
        private int ShowMessageBtn;
        /**
         * The three lists are null until set and are returned as the stored list, not a copy.
         */
        private List<WorkplaceListBean> WorkplaceList;
        private List<TodayCourseListBean> TodayCourseList;
        /**
         * The field keeps the key's spelling RotaionChartList; renaming the field or its accessors
         * breaks the match with that key.
         */
        private List<RotaionChartListBean> RotaionChartList;

        public int getStudentTotalCount() {
            return StudentTotalCount;
        }

        public void setStudentTotalCount(int studentTotalCount) {
            StudentTotalCount = studentTotalCount;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String caption) {
            Caption = caption;
        }

        public int[] getWorkplaceChart_Y() {
            return WorkplaceChart_Y;
        }

        /**
         * Stores the given array itself, without copying.
         */
        public void setWorkplaceChart_Y(int[] workplaceChart_Y) {
            WorkplaceChart_Y = workplaceChart_Y;
        }

        public int getShowMessageBtn() {
            return ShowMessageBtn;
        }

        public void setShowMessageBtn(int ShowMessageBtn) {
            this.ShowMessageBtn = ShowMessageBtn;
        }

        public int getHaveNewMessage() {
            return HaveNewMessage;
        }

        public void setHaveNewMessage(int HaveNewMessage) {
            this.HaveNewMessage = HaveNewMessage;
        }

        public List<WorkplaceListBean> getWorkplaceList() {
            return WorkplaceList;
        }

        public void setWorkplaceList(List<WorkplaceListBean> WorkplaceList) {
            this.WorkplaceList = WorkplaceList;
        }

        public List<TodayCourseListBean> getTodayCourseList() {
            return TodayCourseList;
        }

        public void setTodayCourseList(List<TodayCourseListBean> TodayCourseList) {
            this.TodayCourseList = TodayCourseList;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        /**
         * One workplace entry; SubscribePepleCount is an int while the sample sends null for it,
         * and an int can't hold null, so it reads 0 when never set.
         */
        public static class WorkplaceListBean implements Serializable {
            /**
             * ID : f8b03dd9f8384be9b98baa8ae12e9c83
             * Name : 智能制造实训中心
             * LabelColor : #eccb3b
             * SubscribePepleCount : null
             * OnlinePepleCount : 0
             * UseTotal : 0
             * UseRate : 0.1
             */

            private String ID;
            private String Name;
            /**
             * Colour as a hex string such as #eccb3b from the sample; nothing here parses it into
             * a colour value.
             */
            private String LabelColor;
            private int OnlinePepleCount;
            private int SubscribePepleCount;
            /**
             * A rate kept as text, e.g. "0.5"; a caller must parse it, as
             * Double.parseDouble("0.5") gives 0.5, before using it as a number.
             */
            private String UseRate;
            /**
             * UseTotal and OnlinePepleCount are ints that read 0 when unsent, as they are in every
             * workplace of the sample.
             */
            private int UseTotal;

            public int getOnlinePepleCount() {
                return OnlinePepleCount;
            }

            public void setOnlinePepleCount(int OnlinePepleCount) {
                this.OnlinePepleCount = OnlinePepleCount;
            }

            public int getSubscribePepleCount() {
                return SubscribePepleCount;
            }

            public void setSubscribePepleCount(int SubscribePepleCount) {
                this.SubscribePepleCount = SubscribePepleCount;
            }

            public String getUseRate() {
                return UseRate;
            }

            public void setUseRate(String UseRate) {
                this.UseRate = UseRate;
            }

            public int getUseTotal() {
                return UseTotal;
            }

            public void setUseTotal(int UseTotal) {
                this.UseTotal = UseTotal;
            }

            /**
             * Courses in TodayCourseList carry WorkplaceName but no workplace ID, so this ID does
             * not appear in them.
             */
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

            public String getLabelColor() {
                return LabelColor;
            }

            public void setLabelColor(String LabelColor) {
                this.LabelColor = LabelColor;
            }
        }

        /**
         * One course of the day; nothing here checks that the counts add up, e.g. the first sample
         * course has 41 in total and 1 signed, so a caller that wants the unsigned count computes
         * 41 - 1 = 40 itself.
         */
        public static class TodayCourseListBean implements Serializable {
            /**
             * ID : 12c1eb4e7f0245dab8567bdaa7be6d0c
             * Name : 普通车床实操教学（一）
             * BeginDate : 2017-10-19 08:00:00
             * WorkplaceName : 金工实训车间
             * ClassName : 16级机电1班
             * StudentTotalNumber : 41
             * StudentSignedNumber : 1
             * TeacherSignState : 0
             */

            private String ID;
            private String Name;
            /**
             * BeginDate is a plain string; ordering courses by comparing these strings works only
             * while every value keeps the same fixed-width format.
             */
            private String BeginDate;
            private String WorkplaceName;
            private String ClassName;
            private int StudentTotalNumber;
            private int StudentSignedNumber;
            /**
             * TeacherSignState is an int flag; the sample shows 0 for every course, which is also
             * its value when unsent.
             */
            private int TeacherSignState;
            /**
             * TeacherName, EndDate, Remark and StudentLeaveNumber are not in the sample, so they
             * read null or 0 when a response leaves them out.
             */
            private String TeacherName;
            private String EndDate;  //结束时间
            private String Remark;   //备注

            private int StudentLeaveNumber;

            public int getStudentLeaveNumber() {
                return StudentLeaveNumber;
            }

            public void setStudentLeaveNumber(int studentLeaveNumber) {
                StudentLeaveNumber = studentLeaveNumber;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public int getTeacherSignState() {
                return TeacherSignState;
            }

            public void setTeacherSignState(int TeacherSignState) {
                this.TeacherSignState = TeacherSignState;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public int getStudentSignedNumber() {
                return StudentSignedNumber;
            }

            public void setStudentSignedNumber(int StudentSignedNumber) {
                this.StudentSignedNumber = StudentSignedNumber;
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

        /**
         * One entry holding only an image URL string; nothing here loads or checks the link.
         */
        public static class RotaionChartListBean implements Serializable {
            /**
             * ImageUrl :
             */

            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }
        }
    }
}
