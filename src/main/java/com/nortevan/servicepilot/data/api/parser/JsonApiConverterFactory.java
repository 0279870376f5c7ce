package com.nortevan.servicepilot.data.api.parser;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for response bodies, read with the given Moshi. With the JSON:API resource
 * factory in that Moshi, a resource type reads a document whose "data" is one resource object, and
 * a List of a resource type reads one whose "data" is an array. Response&lt;Void&gt; bodies never
 * reach it: Retrofit discards those itself.
 */
public final class JsonApiConverterFactory extends Converter.Factory {

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new BodyConverter<>(moshi.adapter(type));
    }

    private static final class BodyConverter<T> implements Converter<ResponseBody, T> {

        private final JsonAdapter<T> adapter;

        BodyConverter(JsonAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                final JsonReader reader = JsonReader.of(value.source());
                final T result = adapter.fromJson(reader);
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw new JsonDataException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                value.close();
            }
        }
    }
}
