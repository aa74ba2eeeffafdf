/*
 * Gates StuCameraActivity.requestCall behind the camera, external-storage write and
 * audio-recording permissions. requestCallWithPermissionCheck calls it at once when all are held,
 * shows the activity's rationale when the platform asks for one, and otherwise requests them
 * directly. The system answer returns through onRequestPermissionsResult, which the activity must
 * forward.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StuCameraActivityPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; any other request code is ignored.
   */
  private static final int REQUEST_REQUESTCALL = 4;

  private static final String[] PERMISSION_REQUESTCALL = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO};

  private StuCameraActivityPermissionsDispatcher() {
  }

  static void requestCallWithPermissionCheck(@NonNull StuCameraActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALL)) {
      target.requestCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALL)) {
        target.showRationaleForCamera(new StuCameraActivityRequestCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
      }
    }
  }



  static void onRequestPermissionsResult(@NonNull StuCameraActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALL:
        // Every result must be a grant. If no rationale would be shown after a denial, the user
        // chose not to be asked again, so the settings message replaces the plain denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestCall();
        } else {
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

  private static final class StuCameraActivityRequestCallPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending dialog does not keep a finished activity alive; proceed and cancel
     * do nothing once the activity is gone.
     */
    private final WeakReference<StuCameraActivity> weakTarget;

    private StuCameraActivityRequestCallPermissionRequest(StuCameraActivity target) {
      this.weakTarget = new WeakReference<StuCameraActivity>(target);
    }

    @Override
    public void proceed() {
      StuCameraActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
    }

    @Override
    public void cancel() {
      StuCameraActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
