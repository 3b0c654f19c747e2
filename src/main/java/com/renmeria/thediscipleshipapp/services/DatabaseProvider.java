/*
 * Base for database sources: subclasses fill _database, which getDatabase returns, and refill it
 * on reload.
 */
package com.renmeria.thediscipleshipapp.services;

import com.renmeria.thediscipleshipapp.model.database.Database;

public abstract class DatabaseProvider
{
    protected Database _database;

    public Database getDatabase()
    {
        return _database;
    }

    public abstract void reload(DatabaseLoadedCallback callback);
}
