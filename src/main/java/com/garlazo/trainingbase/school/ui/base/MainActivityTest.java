/*
 * Supplies permission callbacks: the request body is empty, a rationale proceeds at once, and a
 * denial or a never-ask answer closes the activity.
 */
package com.garlazo.trainingbase.school.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * 定位权限申请的目标页面（供 MainActivityTestPermissionsDispatcher 调用）
 */
public class MainActivityTest extends AppCompatActivity {

    void requestXc() {
    }

    void showRationaleForXc(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForXc() {
        finish();
    }

    void showNeverAskForXc() {
        finish();
    }
}
