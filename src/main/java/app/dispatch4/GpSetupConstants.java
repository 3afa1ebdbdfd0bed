/*
 * Turns a Retrofit response body into the declared response object by streaming it through Gson
 * and the type's adapter.
 */
package app.dispatch4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Merged handler built as {@code new GpSetupConstants(kind, target, payload)}.
 * Kind 6: the response-body converter of {@code GsonConverterFactory}; target is the Gson, payload
 * the type adapter of the declared response type.
 */
public final class GpSetupConstants implements Converter<ResponseBody, Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public GpSetupConstants(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // kind is never examined, so every instance takes this single path.
        switch (this.kind) {
            case 6:
            default:
                // The reader comes from the Gson instance so that instance's reader settings
                // apply, and it streams the characters instead of loading the body as a String.
                JsonReader reader = ((Gson) this.target).newJsonReader(value.charStream());
                try {
                    return ((TypeAdapter<?>) this.payload).read(reader);
                } finally {
                    // The body is closed whether read returns or throws, and the result is fully
                    // built before that happens.
                    value.close();
                }
        }
    }
}
