// Stand-in for EasyPhotos: own code written from the app's callers.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One picked item. */
public class Photo implements Parcelable {
    /**
     * Holds only the URI; EasyPhotos' Photo also carries name, path, size and type.
     */
    public final Uri uri;

    public Photo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Uri.writeToParcel(dest, uri);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(Uri.CREATOR.createFromParcel(in));
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
