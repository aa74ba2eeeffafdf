/*
 * Holds only the stream address string, which Gson fills from the PullStreamUrl key.
 */
package com.garlazo.trainingbase.school.gsonmodel;

/**
 * Monitoring stream address.
 */
public class GsonJkDetailBean {
    public static class DATABean {
        private String PullStreamUrl;

        public String getPullStreamUrl() {
            return PullStreamUrl;
        }
    }
}
