/*
 * Turns one request object into a JSON RequestBody. The adapter writes through a JsonWriter set up
 * by the Gson instance, into a UTF-8 OutputStreamWriter over an in-memory okio Buffer. The
 * buffered bytes then become the body, sent with a JSON content type.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
   public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   public final TypeAdapter<T> adapter;
   public final Gson gson;

   public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, value);
      // Closing the JsonWriter flushes and closes the OutputStreamWriter. Without it, characters
      // still held in the writer never reach the buffer, and the body could be cut short or empty.
      jsonWriter.close();
      // readByteString drains the whole buffer into an immutable copy, so the body has a fixed,
      // known length.
      return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
   }
}
