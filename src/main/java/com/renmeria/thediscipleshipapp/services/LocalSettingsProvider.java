/*
 * Parses the bundled raw settings resource once, when constructed; there is no reload.
 */
package com.renmeria.thediscipleshipapp.services;

import android.content.res.Resources;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.model.settings.Settings;
import com.renmeria.thediscipleshipapp.util.JSONResourceReader;

public class LocalSettingsProvider extends SettingsProvider
{
    public LocalSettingsProvider(Resources resources)
    {
        JSONResourceReader resourceReader = new JSONResourceReader(resources, R.raw.settings);
        _settings = resourceReader.constructUsingGson(Settings.class);
    }
}
