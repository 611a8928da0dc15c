// Stand-in for the player library's ExtractorOutput: receives an extractor's tracks.
package extractors;

public interface ExtractorOutput {
    /** type: 1 audio, 2 video, 3 text, 4 image. */
    TrackOutput track(int id, int type);

    void endTracks();
}
