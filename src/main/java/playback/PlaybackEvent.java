/*
 * An empty final class with no state or behavior.
 */
package playback;

public final class PlaybackEvent {
}
