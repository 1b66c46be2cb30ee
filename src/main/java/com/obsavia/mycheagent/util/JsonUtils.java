/*
 * Serializes objects to JSON and parses JSON back into a given class, using one shared Gson
 * instance built with default settings.
 */
package com.obsavia.mycheagent.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {

    private static Gson gson = new GsonBuilder().create();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
