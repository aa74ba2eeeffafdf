// Stand-in for BGAQRCode: own code written from the app's callers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner's view: a dark preview area with the scan box. The camera is a device the stand-in
 * does not drive, so it decodes nothing by itself; results reach the Delegate from the host.
 */
public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Shows the preview area. */
    public void startCamera() {
        setBackgroundColor(Color.BLACK);
    }

    /** Shows the scan box. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    /** Hides the scan box and the preview area. */
    public void stopCamera() {
        scanBoxView.setVisibility(GONE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** There is no torch without a camera. */
    public void openFlashlight() {
    }

    /** There is no torch without a camera. */
    public void closeFlashlight() {
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
