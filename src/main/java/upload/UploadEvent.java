/*
 * An immutable value that is built only through its two factories.
 */
package upload;

/**
 * What an upload reports: a percentage while it runs, then the id the server gave the media.
 */
public final class UploadEvent {
    public final int percentage;
    public final String mediaId;

    private UploadEvent(int percentage, String mediaId) {
        this.percentage = percentage;
        this.mediaId = mediaId;
    }

    public static UploadEvent progress(int percentage) {
        // Progress events carry no media id. A finished event always reports 100, whatever the
        // last progress event said.
        return new UploadEvent(percentage, null);
    }

    public static UploadEvent finished(String mediaId) {
        return new UploadEvent(100, mediaId);
    }
}
