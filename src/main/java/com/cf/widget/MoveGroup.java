/*
 * Provides a LinearLayout that the user can drag around the screen. onInterceptTouchEvent only
 * watches the gesture, so children still get taps. Once the finger moves at least 5 px, the
 * gesture is taken over, and onTouchEvent moves the view by rewriting its top and left margins,
 * clamped to the screen size. lastX and lastY hold the last raw pointer position and are shared by
 * both handlers.
 */
package com.cf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MoveGroup extends LinearLayout {
    int startX;
    int lastX, lastY;
    int left, top;
    int screenWidth;
    int screenHeight;
    private void init() {
        // Screen size is read once, at construction, and serves as the drag bounds.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public MoveGroup(Context context) {
        super(context);
        init();
    }

    public MoveGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they stay stable while the view
                // itself moves.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                startX = lastX;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // take over the gesture once it has moved far enough in any direction
                return Math.abs(dx) >= 5 || Math.abs(dy) >= 5;
        }
        // Down and the remaining actions fall through to the default handling, so children keep
        // receiving them.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                startX = lastX;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // Example: with left at 100 and the finger moving 30 px right, left becomes 130
                // and right also grows by 30.
                left = getLeft() + dx;
                int right = getRight() + dx;
                top = getTop() + dy;
                int bottom = getBottom() + dy;
                // Clamping keeps the view on screen. When one edge is cut, the opposite edge is
                // recomputed from the measured size, so the width and height are kept.
                if (left < 0) {
                    left = 0;
                    right = left + getMeasuredWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getMeasuredWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getMeasuredHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getMeasuredHeight();
                }
                // Position is applied through margins, so the parent must supply
                // MarginLayoutParams and place children by them.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
                margin.topMargin = top;
                margin.leftMargin = left;
                Log.v("kk", "movegroup_" + getLeft() + "_" + getTop());
                this.setLayoutParams(margin);
                // Resets the reference point, so each move applies only the change since the
                // previous event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }
        // Consumes every event, so the rest of the move stream keeps arriving here.
        return true;
    }

}
