/*
 * Provides one lazily built Gson, shared through a synchronized singleton holder. Its type-adapter
 * factory reads JSON null as an empty String and writes a null String back as JSON null. Every
 * other type goes to Gson's default adapters.
 */
package app.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHolder {
   public static GsonHolder instance;
   public static Gson gson =  null;



   /**
    * Creating the instance inside the class lock keeps concurrent first calls from making two
    * holders.
    */
   public static GsonHolder getInstance() {
      synchronized (GsonHolder.class) {
         if (null == instance) {
            instance = new GsonHolder();
         }
      }
      return instance;
   }

   public Gson getGson() {
      if (gson == null) {
         // The Gson is static, so all holders share the one built here on the first call.
         gson = new GsonBuilder().registerTypeAdapterFactory(new NullToEmptyStringFactory()).create();
      }
      return gson;
   }

   public class NullToEmptyStringFactory<T> implements TypeAdapterFactory {

      @Override
      public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
         Class<T> rawType = (Class<T>) typeToken.getRawType();
         if (rawType != String.class) {
            // Returning null tells Gson this factory does not handle the type, so Gson's built-in
            // adapters are used.
            return null;
         }
         return (TypeAdapter<T>) new StringAdapter();
      }

      public class StringAdapter extends TypeAdapter<String> {

         public String read(JsonReader reader) throws IOException {
            // For example, {"name":null} gives the field the value "" instead of null.
            if (reader.peek() == JsonToken.NULL) {
               reader.nextNull();
               return "";
            }
            return reader.nextString();
         }

         public void write(JsonWriter writer, String value) throws IOException {
            // Writing is not symmetric: a null String is written as JSON null, not as "".
            if (value == null) {
               writer.nullValue();
               return;
            }
            writer.value(value);
         }
      }

   }
}
