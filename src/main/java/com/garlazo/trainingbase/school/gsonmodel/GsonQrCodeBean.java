package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Shared resource found by a QR scan.
 */
public class GsonQrCodeBean {
    public static class DATABean {
        private int TypeID;
        private String ID;

        public int getTypeID() {
            return TypeID;
        }

        public String getID() {
            return ID;
        }
    }
}
