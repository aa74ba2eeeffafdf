/*
 * Runs the location action on MainActivityTest only once both fine and coarse location are
 * granted, and routes every outcome back to the activity. The check either calls requestXc at
 * once, hands the activity's rationale a request object, or asks the system with request code 1.
 * The activity must pass its permission results to onRequestPermissionsResult, which picks between
 * requestXc, the never-ask callback and the denied callback.
 */
package com.garlazo.trainingbase.school.ui.base;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Location permission handling for MainActivityTest, in PermissionsDispatcher form.
 */
final class MainActivityTestPermissionsDispatcher {
  private static final int REQUEST_REQUESTXC = 1;

  private static final String[] PERMISSION_REQUESTXC = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private MainActivityTestPermissionsDispatcher() {
  }

  static void requestXcWithPermissionCheck(MainActivityTest target) {
    String[] PERMISSIONS = PERMISSION_REQUESTXC;
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.requestXc();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
        target.showRationaleForXc(new MainActivityTestRequestXcPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_REQUESTXC);
      }
    }
  }

  /**
   * Results with any other request code are ignored. After a denial, if Android would no longer
   * show a rationale the user chose not to be asked again, so showNeverAskForXc runs; otherwise
   * showDeniedForXc.
   */
  static void onRequestPermissionsResult(MainActivityTest target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTXC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestXc();
      } else {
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

  private static final class MainActivityTestRequestXcPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so an open rationale does not keep the activity alive; proceed and cancel do
     * nothing once it is gone.
     */
    private final WeakReference<MainActivityTest> weakTarget;

    private MainActivityTestRequestXcPermissionRequest(MainActivityTest target) {
      this.weakTarget = new WeakReference<MainActivityTest>(target);
    }

    @Override
    public void proceed() {
      MainActivityTest target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }

    @Override
    public void cancel() {
      MainActivityTest target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForXc();
    }
  }
}
