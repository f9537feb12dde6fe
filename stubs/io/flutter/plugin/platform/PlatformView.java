// Stand-in for the Flutter engine's API (the host program, not to be had here): an Android view shown in Flutter.
package io.flutter.plugin.platform;

import android.view.View;

/**
 * Lacks Flutter's default hooks such as onFlutterViewAttached.
 */
public interface PlatformView {
    View getView();

    void dispose();
}
