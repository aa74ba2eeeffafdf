/*
 * Guards the QR scanner launch in SheBeiSqPassActivity behind the camera permission.
 * requestXcWithPermissionCheck does one of three things: it calls requestXc at once, shows a
 * rationale first, or asks the system directly. The activity must forward
 * onRequestPermissionsResult here. That call runs requestXc when access is granted and a denial
 * message otherwise, and request code 3 ties the system's answer to this flow.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SheBeiSqPassActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTXC = 3;

  private static final String[] PERMISSION_REQUESTXC = new String[] {Manifest.permission.CAMERA};

  private SheBeiSqPassActivityPermissionsDispatcher() {
  }

  static void requestXcWithPermissionCheck(@NonNull SheBeiSqPassActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTXC)) {
      target.requestXc();
    } else {
      // The activity's rationale dialog uses the request object to decide whether to ask the
      // system or report denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
        target.showRationaleForXc(new SheBeiSqPassActivityRequestXcPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull SheBeiSqPassActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTXC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestXc();
        } else {
          // After a refusal, no rationale means the system will not prompt again, so the settings
          // hint is shown instead of the plain denial toast.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
            target.showNeverAskForXc();
          } else {
            target.showDeniedForXc();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class SheBeiSqPassActivityRequestXcPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale dialog from holding a finished activity in
     * memory. proceed and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<SheBeiSqPassActivity> weakTarget;

    private SheBeiSqPassActivityRequestXcPermissionRequest(SheBeiSqPassActivity target) {
      this.weakTarget = new WeakReference<SheBeiSqPassActivity>(target);
    }

    @Override
    public void proceed() {
      SheBeiSqPassActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }

    @Override
    public void cancel() {
      SheBeiSqPassActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForXc();
    }
  }
}
