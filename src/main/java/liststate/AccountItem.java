/*
 * Immutable pair of an entity.Account and a flag saying whether it belongs.
 */
package liststate;

import entity.Account;

/**
 * One entry of the screen, marked by whether it belongs.
 */
public final class AccountItem {
    public final Account account;
    public final boolean member;

    public AccountItem(Account account, boolean member) {
        this.account = account;
        this.member = member;
    }
}
