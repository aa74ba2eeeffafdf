/*
 * Guards HomeFragment.requestXc behind the CAMERA permission. requestXcWithPermissionCheck runs it
 * at once when the permission is granted. Otherwise it either shows the fragment's rationale with
 * a request object or asks the system directly. The fragment must forward its permission results
 * to onRequestPermissionsResult, which runs requestXc on grant and otherwise picks the never-ask
 * or denied callback.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  /**
   * Request code 0 ties the system's answer back to this check in onRequestPermissionsResult;
   * other codes are ignored there.
   */
  private static final int REQUEST_REQUESTXC = 0;

  private static final String[] PERMISSION_REQUESTXC = new String[] {"android.permission.CAMERA"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void requestXcWithPermissionCheck(HomeFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTXC)) {
      target.requestXc();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
        target.showRationaleForXc(new HomeFragmentRequestXcPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
      }
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTXC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestXc();
      } else {
        // After a denial, if no rationale is due, the user has chosen not to be asked again, so
        // the never-ask callback runs.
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

  private static final class HomeFragmentRequestXcPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed fragment alive; proceed and
     * cancel do nothing once the fragment is gone.
     */
    private final WeakReference<HomeFragment> weakTarget;

    private HomeFragmentRequestXcPermissionRequest(HomeFragment target) {
      this.weakTarget = new WeakReference<HomeFragment>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForXc();
    }
  }
}
