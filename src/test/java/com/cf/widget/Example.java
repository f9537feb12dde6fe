/*
 * Runnable walk-through that prints each step as the engine's work is done by hand. It registers
 * the plugin into a map, creates a banner and a MoveGroup inside an activity, and idles the
 * looper. It then opens a PrivateDialog, drives its WebView client and JavaScript bridge, and
 * clicks OK. Every step prints its result to standard out.
 */
package com.cf.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cf.utils.MResources;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

/** The start: does the Flutter engine's part for the plug-in. Run with mvn test -Dtest=Example. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Sends android.util.Log output to the console, so plugin logging appears next to the
        // prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        Map<String, PlatformViewFactory> registry = new HashMap<>();
        // The binding gets a null messenger; its registry lambda only stores factories by id.
        new AdViewPlugin().onAttachedToEngine(new FlutterPluginBinding(null, (id, f) -> registry.put(id, f) == null));
        System.out.println("registered: " + registry.keySet());

        Map<String, Object> params = new HashMap<>();
        params.put("type", AdView.TYPE_BANNER);
        params.put("width", 320);
        params.put("height", 50);
        // This id must match the one AdViewPlugin registers; otherwise get returns null and create
        // throws NullPointerException.
        PlatformView adView = registry.get("plugins.flutter.io/ad_platform_view").create(activity, 1, params);
        root.addView(adView.getView());
        MoveGroup group = new MoveGroup(activity);
        group.addView(new TextView(activity));
        root.addView(group, new FrameLayout.LayoutParams(100, 100));
        // Runs queued main-looper tasks, so layout and posted work are finished before the views
        // are printed.
        ShadowLooper.idleMainLooper();
        System.out.println("activity shows " + root.getChildCount() + " views: " + adView.getView() + ", " + group);

        // With false as the second argument the reject button stays shown; the URL is the page the
        // dialog's WebView loads.
        PrivateDialog dialog = new PrivateDialog(activity, false, "Privacy policy", "https://example.com/privacy");
        dialog.setCallback(new PrivateDialog.Callback() {
            public void onSucceed() {
                System.out.println("callback: onSucceed");
            }

            public void onFail() {
                System.out.println("callback: onFail");
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        // The view ids come from MResources because the dialog's layout is looked up by name.
        ShadowWebView webView = shadowOf((WebView) dialog.findViewById(MResources.getId(activity, "wv_content")));
        System.out.println("dialog showing: " + dialog.isShowing() + ", page: " + webView.getLastLoadedUrl());
        // getInfos answers only after onPageStarted reports a page on the policy URL's own scheme,
        // host and port; for any other page it returns {}.
        webView.getWebViewClient().onPageStarted(null, webView.getLastLoadedUrl(), null);
        Object bridge = webView.getJavascriptInterface("CfJSInterface");
        System.out.println("getInfos(): " + ((PrivateDialog.CfJavaScriptInterface) bridge).getInfos());
        // OK calls onSucceed and dismisses the dialog, so the last line prints false.
        dialog.findViewById(MResources.getId(activity, "btn_ok")).performClick();
        System.out.println("after btn_ok, dialog showing: " + dialog.isShowing());
    }
}
