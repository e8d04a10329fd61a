package org.ralrovik.dev.common.exceptions;

import org.ralrovik.dev.common.fine.FineMessage;
import org.ralrovik.dev.common.fine.FineMessageAccessing;
import org.ralrovik.dev.common.fine.FineMessageSet;
import org.ralrovik.dev.common.fine.FineMessageSetBuilder;

public class FineRuntimeException extends RuntimeException implements FineMessageAccessing {

  private final FineMessageSet messageSet;

  public FineRuntimeException() {
    // Use an empty set rather than null so getMessageSet() and getSummary() always have a set to
    // work on.
    this.messageSet = FineMessageSetBuilder.empty();
  }

  /**
   * Create a new instance.
   *
   * @param message The top level description of what went wrong, but without trait IDs.
   * @param traits  Zero or more traits to describe the exception.
   */
  public FineRuntimeException(String message, String... traits) {
    super(message);
    this.messageSet = new FineMessageSetBuilder().withTraits(message, traits).build();
  }

  /**
   * Create a new instance.
   *
   * @param cause  If available, the exception that caused this one.
   * @param traits Zero or more traits to describe the exception.
   */
  public FineRuntimeException(Throwable cause, String... traits) {
    super(cause);
    this.messageSet = toMsgSet(cause, traits);
  }

  /**
   * Create a new instance.
   *
   * @param message The top level description of what went wrong, but without trait IDs.
   * @param cause   If available, the exception that caused this one.
   * @param traits  Zero or more traits to describe the exception.
   */
  public FineRuntimeException(String message, Throwable cause, String... traits) {
    // The message reaches only getMessage(); the message set comes from the cause and traits, so
    // the message does not appear in it.
    super(message, cause);
    this.messageSet = toMsgSet(cause, traits);
  }

  /**
   * Create a new instance.
   *
   * @param message The top level rich description of what went wrong.
   */
  public FineRuntimeException(FineMessage message) {
    super(message.getText());
    this.messageSet = new FineMessageSetBuilder().withMessage(message).build();
  }

  /**
   * Create a new instance.
   *
   * @param message The top level rich description of what went wrong.
   */
  public FineRuntimeException(FineMessage message, String summary) {
    super(summary);

    this.messageSet = new FineMessageSetBuilder().withMessage(message).build();
  }

  /**
   * Create a new instance.
   *
   * @param cause   If available, the exception that caused this one.
   * @param message The top level rich description of what went wrong.
   */
  public FineRuntimeException(FineMessage message, Throwable cause) {
    super(message.getText(), cause);

    this.messageSet = new FineMessageSetBuilder().withMessage(message).build();
  }

  /**
   * Create a new instance.
   *
   * @param cause   If available, the exception that caused this one.
   * @param summary The top level short description of what went wrong.
   * @param message The top level rich description of what went wrong.
   */
  public FineRuntimeException(FineMessage message, String summary, Throwable cause) {
    super(summary, cause);

    this.messageSet = new FineMessageSetBuilder().withMessage(message).build();
  }


  /**
   * Create a new instance.
   *
   * @param messageSet The top level messages describing this exception.
   */
  public FineRuntimeException(FineMessageSet messageSet) {
    // Here getMessage() and getSummary() give the same text, because both join the set with "; ".
    super(messageSet.toString("; "));

    this.messageSet = new FineMessageSetBuilder().withSet(messageSet).build();
  }

  /**
   * Create a new instance.
   *
   * @param messageSet The top level messages describing this exception.
   * @param summary    The top level short description of what went wrong.
   */
  public FineRuntimeException(FineMessageSet messageSet, String summary) {
    super(summary);

    this.messageSet = new FineMessageSetBuilder().withSet(messageSet).build();
  }

  /**
   * Create a new instance.
   *
   * @param messageSet The top level messages describing this exception.
   * @param cause      If available, the exception that caused this one.
   */
  public FineRuntimeException(FineMessageSet messageSet, Throwable cause) {
    super(messageSet.toString("; "), cause);

    this.messageSet = new FineMessageSetBuilder().withSet(messageSet).build();
  }

  /**
   * Create a new instance.
   *
   * @param messageSet The top level messages describing this exception.
   * @param summary    The top level short description of what went wrong.
   * @param cause      If available, the exception that caused this one.
   */
  public FineRuntimeException(FineMessageSet messageSet, String summary, Throwable cause) {
    super(summary, cause);

    this.messageSet = new FineMessageSetBuilder().withSet(messageSet).build();
  }

  @Override
  public FineMessageSet getMessageSet() {
    return messageSet;
  }

  /**
   * Always built from the message set, so it can differ from getMessage() when a separate summary
   * was passed in.
   */
  public String getSummary() {
    return messageSet.toString("; ");
  }

  /**
   * Equality looks only at the message set: the cause, the summary text and the stack trace are
   * ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (!(o instanceof FineRuntimeException)) { return false; }

    FineRuntimeException that = (FineRuntimeException) o;

    return messageSet.equals(that.messageSet);

  }

  @Override
  public int hashCode() {
    int result = FineRuntimeException.class.getName().hashCode();
    result = 31 * result + messageSet.hashCode();
    return result;
  }

  /**
   * Builds the set from the cause alone: a cause implementing FineMessageAccessing has its
   * messages copied in, and traits are labelled with the cause's own message text. With no such
   * cause and no traits, the set is empty.
   */
  private static FineMessageSet toMsgSet(Throwable cause, String[] traits) {
    FineMessageSetBuilder builder = new FineMessageSetBuilder();
    if (cause instanceof FineMessageAccessing) {
      builder.withSet(((FineMessageAccessing) cause).getMessageSet());
    }
    // When traits are given, the cause's getMessage() supplies the text for them; with no cause
    // they have no text.
    if (traits.length > 0)
      builder.withTraits(cause == null ? null : cause.getMessage(), traits);

    return builder.build();

  }
}
