/*
 * Holds a track's properties in public mutable fields. The numeric fields start at -1, except
 * roleFlags at 0; the text fields start null.
 */
package app.media.common;

/**
 * The properties of one track; -1 marks an unknown number.
 */
public class Format {
    public String label;
    public String language;
    public int roleFlags;
    public int bitrate = -1;
    public String codecs;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
}
