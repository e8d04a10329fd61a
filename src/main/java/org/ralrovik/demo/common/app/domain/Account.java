/*
 * Immutable holder of a username, which Jackson builds from a JSON object's username property
 * through the annotated constructor.
 */
package org.ralrovik.demo.common.app.domain;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A user's account. */
public class Account {

    private final String username;

    @JsonCreator
    public Account(@JsonProperty("username") String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

}
