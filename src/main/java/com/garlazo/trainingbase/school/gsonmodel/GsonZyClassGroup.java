/*
 * A captioned group whose Group entries each carry a TypeID, an ID and a Name; Gson fills them,
 * and they are read through getters only.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.util.List;

/**
 * Resource filter group. GroupBean TypeID 2 is filter A, other filter B.
 */
public class GsonZyClassGroup {
    public static class DATABean {
        private String Caption;
        private List<GroupBean> Group;

        public String getCaption() {
            return Caption;
        }

        public List<GroupBean> getGroup() {
            return Group;
        }

        public static class GroupBean {
            /**
             * An absent TypeID reads as 0, which is not 2, so it falls to filter B.
             */
            private int TypeID;
            private String ID;
            private String Name;

            public int getTypeID() {
                return TypeID;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
