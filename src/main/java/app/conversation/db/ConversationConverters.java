/*
 * Decodes a stored JSON array of emojis into a list with Gson, using a TypeToken so the element
 * type survives erasure.
 */
package app.conversation.db;

import com.fenbevex.tusky.entity.Emoji;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Turns the JSON columns of ConversationEntity into values.
 */
public final class ConversationConverters {
    public final Gson gson = new Gson();

    public List<Emoji> jsonToEmojiList(String json) {
        // A new TypeToken is made on each call; null JSON text decodes to null, not an empty list.
        return gson.fromJson(json, new TypeToken<List<Emoji>>() { }.getType());
    }
}
