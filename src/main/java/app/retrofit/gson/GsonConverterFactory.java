package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.dispatch4.GpSetupConstants;

import retrofit2.k_2;
import retrofit2.l_2;
import retrofit2.q0;

public final class GsonConverterFactory extends k_2 {
   public final Gson gson;

   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   @Override
   public l_2 a(Type type) {
      // The adapter is resolved from the full declared Type, so generic arguments such as
      // List<FWInfo> are kept.
      TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
      return new GsonRequestBodyConverter<>(this.gson, adapter);
   }

   @Override
   public l_2 b(Type type, Annotation[] atn, q0 retrofit) {
      TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
      // Uses the same Gson and adapter as a().
      return new GpSetupConstants(6,this.gson, adapter);
   }
}
