// Stand-in for EasyPhotos: own code written from the app's callers.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private boolean video;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The system picker keeps picked files where they are, so no provider is needed. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** Offers videos besides images. */
    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    /** Most items to pick. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The system picker has no puzzle menu. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The system picker has no clean menu. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    /** The result comes to the activity's onActivityResult with this request code. */
    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_VIDEO, video)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
