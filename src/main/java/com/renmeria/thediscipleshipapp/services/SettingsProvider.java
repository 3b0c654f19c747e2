/*
 * Holds parsed Settings that subclasses fill; getSettings returns null until they do.
 */
package com.renmeria.thediscipleshipapp.services;

import com.renmeria.thediscipleshipapp.model.settings.Settings;

public class SettingsProvider
{
    protected Settings _settings;

    public Settings getSettings()
    {
        return _settings;
    }
}
