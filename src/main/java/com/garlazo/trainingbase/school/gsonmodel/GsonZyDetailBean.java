/*
 * URL and ImgUrls are parsed independently, and any absent key stays null, so callers check the
 * one they use.
 */
package com.garlazo.trainingbase.school.gsonmodel;

import java.util.List;

/**
 * Resource detail: a web address or the album images.
 */
public class GsonZyDetailBean {
    public static class DATABean {
        private String Name;
        private String URL;
        private List<String> ImgUrls;

        public String getName() {
            return Name;
        }

        public String getURL() {
            return URL;
        }

        public List<String> getImgUrls() {
            return ImgUrls;
        }
    }
}
