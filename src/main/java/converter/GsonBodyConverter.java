package converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * Retrofit's Gson body converter (package-private in converter-gson, so written here): its one
 * caller, app.network.gson.GsonConverterFactory, hands it out as the request body converter of
 * the kinds other than 0, so it writes the value as a UTF-8 JSON body with the adapter.
 */
public final class GsonBodyConverter implements Converter<Object, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter adapter;

    public GsonBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes to UTF-8, matching the charset named in MEDIA_TYPE.
        JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        adapter.write(writer, value);
        // Closing flushes the writer into the buffer. Reading the bytes before this would send a
        // truncated body.
        writer.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
