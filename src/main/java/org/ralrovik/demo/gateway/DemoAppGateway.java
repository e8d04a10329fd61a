/*
 * Wraps a remote demo API as typed Java calls: every method goes through one SimpleRestClient,
 * built once with a YakJacksonTranslator and the given credentials, adding a resource path to the
 * API URL and returning the reply as the requested type.
 */
package org.ralrovik.demo.gateway;

import java.util.List;

import org.ralrovik.demo.common.app.domain.Account;
import org.ralrovik.dev.jackson.YakJacksonTranslator;
import org.ralrovik.dev.jackson.test.FreeBird;
import org.ralrovik.dev.jerseyclient.SimpleRestClient;
import org.joda.time.LocalDate;

public class DemoAppGateway {

   private SimpleRestClient client;

   public DemoAppGateway(String apiUrl, String username, String password) {
      this.client = new SimpleRestClient(new YakJacksonTranslator(), apiUrl, username, password);
   }

   public Account getAccount(String username) {
      return client.get(Account.class, "/account/" + username);
   }

   /**
    * The date goes into the path through LocalDate.toString, which Joda renders in ISO
    * year-month-day form.
    */
   public int getMonthOfYear(LocalDate localDate) {
      return client.get(Integer.class, "/date/" + localDate + "/month-of-year");
   }

   public List<LocalDate> getDatesInMonth(LocalDate localDate) {
      return client.getList(LocalDate.class, "/date/" + localDate + "/dates-in-month");
   }

   public FreeBird getFreeBird(String firstMessage) {
      // A null message sends the request with no firstMessage parameter at all.
      if (firstMessage == null) {
         return client.get(FreeBird.class, "/free-bird");
      }
      return client.get(FreeBird.class, "/free-bird", "firstMessage=" + firstMessage);
   }

   public FreeBird postFreeBird(FreeBird freeBird) {
      return client.post(FreeBird.class, "/free-bird", freeBird);
   }
   
   public FreeBird nullBird() {
      return client.post(FreeBird.class, "/null-bird");
   }
}
