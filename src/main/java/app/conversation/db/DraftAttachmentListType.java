/*
 * Gson type token for a List of DraftAttachment, used when draft attachment JSON is decoded.
 */
package app.conversation.db;

import com.fenbevex.tusky.db.DraftAttachment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DraftAttachmentListType extends TypeToken<List<? extends DraftAttachment>> {
}
