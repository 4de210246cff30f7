/*
 * Creates the Retrofit NepaliUkhanApi with a Gson converter that reads every Date through
 * DateHelper.parseIso. The endpoint property is read on each call, so tests can set it just before
 * a sync starts.
 */
package com.normetra.nepaliukhan.network;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.normetra.nepaliukhan.utils.DateHelper;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Builds the REST client. The base URL is the system property "ukhan.base.url", by default Parse's.
 */
public class ApiHelper {

    public NepaliUkhanApi getApi() {
        JsonDeserializer<Date> isoDate = new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                try {
                    // A string without the milliseconds or the trailing Z does not match the
                    // pattern and ends in ParseException.
                    return DateHelper.parseIso(json.getAsString());
                } catch (ParseException e) {
                    // deserialize cannot throw the checked ParseException, so it is wrapped in
                    // Gson's unchecked JsonParseException.
                    throw new JsonParseException(e);
                }
            }
        };
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("ukhan.base.url", NepaliUkhanApi.UKHAN_BASE_URL))
                .setConverter(new GsonConverter(new GsonBuilder().registerTypeAdapter(Date.class, isoDate).create()))
                .build()
                .create(NepaliUkhanApi.class);
    }
}
