/*
 * Checks that FineRuntimeException keeps its messages as a FineMessageSet of text plus traits and
 * takes its summary and message from that text. Its equality and hash code follow the message set.
 */
package org.ralrovik.dev.common.exceptions;

import static org.junit.Assert.*;

import org.junit.Test;
import org.ralrovik.dev.common.fine.FineMessage;
import org.ralrovik.dev.common.fine.FineMessageSetBuilder;

public class FineRuntimeExceptionTest {

  @Test
  public void carriesItsMessages() {
    FineRuntimeException e = new FineRuntimeException("boom", "T1", "T2");
    assertEquals("boom", e.getSummary());
    assertEquals(new FineMessageSetBuilder().withMessage(new FineMessage("boom", "T1", "T2")).build(),
        e.getMessageSet());
    // Wrapping one exception in another carries over the inner exception's message set.
    assertEquals(e.getMessageSet(), new FineRuntimeException(e).getMessageSet());
    // An exception built with no arguments still has a non-null summary.
    assertEquals("", new FineRuntimeException().getSummary());
    assertEquals("boom", new FineRuntimeException("boom", (Throwable) null, "T").getMessage());
  }

  @Test
  public void equalsByMessageSet() {
    FineRuntimeException one = new FineRuntimeException(new FineMessageSetBuilder().withTraits("a", "T").build());
    FineRuntimeException two = new FineRuntimeException(new FineMessageSetBuilder().withTraits("a", "T").build());
    assertEquals(one, two);
    assertEquals(one.hashCode(), two.hashCode());
    // Dropping the trait changes the message set, so the exceptions differ.
    assertNotEquals(one, new FineRuntimeException(new FineMessageSetBuilder().withTraits("a").build()));
  }
}
