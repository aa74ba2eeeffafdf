/*
 * Handles the screen's request for camera, storage and both location permissions. If all are held
 * it calls requestCall at once; otherwise it shows the screen's rationale dialog or asks the
 * system with request code 2. The screen must forward permission results here, where a full grant
 * calls requestCall and a denial picks between the never-ask and denied messages.
 */
package com.garlazo.trainingbase.school.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class QianDaoActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTCALL = 2;

  private static final String[] PERMISSION_REQUESTCALL = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private QianDaoActivityPermissionsDispatcher() {
  }

  static void requestCallWithPermissionCheck(QianDaoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALL)) {
      target.requestCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALL)) {
        target.showRationaleForCamera(new QianDaoActivityRequestCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
      }
    }
  }

  static void onRequestPermissionsResult(QianDaoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALL:
      // Any denied entry counts as a failure; every permission must be granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestCall();
      } else {
        // After a denial, no rationale means the system will not prompt again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALL)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
      }
      break;
      default:
      break;
    } 
  }

  /**
   * Holds the screen weakly so a pending rationale dialog does not keep a destroyed screen alive;
   * proceed and cancel do nothing once it is gone.
   */
  private static final class QianDaoActivityRequestCallPermissionRequest implements PermissionRequest {
    private final WeakReference<QianDaoActivity> weakTarget;

    private QianDaoActivityRequestCallPermissionRequest(QianDaoActivity target) {
      this.weakTarget = new WeakReference<QianDaoActivity>(target);
    }

    @Override
    public void proceed() {
      QianDaoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
    }

    @Override
    public void cancel() {
      QianDaoActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
