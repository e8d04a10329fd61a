// Stand-in for the demo app's HTTP API, not part of this project: serves the gateway's paths.
package org.ralrovik.demo.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.NoSuchElementException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.joda.time.LocalDate;
import org.ralrovik.demo.common.app.domain.Account;
import org.ralrovik.dev.jackson.YakJacksonTranslator;
import org.ralrovik.dev.jackson.test.FreeBird;

public class DemoAppStub {

   private final YakJacksonTranslator translator = new YakJacksonTranslator();
   private final String username;
   private final String authorization;
   private final HttpServer server;

   /** Starts serving at once; port 0 takes any free one. */
   public DemoAppStub(int port, String username, String password) throws IOException {
      this.username = username;
      this.authorization = "Basic " + Base64.getEncoder()
            .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
      this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/", this::handle);
      server.start();
   }

   public String getUrl() {
      return "http://127.0.0.1:" + server.getAddress().getPort();
   }

   private void handle(HttpExchange exchange) throws IOException {
      int status = 200;
      String body;
      try {
         if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            body = "Unauthorized";
         } else {
            body = answer(exchange);
         }
      } catch (NoSuchElementException e) {
         status = 404;
         body = e.getMessage();
      } catch (IllegalArgumentException e) {
         status = 400;
         body = e.getMessage();
      }
      byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(body == null ? 204 : status, body == null ? -1 : bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
   }

   /** The JSON answer to a request, or null for none. */
   private String answer(HttpExchange exchange) throws IOException {
      String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
      String[] parts = route.split("/");
      if (route.matches("GET /account/[^/]+")) {
         if (!parts[2].equals(username)) {
            throw new NoSuchElementException("No account " + parts[2]);
         }
         return translator.toJson(new Account(username));
      }
      if (route.matches("GET /date/[^/]+/month-of-year")) {
         return translator.toJson(LocalDate.parse(parts[2]).getMonthOfYear());
      }
      if (route.matches("GET /date/[^/]+/dates-in-month")) {
         LocalDate date = LocalDate.parse(parts[2]);
         List<LocalDate> dates = new ArrayList<>();
         for (LocalDate day = date.withDayOfMonth(1); day.getMonthOfYear() == date.getMonthOfYear();
               day = day.plusDays(1)) {
            dates.add(day);
         }
         return translator.toJson(dates);
      }
      if (route.equals("GET /free-bird")) {
         String message = null;
         for (String param : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (param.startsWith("firstMessage=")) {
               message = URLDecoder.decode(param.substring("firstMessage=".length()), StandardCharsets.UTF_8);
            }
         }
         return translator.toJson(new FreeBird(message));
      }
      if (route.equals("POST /free-bird")) {
         String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
         return translator.toJson(translator.fromJson(posted, FreeBird.class));
      }
      if (route.equals("POST /null-bird")) {
         return null;
      }
      throw new NoSuchElementException("No route " + route);
   }

   /** Arguments: port, username, password. */
   public static void main(String[] args) throws IOException {
      System.out.println(new DemoAppStub(Integer.parseInt(args[0]), args[1], args[2]).getUrl());
   }
}
