// Stand-in for the Flutter engine's API (the host program, not to be had here): makes platform views.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The constructor drops the codec and getCreateArgsCodec is absent; Flutter's factory keeps the
 * codec.
 */
public abstract class PlatformViewFactory {
    /** @param createArgsCodec what the engine decodes creation params with; the host hands them in decoded */
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
