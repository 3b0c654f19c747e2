/*
 * Holds thirteen fixed interface strings loaded from JSON by Gson and carried between Android
 * components as a Parcel. Each field is mapped to a snake_case key by its SerializedName. Every
 * field is a plain String with no initializer, so a key missing from the JSON leaves that field
 * null. writeToParcel writes the thirteen values one after another with writeValue, and CREATOR
 * reads them back by position with readValue, so the two sequences must stay in the same order.
 * equals and hashCode each walk all thirteen fields.
 */
package com.renmeria.thediscipleshipapp.model.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class StaticTexts implements Serializable, Parcelable {

  /**
   * Explicit stream version for Java serialization. If a reading class declares a different value,
   * deserialization fails with InvalidClassException.
   */
  private static final long serialVersionUID = -1614146190994932402L;
  /**
   * Gson fills each field from the key in its SerializedName. Expose matters only when the Gson
   * instance is built to skip fields that lack the annotation.
   */
  @SerializedName("additional_resource_text")
  @Expose
  private String additionalResourceText;
  @SerializedName("activity_text")
  @Expose
  private String activityText;
  @SerializedName("ask_text")
  @Expose
  private String askText;
  @SerializedName("do_text")
  @Expose
  private String doText;
  @SerializedName("learn_text")
  @Expose
  private String learnText;
  @SerializedName("stories_text")
  @Expose
  private String storiesText;
  @SerializedName("button_done_unmarked_text")
  @Expose
  private String buttonDoneUnmarkedText;
  @SerializedName("button_done_marked_text")
  @Expose
  private String buttonDoneMarkedText;
  @SerializedName("settings_text")
  @Expose
  private String settingsText;
  @SerializedName("watch_intro_videos_text")
  @Expose
  private String watchIntroVideosText;
  @SerializedName("choose_starting_point_text")
  @Expose
  private String chooseStartingPointText;
  @SerializedName("choose_language_text")
  @Expose
  private String chooseLanguageText;
  /**
   * Unlike every other key in this class, this one has no _text suffix. The JSON must use
   * get_started_button exactly for Gson to fill the field.
   */
  @SerializedName("get_started_button")
  @Expose
  private String getStartedButton;

  /**
   * No args constructor for use in serialization
   */
  public StaticTexts() {
  }

  /**
   * Takes all thirteen strings by position. Because every parameter is a String, swapping two
   * arguments still compiles and silently puts text in the wrong field, so keep to the order of
   * the field declarations.
   */
  public StaticTexts(String additionalResourceText, String activityText, String askText,
      String doText, String learnText, String storiesText, String buttonDoneUnmarkedText,
      String buttonDoneMarkedText, String settingsText, String watchIntroVideosText,
      String chooseStartingPointText, String chooseLanguageText, String getStartedButton) {
    this.additionalResourceText = additionalResourceText;
    this.activityText = activityText;
    this.askText = askText;
    this.doText = doText;
    this.learnText = learnText;
    this.storiesText = storiesText;
    this.buttonDoneUnmarkedText = buttonDoneUnmarkedText;
    this.buttonDoneMarkedText = buttonDoneMarkedText;
    this.settingsText = settingsText;
    this.watchIntroVideosText = watchIntroVideosText;
    this.chooseStartingPointText = chooseStartingPointText;
    this.chooseLanguageText = chooseLanguageText;
    this.getStartedButton = getStartedButton;
  }

  public String getAdditionalResourceText() {
    return additionalResourceText;
  }

  public void setAdditionalResourceText(String additionalResourceText) {
    this.additionalResourceText = additionalResourceText;
  }

  public String getActivityText() {
    return activityText;
  }

  public void setActivityText(String activityText) {
    this.activityText = activityText;
  }

  public String getAskText() {
    return askText;
  }

  public void setAskText(String askText) {
    this.askText = askText;
  }

  public String getDoText() {
    return doText;
  }

  public void setDoText(String doText) {
    this.doText = doText;
  }

  public String getLearnText() {
    return learnText;
  }

  public void setLearnText(String learnText) {
    this.learnText = learnText;
  }

  public String getStoriesText() {
    return storiesText;
  }

  public void setStoriesText(String storiesText) {
    this.storiesText = storiesText;
  }

  public String getButtonDoneUnmarkedText() {
    return buttonDoneUnmarkedText;
  }

  public void setButtonDoneUnmarkedText(String buttonDoneUnmarkedText) {
    this.buttonDoneUnmarkedText = buttonDoneUnmarkedText;
  }

  public String getButtonDoneMarkedText() {
    return buttonDoneMarkedText;
  }

  public void setButtonDoneMarkedText(String buttonDoneMarkedText) {
    this.buttonDoneMarkedText = buttonDoneMarkedText;
  }

  public String getSettingsText() {
    return settingsText;
  }

  public void setSettingsText(String settingsText) {
    this.settingsText = settingsText;
  }

  public String getWatchIntroVideosText() {
    return watchIntroVideosText;
  }

  public void setWatchIntroVideosText(String watchIntroVideosText) {
    this.watchIntroVideosText = watchIntroVideosText;
  }

  public String getChooseStartingPointText() {
    return chooseStartingPointText;
  }

  public void setChooseStartingPointText(String chooseStartingPointText) {
    this.chooseStartingPointText = chooseStartingPointText;
  }

  public String getChooseLanguageText() {
    return chooseLanguageText;
  }

  public void setChooseLanguageText(String chooseLanguageText) {
    this.chooseLanguageText = chooseLanguageText;
  }

  public String getGetStartedButton() {
    return getStartedButton;
  }

  public void setGetStartedButton(String getStartedButton) {
    this.getStartedButton = getStartedButton;
  }

  public static final Creator<StaticTexts> CREATOR = new Creator<StaticTexts>() {

    // Reads the thirteen values strictly in writeToParcel's order. readValue returns null where
    // writeValue wrote a null, so missing texts come back as null.
    public StaticTexts createFromParcel(Parcel in) {
      // The no-args constructor leaves every field null until each read below assigns it.
      StaticTexts instance = new StaticTexts();
      instance.additionalResourceText = ((String) in.readValue((String.class.getClassLoader())));
      instance.activityText = ((String) in.readValue((String.class.getClassLoader())));
      instance.askText = ((String) in.readValue((String.class.getClassLoader())));
      instance.doText = ((String) in.readValue((String.class.getClassLoader())));
      instance.learnText = ((String) in.readValue((String.class.getClassLoader())));
      instance.storiesText = ((String) in.readValue((String.class.getClassLoader())));
      instance.buttonDoneUnmarkedText = ((String) in.readValue((String.class.getClassLoader())));
      instance.buttonDoneMarkedText = ((String) in.readValue((String.class.getClassLoader())));
      instance.settingsText = ((String) in.readValue((String.class.getClassLoader())));
      instance.watchIntroVideosText = ((String) in.readValue((String.class.getClassLoader())));
      instance.chooseStartingPointText = ((String) in.readValue((String.class.getClassLoader())));
      instance.chooseLanguageText = ((String) in.readValue((String.class.getClassLoader())));
      instance.getStartedButton = ((String) in.readValue((String.class.getClassLoader())));
      return instance;
    }

    // Required by the Parcelable contract so the platform can allocate typed arrays of this class.
    // Every entry starts as null.
    public StaticTexts[] newArray(int size) {
      return (new StaticTexts[size]);
    }
  };

  @Override
  public String toString() {
    // Builds the text by reflection over the instance fields, so new fields appear in it without
    // edits here.
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Covers the same thirteen fields as equals, in the same order, so equal objects get equal
    // hashes. A field added to one method must also be added to the other.
    return new HashCodeBuilder().append(additionalResourceText).append(activityText).append(askText)
        .append(doText).append(learnText).append(storiesText).append(buttonDoneUnmarkedText)
        .append(buttonDoneMarkedText).append(settingsText).append(watchIntroVideosText)
        .append(chooseStartingPointText).append(chooseLanguageText).append(getStartedButton)
        .toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    // A call with the same reference returns true before any fields are compared.
    if (other == this) {
      return true;
    }
    // instanceof rejects null and unrelated types. Subclasses pass this check.
    if ((other instanceof StaticTexts) == false) {
      return false;
    }
    StaticTexts rhs = ((StaticTexts) other);
    // Compares field by field with null-safe equality, so two instances that both have null for a
    // text still match on it.
    return new EqualsBuilder().append(additionalResourceText, rhs.additionalResourceText)
        .append(activityText, rhs.activityText).append(askText, rhs.askText)
        .append(doText, rhs.doText).append(learnText, rhs.learnText)
        .append(storiesText, rhs.storiesText)
        .append(buttonDoneUnmarkedText, rhs.buttonDoneUnmarkedText)
        .append(buttonDoneMarkedText, rhs.buttonDoneMarkedText)
        .append(settingsText, rhs.settingsText)
        .append(watchIntroVideosText, rhs.watchIntroVideosText)
        .append(chooseStartingPointText, rhs.chooseStartingPointText)
        .append(chooseLanguageText, rhs.chooseLanguageText)
        .append(getStartedButton, rhs.getStartedButton).isEquals();
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    // The order of these writes defines the parcel layout. createFromParcel reads by position, so
    // inserting or moving a write without the matching read shifts every later field.
    dest.writeValue(additionalResourceText);
    dest.writeValue(activityText);
    dest.writeValue(askText);
    dest.writeValue(doText);
    dest.writeValue(learnText);
    dest.writeValue(storiesText);
    dest.writeValue(buttonDoneUnmarkedText);
    dest.writeValue(buttonDoneMarkedText);
    dest.writeValue(settingsText);
    dest.writeValue(watchIntroVideosText);
    dest.writeValue(chooseStartingPointText);
    dest.writeValue(chooseLanguageText);
    dest.writeValue(getStartedButton);
  }

  @Override
  public int describeContents() {
    // Returns zero because the parcel holds no file descriptors.
    return 0;
  }

}
