/*
 * Supplies the JSON converters Retrofit uses for request bodies and replies, both built from one
 * Gson and the TypeAdapter it returns for the exact declared type. Annotations are ignored and a
 * converter is returned every time, so this factory accepts every type it is offered. Retrofit's
 * built-in converters therefore must get the first pick at ResponseBody.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.dispatch4.GpSetupConstants;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
   public final Gson gson;

   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   @Override
   public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      // TypeToken.get keeps generic arguments, so a Map<String,Object> body gets a map adapter
      // rather than one for raw Map.
      TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
      return new GsonRequestBodyConverter<>(this.gson, adapter);
   }

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] atn, Retrofit retrofit) {
      TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
      // Uses the same Gson and adapter as requestBodyConverter().
      return new GpSetupConstants(6,this.gson, adapter);
   }
}
