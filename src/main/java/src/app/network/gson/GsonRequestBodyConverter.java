/*
 * Turns a value into an OkHttp RequestBody of JSON. The given TypeAdapter writes the value through
 * a Gson-configured JsonWriter into an in-memory okio Buffer. The buffered bytes are then wrapped
 * with a JSON media type.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;

import kotlin.text.Charsets;

/**
 * Serializes a value to a JSON request body with Gson.
 */
public final class GsonRequestBodyConverter implements Converter {

    /**
     * Parsed once and shared. Its charset matches the UTF-8 writer used in convert.
     */
    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;
    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();

        OutputStreamWriter out = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);

        // newJsonWriter applies the Gson instance's writer settings, so output follows that
        // instance's configuration rather than JsonWriter defaults.
        JsonWriter writer = gson.newJsonWriter(out);

        adapter.write(writer, value);

        // Closing flushes the writer chain into the buffer. Reading the bytes before this could
        // yield a truncated or empty body.
        writer.close();

        // readByteString consumes all the buffered bytes into the immutable ByteString that the
        // body is created from.
        RequestBody body = RequestBody.Companion.create(buffer.readByteString(), MEDIA_TYPE);

        return body;
    }
}
