/*
 * The keys here are lowercase code and data, not Result's CODE and DATA, so this reply cannot be
 * read through Result; data stays null when its key is missing.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Reply of the file upload server.
 */
public class GsonFileUploadBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
