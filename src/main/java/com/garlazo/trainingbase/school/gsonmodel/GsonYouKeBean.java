/*
 * Gson fills Caption and the two lists from keys spelled exactly like the fields, including
 * RotaionChartList, so correcting that spelling would break parsing. Each list element is a
 * read-only nested bean.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.util.List;

/**
 * Guest home page.
 */
public class GsonYouKeBean {
    public static class DATABean {
        private String Caption;
        /**
         * Null rather than empty when its key is missing.
         */
        private List<RotaionChartListBean> RotaionChartList;
        private List<ResTypeListBean> ResTypeList;

        public String getCaption() {
            return Caption;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public List<ResTypeListBean> getResTypeList() {
            return ResTypeList;
        }

        public static class RotaionChartListBean {
            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }
        }

        /**
         * Its fields (ID, Name, ImgUrl) match GsonZiYuanHomeBean's ResSmallTypeListBean, not that
         * class's ResTypeListBean.
         */
        public static class ResTypeListBean {
            private String ID;
            private String Name;
            private String ImgUrl;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getImgUrl() {
                return ImgUrl;
            }
        }
    }
}
