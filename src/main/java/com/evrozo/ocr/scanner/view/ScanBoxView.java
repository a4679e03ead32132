package com.evrozo.ocr.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evrozo.ocr.scanner.camera.CameraManager;

/**
 * The frame the card is held in, over a dimmed preview, with a tip under it. The rect sizes are
 * in hundredths of the view's width (the height as the card's proportion of it); the barcode rect
 * is used in portrait, the QR rect in landscape. An alignment line can cross the frame.
 */
public class ScanBoxView extends View {
    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tip = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBarcodeRectWidth = 85;
    private int barcodeRectHeight = 54;
    private int mQRCodeRectWidth = 65;
    private int mQRCodeRectHeight = 41;
    private String myTipText = "";
    private int alignmentLine = -1;
    private CameraManager cameraManager;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x99000000);
        frame.setColor(Color.parseColor("#FF3D8EFA"));
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        tip.setColor(Color.WHITE);
        tip.setTextAlign(Paint.Align.CENTER);
        tip.setTextSize(40);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setmBarcodeRectWidth(int width) {
        mBarcodeRectWidth = width;
    }

    public void setBarcodeRectHeight(int height) {
        barcodeRectHeight = height;
    }

    public void setmQRCodeRectWidth(int width) {
        mQRCodeRectWidth = width;
    }

    public void setmQRCodeRectHeight(int height) {
        mQRCodeRectHeight = height;
    }

    public void setMyTipText(String text) {
        myTipText = text == null ? "" : text;
    }

    /** A line across the frame this many pixels below its middle (negative: none). */
    public void setAlignmentLine(int offset) {
        alignmentLine = offset;
    }

    public void refresh() {
        invalidate();
    }

    public void reset() {
        alignmentLine = -1;
        invalidate();
    }

    /** The frame in view coordinates. */
    public Rect getFrameRect() {
        boolean portrait = getHeight() >= getWidth();
        int wPct = portrait ? mBarcodeRectWidth : mQRCodeRectWidth;
        int hPct = portrait ? barcodeRectHeight : mQRCodeRectHeight;
        int w = getWidth() * wPct / 100;
        int h = w * hPct / Math.max(1, wPct);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFrameRect();
        canvas.drawRect(0, 0, getWidth(), r.top, mask);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(0, r.top, r.left, r.bottom, mask);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mask);
        canvas.drawRect(r, frame);
        if (alignmentLine >= 0) {
            float y = r.centerY() + alignmentLine;
            canvas.drawLine(r.left, y, r.right, y, frame);
        }
        canvas.drawText(myTipText, getWidth() / 2f, r.bottom + 60, tip);
    }
}
