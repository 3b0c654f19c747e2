/*
 * Keeps the selected language's database in step with a JSON file whose URL is the Firebase Remote
 * Config value database_json_url followed by the language's database file name. Each download runs
 * on an AsyncTask, is saved to internal storage under a name taken from that URL, marks the
 * language in updatedLanguages, and is parsed into _database on the main thread. Construction
 * shows any saved copy at once and then downloads; reload reuses a saved copy only for languages
 * downloaded during this object's life.
 */
package com.renmeria.thediscipleshipapp.services;

import android.os.AsyncTask;
import android.util.Log;

import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.model.database.Database;
import com.renmeria.thediscipleshipapp.model.settings.SupportedLanguage;
import com.renmeria.thediscipleshipapp.util.InternalStorage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteDatabaseProvider extends DatabaseProvider {

    /**
     * Holds the callback of the latest reload; every download that finishes, including the one the
     * constructor starts, calls whatever is stored here at that moment.
     */
    private DatabaseLoadedCallback callback;
    private TheDiscipleshipApp app = TheDiscipleshipApp.getInstance();
    /**
     * Synchronized because the download adds from a worker thread while reload reads; contains
     * uses SupportedLanguage.equals on all four fields.
     */
    private List<SupportedLanguage> updatedLanguages = Collections.synchronizedList(new ArrayList<SupportedLanguage>());

	public RemoteDatabaseProvider()
    {
        SupportedLanguage language = app.settingsProvider.getSettings().getSupportedLanguages().get(app.selectedLanguageIndex);
        try {
            // Plain concatenation: the base value and the file name are joined with nothing in
            // between.
            URL remoteJsonUrl = new URL(FirebaseRemoteConfig.getInstance().getString("database_json_url") + language.getLanguageDatabaseName());
            // Null when no saved copy exists; the file name is taken from the same URL the
            // download saves under, so constructor, reload and download use one file per language.
            String localJsonDatabase = InternalStorage.readFromFile(app.getApplicationContext(),InternalStorage.getFileName(remoteJsonUrl));
            if(localJsonDatabase != null)
            {
                Log.d(RemoteDatabaseProvider.class.getName(), "using locally saved database " + InternalStorage.getFileName(remoteJsonUrl) + "...");
                // Unlike reload, this does not check updatedLanguages, so a copy saved in an
                // earlier run shows while the fresh one downloads.
                updateAppDatabase(localJsonDatabase);
            }
        } catch (MalformedURLException e) {
            Log.e(this.getClass().getName(), e.getMessage());
        }
        // Started even after a bad URL; that download then fails on the same URL and returns an
        // empty string, leaving _database unchanged.
        new RemoteDatabaseProvider.DownloadJsonFromUrl().execute(language);
	}

    @Override
    public void reload(DatabaseLoadedCallback callback)
    {
        app = TheDiscipleshipApp.getInstance();
        this.callback = callback;
        try {
            SupportedLanguage language = app.settingsProvider.getSettings().getSupportedLanguages().get(app.selectedLanguageIndex);
            URL remoteJsonUrl = new URL(FirebaseRemoteConfig.getInstance().getString("database_json_url") + language.getLanguageDatabaseName());
            String localJsonDatabase = InternalStorage.readFromFile(app.getApplicationContext(),InternalStorage.getFileName(remoteJsonUrl));
            // A saved copy counts only if this object downloaded it; e.g. the first reload for a
            // language not yet downloaded here goes to the network even when a file is saved.
            if(localJsonDatabase != null && updatedLanguages.contains(language))
            {
                Log.d(RemoteDatabaseProvider.class.getName(), "using locally saved database " + InternalStorage.getFileName(remoteJsonUrl) + "...");
                updateAppDatabase(localJsonDatabase);
                if(this.callback != null)
                    this.callback.onLoad();
            }
            else {
                // The callback then runs from onPostExecute, also when the download fails.
                new RemoteDatabaseProvider.DownloadJsonFromUrl().execute(language);
            }
        } catch (MalformedURLException e) {
            Log.e(this.getClass().getName(), e.getMessage());
            // The caller still hears that the reload ended, as after a failed download.
            if(this.callback != null)
                this.callback.onLoad();
        }
    }

    private void updateAppDatabase(String strJsonDatabase)
    {
        if(strJsonDatabase != null && !strJsonDatabase.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            _database = gson.fromJson(strJsonDatabase, Database.class);
            Log.d(RemoteDatabaseProvider.class.getName(), "database updated...");
            // Registration follows a successful parse only, so a provider whose loads all come
            // back empty never replaces the app's current one.
            app.databaseProvider = this;
        }
    }

    class DownloadJsonFromUrl extends AsyncTask<SupportedLanguage, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(RemoteDatabaseProvider.class.getName(), "trying to download database ...");
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(SupportedLanguage... languages) {
            int count;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            String downloadedJson = "";
            InputStream input = null;
            try {
                // Built the same way as in the constructor and reload, so the saved file name
                // matches theirs.
                URL remoteJsonUrl = new URL(FirebaseRemoteConfig.getInstance().getString("database_json_url") + languages[0].getLanguageDatabaseName());
                URLConnection connection = remoteJsonUrl.openConnection();
                connection.connect();

                // download the file
                input = new BufferedInputStream(connection.getInputStream(), 8192);

               byte data[] = new byte[1024];

                // The bytes are decoded once, when the whole file is in, with the platform default
                // charset (UTF-8 on Android), so no character is split between two chunks.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // Set only once the whole file is in, so a download cut off partway returns empty.
                downloadedJson = output.toString();

                Log.d(this.getClass().getName(), "saving database on " + InternalStorage.getFileName(remoteJsonUrl));
                // If saving throws, the JSON already read is still returned and parsed, but the
                // language is not marked updated, so the next reload downloads again.
                InternalStorage.writeToFile(app.getApplicationContext(),InternalStorage.getFileName(remoteJsonUrl), downloadedJson);
                updatedLanguages.add(languages[0]);
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            } finally {
                // closing streams, also after a read error
                if(input != null) {
                    try { input.close(); } catch (IOException e) { }
                }
            }

            // Empty when the download failed, which updateAppDatabase then ignores.
            return downloadedJson;
        }


        @Override
        protected void onPostExecute(String strJsonDatabase) {
            // Logs the whole JSON on the main thread, before it is parsed.
            Log.d(RemoteDatabaseProvider.class.getName(), strJsonDatabase);
            updateAppDatabase(strJsonDatabase);
            if(callback != null)
                callback.onLoad();
        }
    }
}
