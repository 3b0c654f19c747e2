/*
 * Lets a screen re-read its displayed texts through updateLanguage.
 */
package com.renmeria.thediscipleshipapp.activities;

public interface LanguageUpdatable {

    void updateLanguage();
}
