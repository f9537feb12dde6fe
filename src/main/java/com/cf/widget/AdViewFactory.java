/*
 * Builds one AdView for each platform view Flutter creates, handing it the decoded creation
 * arguments.
 */
package com.cf.widget;

import android.content.Context;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class AdViewFactory extends PlatformViewFactory {

    public AdViewFactory(BinaryMessenger messenger) {
        // StandardMessageCodec decodes the creation params, so a map sent from Dart arrives here
        // as a Map.
        super(StandardMessageCodec.INSTANCE);
        Log.v("gmad","AdViewFactory");
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        Log.v("gmad","create");
        // Unchecked cast: args is whatever the Dart side sent, and AdView expects it to be a map.
        final Map<String, Object> creationParams = (Map<String, Object>) args;
        return new AdView(context, id,creationParams);
    }
}
