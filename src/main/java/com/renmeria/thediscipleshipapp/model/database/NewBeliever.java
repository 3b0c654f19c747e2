/*
 * Holds a section made of a title and a list of stories, read from JSON through Gson's serialized
 * names or rebuilt from an Android Parcel. As a Section it returns null from getDo and getAsk, so
 * code that iterates those lists must check for null first. writeToParcel writes the title and
 * then the stories, and createFromParcel must read them back in that same order.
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

public class NewBeliever extends Section implements Serializable, Parcelable {

  private static final long serialVersionUID = 5932357129724433456L;
  @SerializedName("title")
  @Expose
  private String title;
  @SerializedName("stories")
  @Expose
  private List<Story> stories = new ArrayList<Story>();

  /**
   * No args constructor for use in serialization
   */
  public NewBeliever() {
  }

  public NewBeliever(String title, List<Story> stories) {
    this.title = title;
    this.stories = stories;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<Story> getStories() {
    return stories;
  }

  /**
   * Returns null rather than an empty list, because this section has no do items.
   */
  public List<Do> getDo() {
    return null;
  }

  public List<String> getAsk() {
    return null;
  }

  public void setStories(List<Story> stories) {
    this.stories = stories;
  }

  public static final Creator<NewBeliever> CREATOR = new Creator<NewBeliever>() {

    public NewBeliever createFromParcel(Parcel in) {
      NewBeliever instance = new NewBeliever();
      instance.title = ((String) in.readValue((String.class.getClassLoader())));
      // readList adds to the empty list created by the field initializer, so the new instance
      // holds exactly the stories that were parcelled.
      in.readList(instance.stories, (Story.class.getClassLoader()));
      return instance;
    }

    public NewBeliever[] newArray(int size) {
      return (new NewBeliever[size]);
    }
  };

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps the two methods consistent.
    return new HashCodeBuilder().append(title).append(stories).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof NewBeliever) == false) {
      return false;
    }
    NewBeliever rhs = ((NewBeliever) other);
    return new EqualsBuilder().append(title, rhs.title).append(stories, rhs.stories).isEquals();
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeValue(title);
    dest.writeList(stories);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
