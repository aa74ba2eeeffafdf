/*
 * AppCompatImageView subclass that adds no behavior of its own; its two-argument constructor lets
 * it be inflated from XML.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 相册缩略图条使用的图片控件
 */
public class FullImage extends AppCompatImageView {
    public FullImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
