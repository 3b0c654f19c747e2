/*
 * Holds one Section read from JSON: a title plus three ordered lists. The lists are the ask
 * strings, the Do items and the Story items. Database keeps one of these under its KingdomIN key.
 * A Parcel round trip writes the title and then the three lists, and createFromParcel must read
 * them back in that same order.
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

public class KingdomIN extends Section implements Serializable, Parcelable
{

    private final static long serialVersionUID = 7371875565550024206L;
    @SerializedName("ask")
    @Expose
    private List<String> ask = new ArrayList<>();
    @SerializedName("do")
    @Expose
    private List<Do> _do = new ArrayList<>();
    @SerializedName("stories")
    @Expose
    private List<Story> stories = new ArrayList<>();
    @SerializedName("title")
    @Expose
    private String  title;

    /**
     * No args constructor for use in serialization
     */
    public KingdomIN()
    {
    }

    /**
     * Stores the caller's lists themselves, so passing null replaces the empty defaults with null.
     */
    public KingdomIN(final String title, final List<String> ask, final List<Do> _do, final List<Story> stories)
    {
        super();
        this.title = title;
        this.ask = ask;
        this._do = _do;
        this.stories = stories;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    public void setTitle(final String title)
    {
        this.title = title;
    }

    /**
     * This overrides Section's accessor, so code holding a Section reaches these lists through the
     * getters.
     */
    @Override
    public List<String> getAsk()
    {
        return ask;
    }

    public void setAsk(final List<String> ask)
    {
        this.ask = ask;
    }

    @Override
    public List<Do> getDo()
    {
        return _do;
    }

    public void setDo(final List<Do> _do)
    {
        this._do = _do;
    }

    @Override
    public List<Story> getStories()
    {
        return stories;
    }

    public void setStories(final List<Story> stories)
    {
        this.stories = stories;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // Covers the same four fields as equals. Lists compare element by element in order, so the
        // same items in another order compare unequal.
        return new HashCodeBuilder().append(title).append(ask).append(_do).append(stories).toHashCode();
    }

    @Override
    public boolean equals(final Object other)
    {
        boolean result = true;
        if (other == this)
        {
            result = true;
        }
        else if (!(other instanceof KingdomIN))
        {
            result = false;
        }
        else
        {
            final KingdomIN rhs = (KingdomIN) other;
            result = new EqualsBuilder().append(title, rhs.title).append(ask, rhs.ask).append(_do, rhs._do)
                                        .append(stories, rhs.stories).isEquals();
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
        // Each list is written as its size followed by every element through writeValue, so each
        // Do and Story must be a type Parcel can write.
        dest.writeList(ask);
        dest.writeList(_do);
        dest.writeList(stories);
    }

    public static final Parcelable.Creator<KingdomIN> CREATOR = new Creator<KingdomIN>()
    {

        @Override
        public KingdomIN createFromParcel(final Parcel in)
        {
            final KingdomIN instance = new KingdomIN();
            instance.title = (String) in.readValue(String.class.getClassLoader());
            // readList appends into the empty list from the field initializer. The calls must keep
            // the order ask, do, stories.
            in.readList(instance.ask, String.class.getClassLoader());
            in.readList(instance._do, Do.class.getClassLoader());
            in.readList(instance.stories, Story.class.getClassLoader());
            return instance;
        }

        @Override
        public KingdomIN[] newArray(final int size)
        {
            return new KingdomIN[size];
        }
    };

}
