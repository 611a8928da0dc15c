/*
 * Checks the track names that TrackNameFormatter builds from a Format, using real application
 * resources so the localized strings resolve. Each case fills a few Format fields through a small
 * builder and compares the whole name. The cases cover role, size and bitrate parts for video,
 * language and channel parts for audio and text, and how the type is inferred when no MIME type is
 * given. They also cover the label and "Unknown" fallbacks.
 */
package app.ui.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.common.Format;

@RunWith(RobolectricTestRunner.class)
public class TrackNameFormatterTest {
    private final TrackNameProvider names = new TrackNameFormatter(RuntimeEnvironment.getApplication().getResources());

    /**
     * Sets only MIME type, codecs and channel count; each test then sets whatever other fields its
     * case needs.
     */
    private static Format format(String mimeType, String codecs, int channels) {
        Format format = new Format();
        format.sampleMimeType = mimeType;
        format.codecs = codecs;
        format.channelCount = channels;
        return format;
    }

    @Test
    public void namesVideoAudioAndOtherTracks() {
        Format video = format("video/avc", null, -1);
        // Flags 2 and 8 together yield both role names, in that order, ahead of the size and the
        // bitrate; 1500000 bps prints with two decimals as 1.50 Mbps.
        video.roleFlags = 2 | 8;
        video.width = 1920;
        video.height = 1080;
        video.bitrate = 1500000;
        assertEquals("Alternate, Commentary, 1920 × 1080, 1.50 Mbps", names.getTrackName(video));
        Format audio = format("audio/mp4a-latm", null, 6);
        audio.language = "fr";
        // Six channels are named "5.1 surround sound", after the language.
        assertEquals("French, 5.1 surround sound", names.getTrackName(audio));
        Format text = format("text/vtt", null, -1);
        text.language = "es";
        text.roleFlags = 64;
        assertEquals("Spanish, CC", names.getTrackName(text));
    }

    @Test
    public void infersTypeFromCodecsThenProperties() {
        // With no MIME type, the video codec in the comma list decides the type despite the two
        // channels, so the name is the frame size; dropping that codec leaves audio, named by its
        // channel count.
        Format codecs = format(null, "mp4a.40.2 , avc1.64001F", 2);
        codecs.width = 640;
        codecs.height = 360;
        assertEquals("640 × 360", names.getTrackName(codecs));
        codecs.codecs = "mp4a.40.2";
        assertEquals("Stereo", names.getTrackName(codecs));
        // Nothing but height and bitrate are set; 250000 bps prints as 0.25 Mbps and no size part
        // appears.
        Format sized = format(null, null, -1);
        sized.height = 720;
        sized.bitrate = 250000;
        assertEquals("0.25 Mbps", names.getTrackName(sized));
        // A codec string that names no known type does not decide; the sample rate then marks it
        // as audio with one channel.
        Format sampled = format(null, "unknown", 1);
        sampled.sampleRate = 44100;
        assertEquals("Mono", names.getTrackName(sampled));
    }

    @Test
    public void channelNamesLabelAndUnknownFallback() {
        // Three channels fall outside the named layouts and get the generic surround name.
        assertEquals("Surround sound", names.getTrackName(format("audio/opus", null, 3)));
        Format labelled = format("audio/opus", null, 0);
        // The language "und" adds no language part, so the label alone is the name.
        labelled.language = "und";
        labelled.label = "Director";
        assertEquals("Director", names.getTrackName(labelled));
        // With no type, channels, language or label, the fallback name is "Unknown".
        assertEquals("Unknown", names.getTrackName(format(null, null, -1)));
    }
}
