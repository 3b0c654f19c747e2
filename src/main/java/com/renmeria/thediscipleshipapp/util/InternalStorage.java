package com.renmeria.thediscipleshipapp.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Keeps downloaded files in the app's private files directory, as UTF-8 text.
 */
public class InternalStorage {

    /**
     * The last segment of the URL's path, for example "settings.json" for
     * "http://host/content/settings.json".
     */
    public static String getFileName(URL url) {
        return new File(url.getPath()).getName();
    }

    /**
     * Returns null when the file was never written or cannot be read.
     */
    public static String readFromFile(Context context, String fileName) {
        try {
            return readText(context.openFileInput(fileName));
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            Log.e(InternalStorage.class.getName(), "cannot read " + fileName, e);
            return null;
        }
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    static String readText(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        } finally {
            input.close();
        }
    }

    /**
     * Replaces the whole file.
     */
    public static void writeToFile(Context context, String fileName, String data) throws IOException {
        FileOutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            output.write(data.getBytes("UTF-8"));
        } finally {
            output.close();
        }
    }
}
