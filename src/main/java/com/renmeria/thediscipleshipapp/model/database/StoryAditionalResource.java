/*
 * Holds one additional resource for a story: an id, text, highlighted text and link, each paired
 * with an Android-specific variant, filled by Gson from the JSON keys in @SerializedName. The
 * getters for text, highlighted text and link prefer the Android variant when it is non-null and
 * non-empty, and otherwise return the base field. The object can travel as Java Serializable or as
 * an Android Parcel, and writeToParcel and CREATOR must keep the same seven-field order. equals
 * and hashCode work on raw field values, so two instances whose getters return the same strings
 * can still be unequal.
 */
package com.renmeria.thediscipleshipapp.model.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StoryAditionalResource implements Serializable, Parcelable
{

    @SerializedName("resource_id")
    @Expose
    private String resourceId;
    @SerializedName("resource_text")
    @Expose
    private String resourceText;
    @SerializedName("resource_highlighted_text")
    @Expose
    private String resourceHighlightedText;
    @SerializedName("resource_link")
    @Expose
    private String resourceLink;
    /**
     * A non-empty value here replaces resourceText in getResourceText; an empty string is treated
     * as absent.
     */
    @SerializedName("resource_text_android")
    @Expose
    private String resourceTextAndroid;
    @SerializedName("resource_highlighted_text_android")
    @Expose
    private String resourceHighlightedTextAndroid;
    @SerializedName("resource_link_android")
    @Expose
    private String resourceLinkAndroid;
    /**
     * Stable identifier checked by Java deserialization; altering it breaks reading of instances
     * already serialized.
     */
    private final static long serialVersionUID = -1376448752525989889L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public StoryAditionalResource() {
    }

    /**
     * The parameter order is id, then the three base values, then the three Android variants;
     * swapping arguments of the same String type compiles silently.
     */
    public StoryAditionalResource(String resourceId, String resourceText, String resourceHighlightedText, String resourceLink, String resourceTextAndroid, String resourceHighlightedTextAndroid, String resourceLinkAndroid) {
        this.resourceId = resourceId;
        this.resourceText = resourceText;
        this.resourceHighlightedText = resourceHighlightedText;
        this.resourceLink = resourceLink;
        this.resourceTextAndroid = resourceTextAndroid;
        this.resourceHighlightedTextAndroid = resourceHighlightedTextAndroid;
        this.resourceLinkAndroid = resourceLinkAndroid;
    }

    /**
     * 
     * @return
     *     The resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * 
     * @param resourceId
     *     The resource_id
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * 
     * @return
     *     The resourceTextAndroid if set, otherwise the resourceText
     */
    public String getResourceText() {
        // For example, if resourceTextAndroid is "Watch" the result is "Watch"; if it is null or
        // "", the result is resourceText, even when that is null.
        if ((resourceTextAndroid != null) && (!(resourceTextAndroid.isEmpty()))) {
            return resourceTextAndroid;
        } else {
            return resourceText;
        }
    }

    /**
     * 
     * @param resourceText
     *     The resource_text
     */
    public void setResourceText(String resourceText) {
        // Only the base field changes; a non-empty resourceTextAndroid still wins in
        // getResourceText.
        this.resourceText = resourceText;
    }

    /**
     * 
     * @return
     *     The resourceHighlightedTextAndroid if set, otherwise the resourceHighlightedText
     */
    public String getResourceHighlightedText() {
        // Chooses between the two highlighted-text fields with the same non-null, non-empty test
        // as getResourceText.
        if ((resourceHighlightedTextAndroid != null) && (!(resourceHighlightedTextAndroid.isEmpty()))) {
            return resourceHighlightedTextAndroid;
        } else {
            return resourceHighlightedText;
        }
    }

    /**
     * 
     * @param resourceHighlightedText
     *     The resource_highlighted_text
     */
    public void setResourceHighlightedText(String resourceHighlightedText) {
        this.resourceHighlightedText = resourceHighlightedText;
    }

    /**
     * 
     * @return
     *     The resourceLinkAndroid if set, otherwise the resourceLink
     */
    public String getResourceLink() {
        // resourceLinkAndroid is returned only when it holds at least one character; otherwise
        // resourceLink is returned unchanged.
        if ((resourceLinkAndroid != null) && (!(resourceLinkAndroid.isEmpty()))) {
            return resourceLinkAndroid;
        } else {
            return resourceLink;
        }
    }

    /**
     * 
     * @return
     *     The resourceTextAndroid
     */
    public String getResourceTextAndroid() {
        // Returns the stored Android value as is, with no fallback to resourceText.
        return resourceTextAndroid;
    }

    /**
     * 
     * @param resourceTextAndroid
     *     The resource_text_android
     */
    public void setResourceTextAndroid(String resourceTextAndroid) {
        this.resourceTextAndroid = resourceTextAndroid;
    }

    /**
     * 
     * @return
     *     The resourceHighlightedTextAndroid
     */
    public String getResourceHighlightedTextAndroid() {
        return resourceHighlightedTextAndroid;
    }

    /**
     * 
     * @param resourceHighlightedTextAndroid
     *     The resource_highlighted_text_android
     */
    public void setResourceHighlightedTextAndroid(String resourceHighlightedTextAndroid) {
        this.resourceHighlightedTextAndroid = resourceHighlightedTextAndroid;
    }

    /**
     * 
     * @return
     *     The resourceLinkAndroid
     */
    public String getResourceLinkAndroid() {
        return resourceLinkAndroid;
    }

    /**
     * 
     * @param resourceLinkAndroid
     *     The resource_link_android
     */
    public void setResourceLinkAndroid(String resourceLinkAndroid) {
        this.resourceLinkAndroid = resourceLinkAndroid;
    }

    /**
     *
     * @param resourceLink
     *     The resource_link
     */
    public void setResourceLink(String resourceLink) {
        this.resourceLink = resourceLink;
    }

    @Override
    public String toString() {
        // Lists all instance fields by reflection, so the output follows the field set
        // automatically.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() equality rejects subclasses as well as other types, which keeps equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        StoryAditionalResource that = (StoryAditionalResource) o;

        // Null-safe comparison: two nulls match, and one null against a non-null value returns
        // false.
        if (resourceId != null ? !resourceId.equals(that.resourceId) : that.resourceId != null)
            return false;
        if (resourceText != null ? !resourceText.equals(that.resourceText) : that.resourceText != null)
            return false;
        if (resourceTextAndroid != null ? !resourceTextAndroid.equals(that.resourceTextAndroid) : that.resourceTextAndroid != null)
            return false;
        if (resourceHighlightedText != null ? !resourceHighlightedText.equals(that.resourceHighlightedText) : that.resourceHighlightedText != null)
            return false;
        if (resourceHighlightedTextAndroid != null ? !resourceHighlightedTextAndroid.equals(that.resourceHighlightedTextAndroid) : that.resourceHighlightedTextAndroid != null)
            return false;
        if (resourceLink != null ? !resourceLink.equals(that.resourceLink) : that.resourceLink != null)
            return false;
        // The outer negation turns the mismatch test into a match, so the result is true when both
        // are null or equal.
        return !(resourceLinkAndroid != null ? !resourceLinkAndroid.equals(that.resourceLinkAndroid) : that.resourceLinkAndroid != null);

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals with multiplier 31, with null counted as 0, so
        // equal objects give equal hashes.
        int result = resourceId != null ? resourceId.hashCode() : 0;
        result = 31 * result + (resourceText != null ? resourceText.hashCode() : 0);
        result = 31 * result + (resourceTextAndroid != null ? resourceTextAndroid.hashCode() : 0);
        result = 31 * result + (resourceHighlightedText != null ? resourceHighlightedText.hashCode() : 0);
        result = 31 * result + (resourceHighlightedTextAndroid != null ? resourceHighlightedTextAndroid.hashCode() : 0);
        result = 31 * result + (resourceLink != null ? resourceLink.hashCode() : 0);
        result = 31 * result + (resourceLinkAndroid != null ? resourceLinkAndroid.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, text, highlighted text, link, then the three Android variants;
        // createFromParcel reads back in this order.
        dest.writeValue(resourceId);
        dest.writeValue(resourceText);
        dest.writeValue(resourceHighlightedText);
        dest.writeValue(resourceLink);
        dest.writeValue(resourceTextAndroid);
        dest.writeValue(resourceHighlightedTextAndroid);
        dest.writeValue(resourceLinkAndroid);
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism looks up this static field by the name CREATOR to rebuild
     * instances.
     */
    public final static Parcelable.Creator<StoryAditionalResource> CREATOR = new Creator<StoryAditionalResource>() {

        @SuppressWarnings({
                "unchecked"
        })
        public StoryAditionalResource createFromParcel(Parcel in) {
            StoryAditionalResource instance = new StoryAditionalResource();
            // readValue returns the typed value that writeValue stored, including null, and the
            // cast assumes a String is in that slot.
            instance.resourceId = ((String) in.readValue((String.class.getClassLoader())));
            instance.resourceText = ((String) in.readValue((String.class.getClassLoader())));
            instance.resourceHighlightedText = ((String) in.readValue((String.class.getClassLoader())));
            instance.resourceLink = ((String) in.readValue((String.class.getClassLoader())));
            instance.resourceTextAndroid = ((String) in.readValue((String.class.getClassLoader())));
            instance.resourceHighlightedTextAndroid = ((String) in.readValue((String.class.getClassLoader())));
            instance.resourceLinkAndroid = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Creates an array of the given size with every element null.
        public StoryAditionalResource[] newArray(int size) {
            return (new StoryAditionalResource[size]);
        }

    };

}
