// Stand-in for EasyPhotos: own code written from the app's callers.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** Picks photos or videos through the system's content picker. */
public class EasyPhotos {
    /** Result extra: ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * The system picker shows its own camera entry and thumbnails, so showCamera, useWidth and the
     * image engine are not needed by it.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    /** The system picker loads the media itself; there is nothing to load ahead. */
    public static void preLoad(Context context) {
    }
}
