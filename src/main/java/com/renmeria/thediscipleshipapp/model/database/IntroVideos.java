/*
 * Holds a title and an ordered list of Video entries that JSON supplies under the title and videos
 * keys. Database keeps one of these under IntroVideos. The object can also pass through Java
 * serialization or an Android Parcel. The Parcel form is the title followed by the list.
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

public class IntroVideos implements Serializable, Parcelable
{

    private final static long serialVersionUID = -3126688474246832911L;
    @SerializedName("videos")
    @Expose
    private List<Video> videos = new ArrayList<>();
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * No args constructor for use in serialization
     */
    public IntroVideos()
    {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through here.
     */
    public IntroVideos(final String title, final List<Video> videos)
    {
        super();
        this.title = title;
        this.videos = videos;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(final String title)
    {
        this.title = title;
    }

    public List<Video> getVideos()
    {
        return videos;
    }

    public void setVideos(final List<Video> videos)
    {
        this.videos = videos;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // With both fields null the result is 17 times 37 times 37, which is 23273. A list's hash
        // depends on its elements and their order, and so does equals.
        return new HashCodeBuilder().append(title).append(videos).toHashCode();
    }

    @Override
    public boolean equals(final Object other)
    {
        boolean result = true;
        if (other == this)
        {
            result = true;
        }
        else if (!(other instanceof IntroVideos))
        {
            result = false;
        }
        else
        {
            final IntroVideos rhs = (IntroVideos) other;
            result = new EqualsBuilder().append(title, rhs.title).append(videos, rhs.videos).isEquals();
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
        dest.writeValue(title);
        // writeList writes the size and then each element through writeValue, so every Video must
        // be a type Parcel can write.
        dest.writeList(videos);
    }

    public static final Parcelable.Creator<IntroVideos> CREATOR = new Creator<IntroVideos>()
    {

        @Override
        public IntroVideos createFromParcel(final Parcel in)
        {
            final IntroVideos instance = new IntroVideos();
            instance.title = (String) in.readValue(String.class.getClassLoader());
            // readList appends to the empty list made by the field initializer, after the title,
            // matching the write order.
            in.readList(instance.videos, Video.class.getClassLoader());
            return instance;
        }

        @Override
        public IntroVideos[] newArray(final int size)
        {
            return new IntroVideos[size];
        }
    };

}
