/*
 * Fragment whose view is a bare, empty View. getInstance returns a fresh instance with no
 * arguments set, and the public no-argument constructor allows the framework to recreate it.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 标签页占位页面：页面本身为空，标签栏只用它的标题
 */
public class SimpleCardFragment extends Fragment {

    public SimpleCardFragment() {
    }

    public SimpleCardFragment(Context context) {
    }

    public Fragment getInstance(String title) {
        return new SimpleCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
