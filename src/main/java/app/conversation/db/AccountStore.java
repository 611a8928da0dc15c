package app.conversation.db;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts the user is logged in with, and the active one.
 */
public class AccountStore {
    public final List<Credentials> accounts = new ArrayList<>();
    public Credentials activeCredentials;

    public void save(Credentials account) {
        if (!accounts.contains(account)) {
            accounts.add(account);
        }
    }
}
