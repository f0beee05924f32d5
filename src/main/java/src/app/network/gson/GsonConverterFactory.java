/*
 * Supplies Retrofit with Gson-backed converters, with kind choosing between two converter sets.
 * For kind 0, request bodies go through GsonRequestBodyConverter and responses through a
 * GsonTaggedConverter built with 1 as its last argument. Any other kind uses GsonBodyConverter for
 * requests and a GsonTaggedConverter built with 0 for responses. Every converter wraps a
 * TypeAdapter that Gson resolves for the declared type on each call, and only the response
 * converters receive the tag.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

import converter.GsonBodyConverter;
import converter.GsonTaggedConverter;

import com.google.gson.reflect.TypeToken;

/**
 * Gson-based converter factory; {@code kind} selects which converters are created.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Both converter methods single out 0, and all other values behave alike.
     */
    public final int kind;
    public final Gson gson;
    public final String tag;

    public GsonConverterFactory(Gson gson, String tag, int kind) {
        super();
        this.kind = kind;
        if (kind != 1) {
            this.gson = gson;
            this.tag = tag;
            return;
        }
        this.gson = gson;
        this.tag = tag;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter result;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");

                // Gson caches adapters per TypeToken, so repeated lookups for the same parameter
                // type stay cheap.
                TypeAdapter useFactory = gson.getAdapter(TypeToken.get(type));

                Intrinsics.checkNotNullExpressionValue(useFactory, "getAdapter(...)");

                // Kind 0 requests are serialized by GsonRequestBodyConverter as UTF-8 JSON bodies.
                result = new GsonRequestBodyConverter(this.gson, useFactory);
                break;
            default:
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");

                TypeAdapter useFactory2 = this.gson.getAdapter(TypeToken.get(type));

                Intrinsics.checkNotNullExpressionValue(useFactory2, "getAdapter(...)");

                result = new GsonBodyConverter(this.gson, useFactory2);
                break;
        }

        return result;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // The adapter is resolved before the kind check because both branches wrap the same
        // adapter and differ only in the last argument.
        TypeAdapter useFactory2 = this.gson.getAdapter(TypeToken.get(type));

        Intrinsics.checkNotNullExpressionValue(useFactory2, "getAdapter(...)");

        switch (this.kind) {
            case 0:
                return new GsonTaggedConverter(this.gson, useFactory2, this.tag, 1);
            default:
                return new GsonTaggedConverter(this.gson, useFactory2, this.tag, 0);
        }
    }
}
