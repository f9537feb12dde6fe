// Stand-in for the Flutter engine's API (the host program, not to be had here): the host's table of view factories.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
