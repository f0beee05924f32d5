package converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * The app's response converter (made by app.network.gson.GsonConverterFactory): reads the JSON
 * body with the adapter. The tag is the app's requestKey setting and the mode is 1 or 0 by the
 * factory's kind; nothing in the tree shows a decoding they select, so the body is read as plain
 * JSON whatever they are.
 */
public final class GsonTaggedConverter implements Converter<ResponseBody, Object> {
    public final Gson gson;
    public final TypeAdapter adapter;
    public final String tag;
    public final int mode;

    public GsonTaggedConverter(Gson gson, TypeAdapter adapter, String tag, int mode) {
        this.gson = gson;
        this.adapter = adapter;
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // charStream decodes by the charset of the response's content type, and by UTF-8 when none
        // is given.
        JsonReader reader = gson.newJsonReader(value.charStream());
        try {
            Object result = adapter.read(reader);
            // Anything left after the one JSON value fails the call instead of being dropped.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
