/*
 * Parses JSON into the given class with one Gson instance shared by all callers.
 */
package com.dalmenex.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
