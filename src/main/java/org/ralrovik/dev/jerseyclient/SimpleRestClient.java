/*
 * Every request starts from one base WebTarget that already carries Basic authentication, is sent,
 * and then goes to read. read turns a status outside the 2xx family into FineRuntimeException
 * carrying the response body. Otherwise it converts the body with the translator. An empty body
 * yields null rather than a parse, so every method can return null.
 */
package org.ralrovik.dev.jerseyclient;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.Response;
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;
import org.ralrovik.dev.common.exceptions.FineRuntimeException;
import org.ralrovik.dev.jackson.YakJacksonTranslator;

/** A Jersey client on one API URL, with HTTP Basic credentials on every request. */
public class SimpleRestClient {

   private final YakJacksonTranslator translator;
   private final WebTarget target;

   public SimpleRestClient(YakJacksonTranslator translator, String apiUrl, String username, String password) {
      this.translator = translator;
      this.target = ClientBuilder.newClient().register(HttpAuthenticationFeature.basic(username, password))
            .target(apiUrl);
   }

   /** Each query parameter is given as "name=value"; the value is sent encoded. */
   public <T> T get(Class<T> type, String path, String... queryParams) {
      WebTarget request = target.path(path);
      for (String param : queryParams) {
         // The limit of 2 keeps any '=' inside the value, so "q=a=b" gives name "q" and value
         // "a=b". A parameter with no '=' has no pair[1] and throws
         // ArrayIndexOutOfBoundsException.
         String[] pair = param.split("=", 2);
         // URLEncoder writes a space as '+', so '+' is swapped for %20. A literal plus was already
         // encoded as %2B and is untouched. For example, "hi there & a=b" becomes
         // hi%20there%20%26%20a%3Db.
         String value = URLEncoder.encode(pair[1], StandardCharsets.UTF_8).replace("+", "%20");
         request = request.queryParam(pair[0], value);
      }
      return read(request.request().get(), json -> translator.fromJson(json, type));
   }

   public <T> List<T> getList(Class<T> type, String path) {
      return read(target.path(path).request().get(), json -> translator.fromJsonList(json, type));
   }

   public <T> T post(Class<T> type, String path, Object entity) {
      Response response = target.path(path).request().post(Entity.json(translator.toJson(entity)));
      return read(response, json -> translator.fromJson(json, type));
   }

   public <T> T post(Class<T> type, String path) {
      // Posts with a null entity, so no request body is sent.
      return read(target.path(path).request().post(null), json -> translator.fromJson(json, type));
   }

   private <T> T read(Response response, Function<String, T> reader) {
      // The body is read before the status check so that an error message can quote what the
      // server returned.
      String body = response.hasEntity() ? response.readEntity(String.class) : "";
      if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
         throw new FineRuntimeException("HTTP " + response.getStatus() + ": " + body);
      }
      // An empty body, as with 204 No Content, returns null without calling the reader.
      return body.isEmpty() ? null : reader.apply(body);
   }
}
