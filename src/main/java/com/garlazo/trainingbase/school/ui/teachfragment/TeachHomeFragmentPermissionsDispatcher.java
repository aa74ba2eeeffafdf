/*
 * Runs the home fragment's requestXc only once the camera permission is held, asking for it first
 * when needed. If the system says a rationale should be shown, the fragment receives a request
 * object whose proceed or cancel continues the flow. The fragment must forward its permission
 * results to onRequestPermissionsResult, which calls requestXc, showDeniedForXc or
 * showNeverAskForXc.
 */
package com.garlazo.trainingbase.school.ui.teachfragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TeachHomeFragmentPermissionsDispatcher {
  /**
   * Request code sent with requestPermissions and matched in onRequestPermissionsResult; both
   * places must use this same value or the result falls through to the default case.
   */
  private static final int REQUEST_REQUESTXC = 6;

  private static final String[] PERMISSION_REQUESTXC = new String[] {"android.permission.CAMERA"};

  private TeachHomeFragmentPermissionsDispatcher() {
  }

  /**
   * Three outcomes: the permission is already held, so requestXc runs now; or a rationale is due,
   * so the fragment decides through the request object; or the system dialog is shown directly.
   */
  static void requestXcWithPermissionCheck(TeachHomeFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTXC)) {
      target.requestXc();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
        target.showRationaleForXc(new TeachHomeFragmentRequestXcPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
      }
    }
  }

  static void onRequestPermissionsResult(TeachHomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTXC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestXc();
      } else {
        // A denial with no rationale left to show is treated as "never ask again"; otherwise it is
        // a plain denial.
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

  private static final class TeachHomeFragmentRequestXcPermissionRequest implements PermissionRequest {
    /**
     * Weak so a pending rationale does not keep the fragment alive; proceed and cancel do nothing
     * once it has been collected.
     */
    private final WeakReference<TeachHomeFragment> weakTarget;

    private TeachHomeFragmentRequestXcPermissionRequest(TeachHomeFragment target) {
      this.weakTarget = new WeakReference<TeachHomeFragment>(target);
    }

    @Override
    public void proceed() {
      TeachHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }

    @Override
    public void cancel() {
      TeachHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForXc();
    }
  }
}
