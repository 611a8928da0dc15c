/*
 * Loads every stored login once, at construction, and picks the active one; save writes back only
 * the account's notification types, keyed by its id.
 */
package app.conversation.db;

import dao.AccountDao;

import java.util.List;

/**
 * The accounts the user is logged in with, and the active one, as the database holds them.
 */
public class AccountStore {
    public final AccountDao accountDao;
    public final List<Credentials> accounts;
    public Credentials activeCredentials;

    public AccountStore(AccountDao accountDao) {
        this.accountDao = accountDao;
        accounts = accountDao.loadAll();
        // The loop never stops early, so if several rows are active the last wins; with none,
        // activeCredentials stays null.
        for (Credentials account : accounts) {
            if (account.isActive) {
                activeCredentials = account;
            }
        }
    }

    public void save(Credentials account) {
        accountDao.updateNotificationsFilter(account.id, account.notificationTypes);
    }
}
