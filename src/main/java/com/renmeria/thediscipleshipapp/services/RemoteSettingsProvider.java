/*
 * Fetches settings JSON from the URL in the Firebase Remote Config value settings_json_url. The
 * constructor only starts an AsyncTask, whose worker first applies any copy saved in internal
 * storage, then downloads, saves and returns the fresh JSON; onPostExecute parses it and runs the
 * callback. Each successful parse makes this the app's settings provider, so until one happens
 * getSettings returns null and the app keeps its previous provider.
 */
package com.renmeria.thediscipleshipapp.services;

import android.os.AsyncTask;
import android.util.Log;

import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.model.settings.Settings;
import com.renmeria.thediscipleshipapp.util.InternalStorage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RemoteSettingsProvider extends SettingsProvider
{
    /**
     * Must not be null: onPostExecute calls it after every download attempt, successful or not.
     */
    private SettingsLoadedCallback callback;
    private TheDiscipleshipApp app;
	
	public RemoteSettingsProvider(TheDiscipleshipApp app, SettingsLoadedCallback callback)
	{
        this.app = app;
        this.callback = callback;
        new DownloadJsonFromUrl().execute(FirebaseRemoteConfig.getInstance().getString("settings_json_url"));
	}

    private void updateAppSettings(String strJsonSettings)
    {
        if(strJsonSettings != null && !strJsonSettings.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            _settings = gson.fromJson(strJsonSettings, Settings.class);
            Log.d(RemoteSettingsProvider.class.getName(), "settings loaded...");
            // May run twice per download, once for the saved copy and once for the fresh one.
            app.settingsProvider = this;
        }
    }

    class DownloadJsonFromUrl extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(RemoteSettingsProvider.class.getName(), "trying to download settings...");
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            String downloadedJson = "";
            InputStream input = null;
            try {
                URL url = new URL(f_url[0]);
                // Read before any network access, so saved settings apply even when the download
                // fails; this updateAppSettings call runs on the worker thread, unlike the one in
                // onPostExecute.
                String json = InternalStorage.readFromFile(app.getApplicationContext(),InternalStorage.getFileName(url));
                if(json != null)
                {
                    Log.d(RemoteSettingsProvider.class.getName(), "using locally saved settings...");
                    updateAppSettings(json);
                }
                URLConnection connection = url.openConnection();
                connection.connect();

                // download the file
                input = new BufferedInputStream(connection.getInputStream(), 8192);

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // Set only once the whole file is in, so a download cut off partway returns empty.
                downloadedJson = output.toString();

                Log.d(this.getClass().getName(), "saving settings on " + InternalStorage.getFileName(url));
                // Each complete download replaces the saved copy that the next start reads first.
                InternalStorage.writeToFile(app.getApplicationContext(),InternalStorage.getFileName(url), downloadedJson);

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            } finally {
                // closing streams, also after a read error
                if(input != null) {
                    try { input.close(); } catch (IOException e) { }
                }
            }

            // Empty after a failure, so onPostExecute leaves the settings from the saved copy, if
            // any, in effect.
            return downloadedJson;
        }


        @Override
        protected void onPostExecute(String strJsonSettings) {
            Log.d(RemoteSettingsProvider.class.getName(), strJsonSettings);
            updateAppSettings(strJsonSettings);
            callback.onLoad();
        }
    }
}
