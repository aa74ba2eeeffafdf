/*
 * Item animation for the adapter library's BaseAnimation: each view slides in horizontally from a
 * third of the root view's width to its place over 300 ms, decelerating.
 */
package com.garlazo.trainingbase.school.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.chad.library.adapter.base.animation.BaseAnimation;

public class ZdyAnimation implements BaseAnimation {

    @Override
    public Animator[] animators(View view) {
        Animator anim = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth() / 3f, 0f);
        anim.setDuration(300);
        anim.setInterpolator(new DecelerateInterpolator(1.5f));
        return new Animator[]{anim};
    }
}
