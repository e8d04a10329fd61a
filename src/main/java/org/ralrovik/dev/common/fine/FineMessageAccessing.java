package org.ralrovik.dev.common.fine;

/** Something that carries a set of messages. */
public interface FineMessageAccessing {

  /**
   * FineRuntimeException reads this from a cause to copy its messages.
   */
  FineMessageSet getMessageSet();
}
