/*
 * Runs each gateway call once against the API named by the arguments and prints every result. The
 * message argument is reused for the query, posted and page-model calls, and both page models are
 * built from the one fetched account.
 */
package org.ralrovik.demo.example;

import org.joda.time.LocalDate;
import org.ralrovik.demo.common.app.domain.Account;
import org.ralrovik.demo.common.app.models.AdminPageModel;
import org.ralrovik.demo.common.app.models.HomePageModel;
import org.ralrovik.demo.gateway.DemoAppGateway;
import org.ralrovik.dev.jackson.test.FreeBird;

/** Arguments: apiUrl, username, password, a date (yyyy-mm-dd), a message. */
public class DemoAppGatewayExample {

   public static void main(String[] args) {
      DemoAppGateway gateway = new DemoAppGateway(args[0], args[1], args[2]);
      // Parsing before the first request means a malformed date stops the run before any output.
      LocalDate date = LocalDate.parse(args[3]);
      // Looks up the account of the same username whose credentials the gateway was given.
      Account account = gateway.getAccount(args[1]);
      System.out.println("account: " + account.getUsername());
      System.out.println("month of year: " + gateway.getMonthOfYear(date));
      System.out.println("dates in month: " + gateway.getDatesInMonth(date));
      System.out.println("free bird: " + gateway.getFreeBird(args[4]).getFirstMessage());
      System.out.println("free bird, no message: " + gateway.getFreeBird(null).getFirstMessage());
      System.out.println("posted bird: " + gateway.postFreeBird(new FreeBird(args[4])).getFirstMessage());
      System.out.println("null bird: " + gateway.nullBird());
      HomePageModel home = new HomePageModel(account, args[4], "example-client");
      System.out.println("home page: " + home.getMessage() + ", " + home.getClientId());
      System.out.println("admin page: " + new AdminPageModel(account).getAccount().getUsername());
   }
}
