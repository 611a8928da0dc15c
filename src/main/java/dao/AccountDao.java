/*
 * Account table access: load all credentials, or set one account's notification filter by id.
 */
package dao;

import app.conversation.db.Credentials;

import java.util.ArrayList;

/**
 * Database access of this kind; AppDatabase hands out one.
 */
public interface AccountDao {
    ArrayList<Credentials> loadAll();

    void updateNotificationsFilter(long id, String notificationsFilter);
}
