/*
 * Holds one story: an id, a name, its content, a list of question strings, a list of
 * StoryAditionalResource items and a single StoryActivity. Gson maps it from JSON, and it travels
 * between Android components as a Parcel. writeToParcel writes the six fields in declaration
 * order, and createFromParcel reads them back in that order. The two lists are appended through
 * readList into the empty lists that the field initializers create. equals and hashCode both cover
 * all six fields, including the nested list elements and the activity.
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

public class Story implements Serializable, Parcelable {

  private static final long serialVersionUID = -193378918578405814L;
  @SerializedName("story_id")
  @Expose
  private String storyId;
  @SerializedName("story_name")
  @Expose
  private String storyName;
  @SerializedName("story_content")
  @Expose
  private String storyContent;
  @SerializedName("story_questions")
  @Expose
  private List<String> storyQuestions = new ArrayList<String>();
  /**
   * The JSON key is spelled story_aditional_resources, and the incoming key must match that
   * spelling exactly for Gson to fill this list.
   */
  @SerializedName("story_aditional_resources")
  @Expose
  private List<StoryAditionalResource> storyAditionalResources = new ArrayList<>();
  /**
   * A single nested object rather than a list. It stays null until something sets it, so readers
   * must handle the case where it is absent.
   */
  @SerializedName("story_activity")
  @Expose
  private StoryActivity storyActivity;

  /**
   * No args constructor for use in serialization
   */
  public Story() {
  }

  /**
   * Keeps the caller's list objects rather than copying them, so later edits to those lists change
   * this story.
   */
  public Story(String storyId, String storyName, String storyContent, List<String> storyQuestions,
      List<StoryAditionalResource> storyAditionalResources, StoryActivity storyActivity) {
    this.storyId = storyId;
    this.storyName = storyName;
    this.storyContent = storyContent;
    this.storyQuestions = storyQuestions;
    this.storyAditionalResources = storyAditionalResources;
    this.storyActivity = storyActivity;
  }

  public String getStoryId() {
    return storyId;
  }

  public void setStoryId(String storyId) {
    this.storyId = storyId;
  }

  public String getStoryName() {
    return storyName;
  }

  public void setStoryName(String storyName) {
    this.storyName = storyName;
  }

  public String getStoryContent() {
    return storyContent;
  }

  public void setStoryContent(String storyContent) {
    this.storyContent = storyContent;
  }

  public List<String> getStoryQuestions() {
    return storyQuestions;
  }

  public void setStoryQuestions(List<String> storyQuestions) {
    this.storyQuestions = storyQuestions;
  }

  public List<StoryAditionalResource> getStoryAditionalResources() {
    return storyAditionalResources;
  }

  public void setStoryAditionalResources(List<StoryAditionalResource> storyAditionalResources) {
    this.storyAditionalResources = storyAditionalResources;
  }

  public StoryActivity getStoryActivity() {
    return storyActivity;
  }

  public void setStoryActivity(StoryActivity storyActivity) {
    this.storyActivity = storyActivity;
  }

  public static final Creator<Story> CREATOR = new Creator<Story>() {

    public Story createFromParcel(Parcel in) {
      Story instance = new Story();
      instance.storyId = ((String) in.readValue((String.class.getClassLoader())));
      instance.storyName = ((String) in.readValue((String.class.getClassLoader())));
      instance.storyContent = ((String) in.readValue((String.class.getClassLoader())));
      // Reads questions and then resources, matching the writeList order. Each readList appends to
      // the list the new instance already holds.
      in.readList(instance.storyQuestions, (String.class.getClassLoader()));
      in.readList(instance.storyAditionalResources,
          (StoryAditionalResource.class.getClassLoader()));
      // Uses StoryActivity's class loader so readValue can rebuild the nested object from its
      // parcelled form.
      instance.storyActivity = ((StoryActivity) in.readValue((StoryActivity.class.getClassLoader())));
      return instance;
    }

    public Story[] newArray(int size) {
      return (new Story[size]);
    }
  };

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Includes the nested lists and the activity, so their own hashCode implementations feed into
    // this one.
    return  new HashCodeBuilder().append(storyId).append(storyName).append(storyContent).append(storyQuestions).append(storyAditionalResources).append(storyActivity).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof Story) == false) {
      return false;
    }
    Story rhs = ((Story) other);
    // The nested lists compare element by element in order, and storyActivity compares through its
    // own equals.
    return new EqualsBuilder().append(storyId, rhs.storyId).append(storyName, rhs.storyName).append(storyContent, rhs.storyContent).append(storyQuestions, rhs.storyQuestions).append(storyAditionalResources, rhs.storyAditionalResources).append(storyActivity, rhs.storyActivity).isEquals();
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeValue(storyId);
    dest.writeValue(storyName);
    dest.writeValue(storyContent);
    dest.writeList(storyQuestions);
    dest.writeList(storyAditionalResources);
    // Written last with writeValue, which also records a null activity, so the read gives null
    // back.
    dest.writeValue(storyActivity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
