/*
 * Gson fills these fields by name, and the getters only read them.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Resource list row. TypeID: 1 or 3 web page, 2 media, other album.
 */
public class GsonDetailListBean {
    public static class DATABean {
        /**
         * An absent TypeID key leaves 0, which is none of 1, 2 or 3.
         */
        private int TypeID;
        private String ID;
        private String Name;
        private String ImgUrl;

        public int getTypeID() {
            return TypeID;
        }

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
