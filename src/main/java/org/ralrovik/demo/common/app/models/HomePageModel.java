/*
 * Bundles an account, a message and a client id, each fixed at construction and returned unchanged
 * by its own getter; null values pass through as given.
 */
package org.ralrovik.demo.common.app.models;

import org.ralrovik.demo.common.app.domain.Account;

public class HomePageModel {

    private final Account account;
    private final String message;
    private final String clientId;

    /**
     * Assignment order here has no effect, since no field depends on another.
     */
    public HomePageModel(Account account, String message, String clientId) {
        this.message = message;
        this.account = account;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public Account getAccount() {
        return account;
    }

    public String getMessage() {
        return this.message;
    }

}
