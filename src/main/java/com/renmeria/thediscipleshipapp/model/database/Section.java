/*
 * Declares the accessors every section subclass supplies, so callers can read title, stories, do
 * items and questions through one type.
 */
package com.renmeria.thediscipleshipapp.model.database;

import android.os.Parcelable;

import java.util.List;

public abstract class Section implements Parcelable {

  public abstract String getTitle();

  public abstract List<Story> getStories();

  public abstract List<Do> getDo();

  public abstract List<String> getAsk();

}
