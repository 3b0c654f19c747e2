/*
 * Holds one section made of a title, a list of question strings, a list of Do items and a list of
 * stories. Gson fills it from JSON through the serialized names, or CREATOR rebuilds it from an
 * Android Parcel. writeToParcel and CREATOR must handle the four fields in the same order: title,
 * ask, _do, stories. Equality and hashing cover those same four fields, so two instances with
 * equal contents in the same list order compare equal.
 */
package com.renmeria.thediscipleshipapp.model.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class KingdomUP extends Section implements Serializable, Parcelable {

  private static final long serialVersionUID = 502385556900228236L;
  @SerializedName("title")
  @Expose
  private String title;
  /**
   * Starts as an empty list so that readList in createFromParcel has a list to append into.
   */
  @SerializedName("ask")
  @Expose
  private List<String> ask = new ArrayList<String>();
  @SerializedName("do")
  @Expose
  private List<Do> _do = new ArrayList<Do>();
  @SerializedName("stories")
  @Expose
  private List<Story> stories = new ArrayList<Story>();

  /**
   * No args constructor for use in serialization
   */
  public KingdomUP() {
  }

  /**
   * Stores the given lists themselves rather than copies, so later changes the caller makes to
   * them show through the getters.
   */
  public KingdomUP(String title, List<String> ask, List<Do> _do, List<Story> stories) {
    this.title = title;
    this.ask = ask;
    this._do = _do;
    this.stories = stories;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<String> getAsk() {
    return ask;
  }

  public void setAsk(List<String> ask) {
    this.ask = ask;
  }

  public List<Do> getDo() {
    return _do;
  }

  public void setDo(List<Do> _do) {
    this._do = _do;
  }

  public List<Story> getStories() {
    return stories;
  }

  public void setStories(List<Story> stories) {
    this.stories = stories;
  }

  public static final Creator<KingdomUP> CREATOR = new Creator<KingdomUP>() {

    // Reads in exactly the order writeToParcel wrote. Each readList appends into the empty list
    // that the no-args constructor's field initializers created.
    public KingdomUP createFromParcel(Parcel in) {
      KingdomUP instance = new KingdomUP();
      instance.title = ((String) in.readValue((String.class.getClassLoader())));
      in.readList(instance.ask, (String.class.getClassLoader()));
      in.readList(instance._do, (Do.class.getClassLoader()));
      in.readList(instance.stories, (Story.class.getClassLoader()));
      return instance;
    }

    public KingdomUP[] newArray(int size) {
      return (new KingdomUP[size]);
    }
  };

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal instances hash alike. Reordering a list
    // changes the hash.
    return new HashCodeBuilder().append(title).append(ask).append(_do).append(stories).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if ((other instanceof KingdomUP) == false) {
      return false;
    }
    KingdomUP rhs = ((KingdomUP) other);
    return new EqualsBuilder().append(title, rhs.title).append(ask, rhs.ask).append(_do, rhs._do)
        .append(stories, rhs.stories).isEquals();
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeValue(title);
    dest.writeList(ask);
    dest.writeList(_do);
    dest.writeList(stories);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
