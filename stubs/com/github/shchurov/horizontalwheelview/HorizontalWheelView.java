// Stand-in for the HorizontalWheelView widget: a horizontal wheel, seen from the front, that the
// user turns by dragging; when a drag ends it settles on the nearest of its eleven marks.
package com.github.shchurov.horizontalwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalWheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int MARKS = 11;

    public interface Listener {
        void onScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;
    private int scrollState = SCROLL_STATE_IDLE;
    private double completeTurnFraction;
    private float lastX;

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public double getCompleteTurnFraction() {
        return completeTurnFraction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                setScrollState(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half a turn spans the width, so a mark in the middle moves with the finger.
                completeTurnFraction += (event.getX() - lastX) / (Math.PI * getWidth());
                lastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                completeTurnFraction = Math.round(completeTurnFraction * MARKS) / (double) MARKS;
                invalidate();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (listener != null) {
                listener.onScrollStateChanged(state);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        paint.setColor(Color.GRAY);
        for (int i = 0; i < MARKS; i++) {
            double angle = 2 * Math.PI * (completeTurnFraction + i / (double) MARKS);
            // Only the marks on the front half of the wheel are seen.
            if (Math.cos(angle) > 0) {
                float x = centerX + (float) Math.sin(angle) * centerX;
                canvas.drawLine(x, height / 4, x, height * 3 / 4, paint);
            }
        }
        paint.setColor(Color.RED);
        canvas.drawLine(centerX, 0, centerX, height, paint);
    }
}
