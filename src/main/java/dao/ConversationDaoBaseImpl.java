/*
 * ConversationDaoBase implementation; the constructor receives the app database and keeps no
 * reference to it.
 */
package dao;

import com.fenbevex.tusky.db.AppDatabase;

/**
 * The ConversationDaoBase over the app's database.
 */
public final class ConversationDaoBaseImpl implements ConversationDaoBase {
    public ConversationDaoBaseImpl(AppDatabase appDatabase) {
    }
}
