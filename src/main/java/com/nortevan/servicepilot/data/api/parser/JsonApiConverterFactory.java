package com.nortevan.servicepilot.data.api.parser;

import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Retrofit converter for response bodies, read with the given Moshi. With the JSON:API resource
 * factory in that Moshi, a resource type reads a document whose "data" is one resource object, and
 * a List of a resource type reads one whose "data" is an array. Response&lt;Void&gt; bodies never
 * reach it: Retrofit discards those itself.
 */
public final class JsonApiConverterFactory extends Converter.Factory {

    private final MoshiConverterFactory moshiConverterFactory;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshiConverterFactory = MoshiConverterFactory.create(moshi);
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return moshiConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
