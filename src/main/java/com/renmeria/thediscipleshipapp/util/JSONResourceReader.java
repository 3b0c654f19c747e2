package com.renmeria.thediscipleshipapp.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

/**
 * Reads a raw JSON resource, as UTF-8, and builds model objects from it with Gson.
 */
public class JSONResourceReader {

    private final String jsonString;

    /**
     * Reads the whole resource at once; an unknown id throws Resources.NotFoundException.
     */
    public JSONResourceReader(Resources resources, int id) {
        try {
            jsonString = InternalStorage.readText(resources.openRawResource(id));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + id, e);
        }
    }

    public <T> T constructUsingGson(Class<T> type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, type);
    }
}
