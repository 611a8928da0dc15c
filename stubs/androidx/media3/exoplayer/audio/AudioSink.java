// Stand-in for the player library's AudioSink and its AudioTrackConfig, the audio track configuration.
package androidx.media3.exoplayer.audio;

/**
 * Empty, unlike media3's interface and config.
 */
public interface AudioSink {
    final class AudioTrackConfig {
    }
}
