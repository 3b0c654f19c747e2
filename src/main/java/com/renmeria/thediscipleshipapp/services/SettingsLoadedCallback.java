/*
 * Callback the remote settings provider runs once its download attempt ends.
 */
package com.renmeria.thediscipleshipapp.services;

public abstract class SettingsLoadedCallback
{
    public abstract void onLoad();
}
