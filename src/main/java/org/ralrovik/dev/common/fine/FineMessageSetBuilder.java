/*
 * Collects messages into a mutable list, then copies them into a FineMessageSet on build, so later
 * additions leave sets already built unchanged.
 */
package org.ralrovik.dev.common.fine;

import java.util.ArrayList;
import java.util.List;

public class FineMessageSetBuilder {

  private final List<FineMessage> messages = new ArrayList<>();

  public static FineMessageSet empty() {
    return new FineMessageSet(List.of());
  }

  public FineMessageSetBuilder withTraits(String text, String... traits) {
    return withMessage(new FineMessage(text, traits));
  }

  public FineMessageSetBuilder withMessage(FineMessage message) {
    messages.add(message);
    return this;
  }

  public FineMessageSetBuilder withSet(FineMessageSet set) {
    messages.addAll(set.messages);
    return this;
  }

  public FineMessageSet build() {
    // List.copyOf gives an unmodifiable list and throws on a null element, so a null message added
    // earlier fails here.
    return new FineMessageSet(List.copyOf(messages));
  }
}
