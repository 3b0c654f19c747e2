/*
 * Callback a database provider runs after a reload ends.
 */
package com.renmeria.thediscipleshipapp.services;

public abstract class DatabaseLoadedCallback
{
    public abstract void onLoad();
}
