/*
 * Holds one item of four strings that JSON supplies under the resource_id, resource_text,
 * resource_highlighted_text and resource_link keys. KingdomIN and KingdomOUT keep lists of these
 * under their do key. Gson fills the fields through each @SerializedName. The item can also cross
 * Java serialization or an Android Parcel, where writeToParcel and CREATOR must follow one field
 * order.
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

public class Do implements Serializable, Parcelable
{

    /**
     * Java serialization checks this value on reading, so changing it breaks loading of bytes
     * written under the old value.
     */
    private final static long serialVersionUID = 5118071291635325414L;
    /**
     * No field has an initializer, so any of the four keys absent from the JSON leaves that string
     * null.
     */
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
     * No args constructor for use in serialization
     */
    public Do()
    {
    }

    /**
     * Assigns the four strings as given; null is accepted for any of them.
     */
    public Do(final String resourceId, final String resourceText, final String resourceHighlightedText,
              final String resourceLink)
    {
        super();
        this.resourceId = resourceId;
        this.resourceText = resourceText;
        this.resourceHighlightedText = resourceHighlightedText;
        this.resourceLink = resourceLink;
    }

    public String getResourceId()
    {
        return resourceId;
    }

    public void setResourceId(final String resourceId)
    {
        this.resourceId = resourceId;
    }

    public String getResourceText()
    {
        return resourceText;
    }

    public void setResourceText(final String resourceText)
    {
        this.resourceText = resourceText;
    }

    public String getResourceHighlightedText()
    {
        return resourceHighlightedText;
    }

    public void setResourceHighlightedText(final String resourceHighlightedText)
    {
        this.resourceHighlightedText = resourceHighlightedText;
    }

    public String getResourceLink()
    {
        return resourceLink;
    }

    public void setResourceLink(final String resourceLink)
    {
        this.resourceLink = resourceLink;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // Covers the same four fields as equals, in the same order. HashCodeBuilder starts at 17,
        // then multiplies by 37 and adds each field's hash, with null adding 0. With all four
        // fields null the result is 17 times 37 to the fourth, which is 31860737.
        return new HashCodeBuilder().append(resourceId).append(resourceText).append(resourceHighlightedText)
                .append(resourceLink).toHashCode();
    }

    @Override
    public boolean equals(final Object other)
    {
        boolean result = true;
        if (other == this)
        {
            result = true;
        }
        else if (!(other instanceof Do))
        {
            result = false;
        }
        else
        {
            final Do rhs = (Do) other;
            // String equality is exact and case-sensitive, and two null values count as equal.
            result = new EqualsBuilder().append(resourceId, rhs.resourceId).append(resourceText, rhs.resourceText)
                                        .append(resourceHighlightedText, rhs.resourceHighlightedText)
                                        .append(resourceLink, rhs.resourceLink).isEquals();
        }
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Each string is written with a type tag, so null values survive the round trip.
        // createFromParcel reads them in this same order.
        dest.writeValue(resourceId);
        dest.writeValue(resourceText);
        dest.writeValue(resourceHighlightedText);
        dest.writeValue(resourceLink);
    }

    public static final Parcelable.Creator<Do> CREATOR = new Creator<Do>()
    {

        @Override
        public Do createFromParcel(final Parcel in)
        {
            final Do instance = new Do();
            // The reads must follow the write order of id, text, highlighted text, link, or the
            // strings end up in the wrong fields.
            instance.resourceId = (String) in.readValue(String.class.getClassLoader());
            instance.resourceText = (String) in.readValue(String.class.getClassLoader());
            instance.resourceHighlightedText = (String) in.readValue(String.class.getClassLoader());
            instance.resourceLink = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public Do[] newArray(final int size)
        {
            // Parcelable.Creator needs this for typed arrays; the slots start null.
            return new Do[size];
        }
    };

}
