/*
 * Keeps messages in order in a package-visible list that FineMessageSetBuilder reads when merging
 * sets; sets with equal lists are equal.
 */
package org.ralrovik.dev.common.fine;

import java.util.List;
import java.util.stream.Collectors;

/** Messages in order; built by FineMessageSetBuilder. */
public class FineMessageSet {

  final List<FineMessage> messages;

  FineMessageSet(List<FineMessage> messages) {
    this.messages = messages;
  }

  public String toString(String separator) {
    // Joins only the texts and drops the traits, so an empty set gives an empty string.
    return messages.stream().map(FineMessage::getText).collect(Collectors.joining(separator));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FineMessageSet && messages.equals(((FineMessageSet) o).messages);
  }

  @Override
  public int hashCode() {
    return messages.hashCode();
  }
}
