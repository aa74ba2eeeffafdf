// Stand-in for BGAQRCode: own code written from the app's callers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** A square frame in the middle, the area around it dimmed, and the tip text below it. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    /**
     * This stub draws a fixed frame, a dimmed surround and the tip text, with no moving scan line,
     * unlike BGAQRCode's ScanBoxView, which animates a scan line inside the box.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        box.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, getWidth(), box.top, paint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF0AC8AC);
        canvas.drawRect(box, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        float y = box.bottom + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.4f;
        }
    }
}
