/*
 * Starts one DemoAppStub for the whole class and a gateway with matching credentials. It checks
 * each gateway call against the stub's answers. It also checks that HTTP errors surface as
 * FineRuntimeException with messages starting with the status code.
 */
package org.ralrovik.demo.gateway;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.ralrovik.demo.stubs.DemoAppStub;
import org.ralrovik.dev.common.exceptions.FineRuntimeException;
import org.ralrovik.dev.jackson.test.FreeBird;

public class DemoAppGatewayTest {

   private static DemoAppStub stub;
   private static DemoAppGateway gateway;

   @BeforeClass
   public static void start() throws IOException {
      // Port 0 lets the stub take any free port, and getUrl reports the one chosen.
      stub = new DemoAppStub(0, "alice", "secret");
      gateway = new DemoAppGateway(stub.getUrl(), "alice", "secret");
   }

   @Test
   public void account() {
      assertEquals("alice", gateway.getAccount("alice").getUsername());
   }

   @Test
   public void dates() {
      LocalDate day = new LocalDate(2024, 2, 10);
      assertEquals(2, gateway.getMonthOfYear(day));
      List<LocalDate> dates = gateway.getDatesInMonth(day);
      // February 2024 has 29 days, so the list runs from the 1st at index 0 to the 29th at index
      // 28.
      assertEquals(29, dates.size());
      assertEquals(new LocalDate(2024, 2, 1), dates.get(0));
      assertEquals(new LocalDate(2024, 2, 29), dates.get(28));
   }

   @Test
   public void birds() {
      // The space, '&' and '=' in the message must survive query encoding on the client and
      // decoding in the stub.
      assertEquals("hi there & a=b", gateway.getFreeBird("hi there & a=b").getFirstMessage());
      assertNull(gateway.getFreeBird(null).getFirstMessage());
      assertEquals("posted", gateway.postFreeBird(new FreeBird("posted")).getFirstMessage());
      assertNull(gateway.nullBird());
   }

   @Test
   public void errorsThrow() {
      // Same user with a wrong password, so the stub's Authorization check answers 401.
      DemoAppGateway wrongPassword = new DemoAppGateway(stub.getUrl(), "alice", "wrong");
      assertTrue(assertThrows(FineRuntimeException.class, () -> wrongPassword.getAccount("alice"))
            .getMessage().startsWith("HTTP 401"));
      // Correct credentials but another username, which the stub answers with 404.
      assertTrue(assertThrows(FineRuntimeException.class, () -> gateway.getAccount("bob"))
            .getMessage().startsWith("HTTP 404"));
   }
}
