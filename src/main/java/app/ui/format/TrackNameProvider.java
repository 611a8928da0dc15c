/*
 * A single method that takes a Format and returns the String to display.
 */
package app.ui.format;

import app.media.common.Format;

/**
 * Names a track for display.
 */
public interface TrackNameProvider {
    String getTrackName(Format format);
}
