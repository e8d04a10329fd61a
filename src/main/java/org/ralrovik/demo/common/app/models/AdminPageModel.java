/*
 * Holds a single account, set once in the constructor and returned unchanged by its getter.
 */
package org.ralrovik.demo.common.app.models;

import org.ralrovik.demo.common.app.domain.Account;

public class AdminPageModel {

    private final Account account;

    public AdminPageModel(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

}
