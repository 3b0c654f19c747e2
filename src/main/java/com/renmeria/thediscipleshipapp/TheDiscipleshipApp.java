package com.renmeria.thediscipleshipapp;

import android.app.Application;

import com.renmeria.thediscipleshipapp.services.DatabaseProvider;
import com.renmeria.thediscipleshipapp.services.LocalDatabaseProvider;
import com.renmeria.thediscipleshipapp.services.LocalSettingsProvider;
import com.renmeria.thediscipleshipapp.services.RemoteDatabaseProvider;
import com.renmeria.thediscipleshipapp.services.RemoteSettingsProvider;
import com.renmeria.thediscipleshipapp.services.SettingsLoadedCallback;
import com.renmeria.thediscipleshipapp.services.SettingsProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Custom application class and singleton provider.
 */
public class TheDiscipleshipApp extends Application {

    /**
     * Starts at the first language on every process start, because nothing here restores it.
     */
    public int selectedLanguageIndex = 0;

    /**
     * Keeps the loaded database ready for return via its getDatabase method.
     */
    public DatabaseProvider databaseProvider;

    /**
     * Provides the application settings.
     */
    public SettingsProvider settingsProvider;


    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Singular reference to the application instance.
     */
    public static TheDiscipleshipApp ref;



    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() returns this object from here on and returns null before
        // onCreate runs.
        ref = this;

        // The local providers are set synchronously, so activities always find non-null settings
        // and database fields.
        settingsProvider = new LocalSettingsProvider(this.getResources());
        databaseProvider = new LocalDatabaseProvider(this.getResources());

        // Initializes the default Firebase app that the remote config and analytics calls below
        // use.
        FirebaseCrash.getInstance(FirebaseApp.initializeApp(this));

        // These defaults apply until fetched values are activated; SectionActivity reads
        // web_pdf_renderer_url from this config.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Once remote settings are loaded, fetch the remote database
        new RemoteSettingsProvider(this,  new SettingsLoadedCallback(){
            @Override
            public void onLoad(){
                // The instance is not kept, so any effect comes from its constructor alone.
                new RemoteDatabaseProvider();
            }
        });
    }

    public static TheDiscipleshipApp getInstance() {
        return ref;
    }

}
