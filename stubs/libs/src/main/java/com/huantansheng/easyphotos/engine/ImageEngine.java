// Stand-in for EasyPhotos: own code written from the app's callers.
package com.huantansheng.easyphotos.engine;

/** The image loader handed to the album; the system picker draws its own thumbnails. */
public interface ImageEngine {
}
