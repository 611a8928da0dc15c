package app.conversation.db;

import app.conversation.ConversationAccountEntity;

import java.util.List;

/**
 * Carries the type argument List<? extends ConversationAccountEntity> for decoding the accounts
 * column.
 */
public final class ConversationAccountListType extends q8.a_2<List<? extends ConversationAccountEntity>> {
}
