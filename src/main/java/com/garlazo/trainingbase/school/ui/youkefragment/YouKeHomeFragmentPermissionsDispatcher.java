/*
 * Routes the camera permission request for YouKeHomeFragment. If CAMERA is already held it calls
 * requestXc at once. If a rationale is due it hands the fragment a PermissionRequest; otherwise it
 * asks the system with request code 7. onRequestPermissionsResult then maps the answer to
 * requestXc, showNeverAskForXc or showDeniedForXc, so the fragment must forward its results here.
 */
package com.garlazo.trainingbase.school.ui.youkefragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class YouKeHomeFragmentPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; results with any other code are ignored.
   */
  private static final int REQUEST_REQUESTXC = 7;

  private static final String[] PERMISSION_REQUESTXC = new String[] {"android.permission.CAMERA"};

  private YouKeHomeFragmentPermissionsDispatcher() {
  }

  static void requestXcWithPermissionCheck(
      @NonNull YouKeHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTXC)) {
      target.requestXc();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
      target.showRationaleForXc(new YouKeHomeFragmentRequestXcPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }
  }

  static void onRequestPermissionsResult(@NonNull YouKeHomeFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTXC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestXc();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
        target.showNeverAskForXc();
      } else {
        target.showDeniedForXc();
      }
      break;
      default:
      break;
    }
  }

  private static final class YouKeHomeFragmentRequestXcPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep the fragment alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<YouKeHomeFragment> weakTarget;

    private YouKeHomeFragmentRequestXcPermissionRequest(YouKeHomeFragment target) {
      this.weakTarget = new WeakReference<YouKeHomeFragment>(target);
    }

    @Override
    public void proceed() {
      YouKeHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }

    @Override
    public void cancel() {
      YouKeHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForXc();
    }
  }
}
