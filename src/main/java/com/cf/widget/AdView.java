/*
 * Serves a Flutter platform view whose view is one transparent FrameLayout container, which other
 * code fills through addView. The constructor sizes and anchors that container and reads the
 * creation parameters. getActivity walks the context chain to reach the hosting Activity, which
 * the constructor uses to read display metrics.
 */
package com.cf.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cf.utils.DpPxUtils;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class AdView implements PlatformView {
    private Context context;
    FrameLayout containLayout;
    private int viewId;
    public final static int TYPE_BANNER = 1;
    public final static int TYPE_XINXI = 2;
    @Override
    public View getView() {
        return containLayout;
    }
    public AdView(Context context, int id, Map<String, Object> creationParams) {
        this.context = context;
        viewId=id;
        containLayout=new FrameLayout(context);
        // Full width, with height following the content, and anchored to the bottom of the parent.
        FrameLayout.LayoutParams ll=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        ll.gravity= Gravity.BOTTOM;
        containLayout.setLayoutParams(ll);
        containLayout.setBackgroundColor(Color.TRANSPARENT);
        // Keeps at least 60 dp of height even while empty, converted to pixels for this display.
        containLayout.setMinimumHeight(DpPxUtils.dp2Px(context,60));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity(containLayout).
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The map must hold integer "type", "width" and "height" entries, with width and height in
        // dp. A missing entry fails the cast and no view is built.
        int type=(int)creationParams.get("type");
        int adWidth=DpPxUtils.dp2Px(context,(int)creationParams.get("width"));
        int adHeight=DpPxUtils.dp2Px(context,(int)creationParams.get("height"));
        Log.v("gmad","adview is "+type);
    }

    public Activity getActivity(View view) {
        Context mContext = view.getContext();

        // Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain
        // ends without one.
        while (mContext instanceof ContextWrapper) {
            if (mContext instanceof Activity) {
                return (Activity) mContext;
            }
            mContext = ((ContextWrapper) mContext).getBaseContext();

        }
        return null;

    }

    public void addView(View view){
        if(containLayout!=null)containLayout.addView(view);
    }

    @Override
    public void dispose() {

    }
}
