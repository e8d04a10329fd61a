/*
 * Wraps one shared ObjectMapper that writes any object as JSON and reads JSON back as one object
 * or as a typed list. Jackson's checked processing exceptions are rethrown as
 * UncheckedIOException, so callers need no try blocks.
 */
package org.ralrovik.dev.jackson;

import java.io.UncheckedIOException;
import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;

/** JSON on Jackson, with joda dates as ISO text. */
public class YakJacksonTranslator {

   /**
    * With the Joda module and timestamp writing disabled, a Joda LocalDate is written as an ISO
    * string such as "2024-02-10" rather than in numeric form.
    */
   private final ObjectMapper mapper = new ObjectMapper().registerModule(new JodaModule())
         .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

   public String toJson(Object value) {
      try {
         return mapper.writeValueAsString(value);
      } catch (JsonProcessingException e) {
         throw new UncheckedIOException(e);
      }
   }

   public <T> T fromJson(String json, Class<T> type) {
      return read(json, mapper.constructType(type));
   }

   public <T> List<T> fromJsonList(String json, Class<T> type) {
      // The element type goes into a constructed collection type because List.class alone would
      // leave the elements untyped.
      return read(json, mapper.getTypeFactory().constructCollectionType(List.class, type));
   }

   private <T> T read(String json, JavaType type) {
      try {
         return mapper.readValue(json, type);
      } catch (JsonProcessingException e) {
         throw new UncheckedIOException(e);
      }
   }
}
