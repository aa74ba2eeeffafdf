/*
 * Two lists parsed by Gson: each ResSmallTypeList entry carries an image address, while each
 * ResTypeList entry has only an ID and a Name. Both nested classes are read-only and keyed by
 * field name.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.util.List;

/**
 * Resource home page.
 */
public class GsonZiYuanHomeBean {
    public static class DATABean {
        /**
         * Either list is null when its key is absent.
         */
        private List<ResSmallTypeListBean> ResSmallTypeList;
        private List<ResTypeListBean> ResTypeList;

        public List<ResSmallTypeListBean> getResSmallTypeList() {
            return ResSmallTypeList;
        }

        public List<ResTypeListBean> getResTypeList() {
            return ResTypeList;
        }

        public static class ResSmallTypeListBean {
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

        /**
         * Has the same simple name as GsonYouKeBean's ResTypeListBean but no ImgUrl, so refer to
         * it through its outer class.
         */
        public static class ResTypeListBean {
            private String ID;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
