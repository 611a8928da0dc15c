/*
 * Classifies MIME types by prefix and maps codec strings to media types through a fixed prefix
 * table. getTrackType tests audio, then video, then text, then image. getMediaMimeType normalises
 * the codec, cuts it at its first dot and returns the first table entry with that prefix.
 */
package app.media.common;

/**
 * Track types and media types of MIME types and codec strings.
 */
public final class MimeTypes {
    /**
     * Pairs of lower-case codec prefix and media type. Several prefixes share one type, such as
     * avc1 and avc3 for video/avc; the scan stops at the first matching prefix.
     */
    private static final String[][] CODECS = {
            {"avc1", "video/avc"}, {"avc3", "video/avc"}, {"hev1", "video/hevc"}, {"hvc1", "video/hevc"},
            {"vp08", "video/x-vnd.on2.vp8"}, {"vp8", "video/x-vnd.on2.vp8"}, {"vp09", "video/x-vnd.on2.vp9"},
            {"vp9", "video/x-vnd.on2.vp9"}, {"av01", "video/av01"}, {"mp4a", "audio/mp4a-latm"},
            {"ac-3", "audio/ac3"}, {"ec-3", "audio/eac3"}, {"opus", "audio/opus"}, {"vorbis", "audio/vorbis"},
            {"flac", "audio/flac"}, {"stpp", "application/ttml+xml"}, {"wvtt", "text/vtt"}};

    private MimeTypes() {
    }

    /** 1 audio, 2 video, 3 text, 4 image, -1 for anything else. */
    public static int getTrackType(String mimeType) {
        // Checked first because the startsWith calls below need a non-null string.
        if (mimeType == null) {
            return -1;
        }
        if (isAudio(mimeType)) {
            return 1;
        }
        if (isVideo(mimeType)) {
            return 2;
        }
        // Text means any text/ type plus TTML, whose prefix is application/. So
        // application/ttml+xml gives 3 and application/json falls through to -1.
        if (mimeType.startsWith("text/") || mimeType.equals("application/ttml+xml")) {
            return 3;
        }
        return mimeType.startsWith("image/") ? 4 : -1;
    }

    /** The media type of one codec string, such as "avc1.64001F", or null when unknown. */
    public static String getMediaMimeType(String codec) {
        // Trims and lower-cases first, so " AVC1.64001F" gives prefix avc1 and video/avc. A null
        // codec throws NullPointerException here.
        String name = codec.trim().toLowerCase();
        int dot = name.indexOf('.');
        // With no dot the whole name is the prefix, so "opus" gives audio/opus; "mp4a.40.2" is cut
        // at its first dot to mp4a.
        String prefix = dot == -1 ? name : name.substring(0, dot);
        for (String[] entry : CODECS) {
            if (entry[0].equals(prefix)) {
                return entry[1];
            }
        }
        return null;
    }

    /**
     * A case-sensitive prefix test. Unlike getTrackType it has no null check, so a null mimeType
     * throws.
     */
    public static boolean isAudio(String mimeType) {
        return mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType.startsWith("video/");
    }
}
