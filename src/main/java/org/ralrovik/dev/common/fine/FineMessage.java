/*
 * Pairs a text with an ordered list of traits and compares by value, so two messages are equal
 * only when texts and traits match in the same order.
 */
package org.ralrovik.dev.common.fine;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A message's text with zero or more traits. */
public class FineMessage {

  private final String text;
  private final List<String> traits;

  public FineMessage(String text, String... traits) {
    this.text = text;
    this.traits = Arrays.asList(traits);
  }

  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FineMessage)) { return false; }
    FineMessage that = (FineMessage) o;
    // Objects.equals lets two null texts count as equal.
    return Objects.equals(text, that.text) && traits.equals(that.traits);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, traits);
  }
}
