/*
 * Registers the ad view factory when the plugin attaches to a Flutter engine, so Dart code can
 * embed the view by its type string.
 */
package com.cf.widget;

import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class AdViewPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Log.v("gmad","onAttachedToEngine");
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // The Dart side must request exactly this view type string to get an AdView.
        binding.getPlatformViewRegistry().
                registerViewFactory(
                        "plugins.flutter.io/ad_platform_view", new AdViewFactory(messenger));

    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Log.v("gmad","onDetachedFromEngine");
    }
}
