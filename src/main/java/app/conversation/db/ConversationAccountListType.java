/*
 * Gson type token for a List of ConversationAccountEntity, used to decode the conversation's
 * accounts column.
 */
package app.conversation.db;

import app.conversation.ConversationAccountEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ConversationAccountListType extends TypeToken<List<? extends ConversationAccountEntity>> {
}
