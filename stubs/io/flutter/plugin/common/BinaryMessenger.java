// Stand-in for the Flutter engine's API (the host program, not to be had here): the engine's message channel.
package io.flutter.plugin.common;

/**
 * Declares no methods here, unlike Flutter's send and setMessageHandler.
 */
public interface BinaryMessenger {
}
