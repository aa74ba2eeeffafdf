/*
 * Classifies a path as video by the extension after its last dot, compared case-insensitively
 * against a fixed list: "clip.MP4" matches, while a path with no dot does not.
 */
package com.garlazo.trainingbase.school.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFile {
    private static final List<String> VIDEO_TYPES = Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "avi", "mov", "wmv", "flv", "ts", "mpg", "mpeg");

    public static boolean isVideoFileType(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
