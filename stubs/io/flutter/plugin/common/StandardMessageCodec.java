// Stand-in for the Flutter engine's API (the host program, not to be had here): the codec of creation params.
package io.flutter.plugin.common;

/**
 * Has no encode or decode methods here, unlike Flutter's codec.
 */
public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
