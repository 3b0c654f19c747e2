/*
 * Loads the selected language's database from a bundled raw resource, synchronously on the calling
 * thread. The constructor loads at once, so the app's settings provider and selected language
 * index must already be set.
 */
package com.renmeria.thediscipleshipapp.services;

import android.content.res.Resources;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.model.database.Database;
import com.renmeria.thediscipleshipapp.model.settings.SupportedLanguage;
import com.renmeria.thediscipleshipapp.util.JSONResourceReader;

import java.lang.reflect.Field;

public class LocalDatabaseProvider extends DatabaseProvider
{
    private Resources resources;

    public LocalDatabaseProvider(Resources resources)
    {
        this.resources = resources;
        reload(null);
    }

    /**
     * Looks up a static int field by name through reflection, e.g. "en" in R.raw; returns -1 when
     * the field is missing or unreadable.
     */
    public static int getResId(String resName, Class<?> c) {
        int returnValue = -1;
        try {
            Field idField = c.getDeclaredField(resName);
            returnValue = idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    @Override
    public void reload(DatabaseLoadedCallback callback)
    {
        SupportedLanguage language = TheDiscipleshipApp.getInstance().settingsProvider.getSettings().getSupportedLanguages().get(TheDiscipleshipApp.getInstance().selectedLanguageIndex);
        // replace removes every ".json", so en.json becomes en and resolves to R.raw.en.
        JSONResourceReader resourceReader = new JSONResourceReader(resources, getResId(language.getLanguageDatabaseName().replace(".json", ""), R.raw.class));
        _database = resourceReader.constructUsingGson(Database.class);

        // The callback is optional; the constructor passes null.
        if(callback != null)
            callback.onLoad();
    }
}
