/*
 * Gson type token for decoding a JSON array into an ArrayList of Attachment.
 */
package app.conversation.db;

import com.fenbevex.tusky.entity.Attachment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AttachmentListType extends TypeToken<ArrayList<Attachment>> {
}
