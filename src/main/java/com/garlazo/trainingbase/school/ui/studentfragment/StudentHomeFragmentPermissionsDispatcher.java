/*
 * Decides how the QR button reaches the camera: it opens the scanner at once when permission is
 * held, shows the fragment's rationale dialog when the system asks for one, and otherwise requests
 * the permission. The fragment forwards the system's answer to onRequestPermissionsResult, which
 * opens the scanner or shows one of the two denial toasts. The rationale's request object resumes
 * or cancels this same flow.
 */
package com.garlazo.trainingbase.school.ui.studentfragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StudentHomeFragmentPermissionsDispatcher {

    /**
     * The code sent with the request is compared here on return; results with any other code are
     * ignored.
     */
    private static final int REQUEST_REQUESTXC = 5;
    private static final String[] PERMISSION_REQUESTXC = new String[] {"android.permission.CAMERA"};

    private StudentHomeFragmentPermissionsDispatcher() { }

    static void requestXcWithPermissionCheck(StudentHomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTXC)) {
            target.requestXc();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                target.showRationaleForXc(new StudentHomeFragmentRequestXcPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
            }
        }
    }

    static void onRequestPermissionsResult(StudentHomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTXC:
                // If any requested permission came back not granted, the else branch runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestXc();
                }
                else {
                    // A denial with no rationale left is treated as never-ask-again; otherwise it
                    // is a plain denial.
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

    private static final class StudentHomeFragmentRequestXcPermissionRequest implements PermissionRequest {
        /**
         * The fragment is held weakly so a pending rationale dialog does not keep it alive; if it
         * has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<StudentHomeFragment> weakTarget;

        private StudentHomeFragmentRequestXcPermissionRequest(StudentHomeFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            StudentHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
        }

        @Override
        public void cancel() {
            StudentHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForXc();
        }
    }
}
