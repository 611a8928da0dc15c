package app.conversation.db;

import com.fenbevex.tusky.entity.Status;

import com.google.gson.reflect.TypeToken;

/**
 * Carries the type Status.Mention[] for decoding the s_mentions column.
 */
public final class MentionArrayType extends TypeToken<Status.Mention[]> {
}
