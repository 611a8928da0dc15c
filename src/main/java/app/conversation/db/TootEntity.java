/*
 * Holds a post saved under its uid to send later: its text, media urls and descriptions, content
 * warning, reply target, visibility and formatting syntax, all set once by the constructor. The
 * nested TootConverters offers one static Gson shared by every caller.
 */
package app.conversation.db;

import com.fenbevex.tusky.entity.Status;
import com.google.gson.Gson;

/**
 * A toot saved to send later, keyed by uid.
 */
public final class TootEntity {
    public final int uid;
    public final String text;
    public final String urls;
    public final String descriptions;
    public final String contentWarning;
    public final String inReplyToId;
    /**
     * The reply target's text and username are kept with the draft along with its id.
     */
    public final String inReplyToText;
    public final String inReplyToUsername;
    public final Status.Visibility visibility;
    public final String formattingSyntax;

    public TootEntity(int uid, String text, String urls, String descriptions, String contentWarning, String inReplyToId,
            String inReplyToText, String inReplyToUsername, Status.Visibility visibility, String formattingSyntax) {
        this.uid = uid;
        this.text = text;
        this.urls = urls;
        this.descriptions = descriptions;
        this.contentWarning = contentWarning;
        this.inReplyToId = inReplyToId;
        this.inReplyToText = inReplyToText;
        this.inReplyToUsername = inReplyToUsername;
        this.visibility = visibility;
        this.formattingSyntax = formattingSyntax;
    }

    /** Turns the JSON columns of TootEntity into values. */
    public static final class TootConverters {
        /**
         * A single static instance, shared by every use of the converters.
         */
        public static final Gson gson = new Gson();
    }
}
