/*
 * Singleton ImageEngine handed to the EasyPhotos picker; getInstance always returns the same
 * shared instance.
 */
package com.garlazo.trainingbase.school.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 交给相册选择器的图片加载引擎
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine getInstance() {
        return instance;
    }
}
