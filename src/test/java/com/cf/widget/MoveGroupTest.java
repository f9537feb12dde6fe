/*
 * Tests that MoveGroup, placed in a FrameLayout by its margins, follows a touch drag by shifting
 * its left and top margins. The test also checks that the margins are clamped so the group stays
 * on screen. It checks that children keep touches until a move is large enough for the group to
 * intercept.
 */
package com.cf.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoveGroupTest {
    MoveGroup group;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        group = new MoveGroup(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 80);
        lp.leftMargin = 50;
        lp.topMargin = 60;
        root.addView(group, lp);
        activity.setContentView(root);
        // Idling the looper lets layout run, so getLeft reflects the 50-pixel left margin.
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private FrameLayout.LayoutParams margins() {
        return (FrameLayout.LayoutParams) group.getLayoutParams();
    }

    @Test
    public void dragMovesMarginsWithinScreen() {
        assertEquals(50, group.getLeft());
        group.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // The finger's movement is added to the margins: down at (10,10) and move to (40,50) gives
        // 50+30=80 and 60+40=100.
        group.onTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 50));
        assertEquals(80, margins().leftMargin);
        assertEquals(100, margins().topMargin);

        // A huge negative move would push the margins below zero, so they are clamped at 0.
        group.onTouchEvent(event(MotionEvent.ACTION_MOVE, -1000, -1000));
        assertEquals(0, margins().leftMargin);
        assertEquals(0, margins().topMargin);

        group.onTouchEvent(event(MotionEvent.ACTION_MOVE, 5000, 5000));
        // The far limits are screenWidth minus the 100-pixel width and screenHeight minus the
        // 80-pixel height, which keeps the whole group on screen.
        assertEquals(group.screenWidth - 100, margins().leftMargin);
        assertEquals(group.screenHeight - 80, margins().topMargin);
    }

    @Test
    public void interceptsOnceMovedFivePixels() {
        // DOWN returns false, so the children still receive the start of the press.
        assertFalse(group.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));
        assertFalse(group.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 14, 14)));
        // A move of 4 pixels on each axis stays with the children, but a 5-pixel vertical move
        // hands the gesture to the group.
        assertTrue(group.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 15)));
    }
}
