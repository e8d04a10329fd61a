/*
 * Immutable carrier of one message, built by Jackson from the firstMessage property; a missing or
 * null property leaves it null.
 */
package org.ralrovik.dev.jackson.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** What /free-bird carries. */
public class FreeBird {

   private final String firstMessage;

   @JsonCreator
   public FreeBird(@JsonProperty("firstMessage") String firstMessage) {
      this.firstMessage = firstMessage;
   }

   public String getFirstMessage() {
      return firstMessage;
   }
}
