/*
 * Holds one Section read from JSON: a title plus three ordered lists. The lists are ask strings,
 * Do items and Story items. Database keeps one of these under its KingdomOUT key. writeToParcel
 * stores the title and then the three lists, and createFromParcel must read them back in that
 * order for the Parcel round trip to work.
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

public class KingdomOUT extends Section implements Serializable, Parcelable
{

    private final static long serialVersionUID = 3805596243179679405L;
    @SerializedName("ask")
    @Expose
    private List<String> ask     = new ArrayList<>();
    @SerializedName("do")
    @Expose
    private List<Do> _do          = new ArrayList<>();
    @SerializedName("stories")
    @Expose
    private List<Story> stories = new ArrayList<>();
    @SerializedName("title")
    @Expose
    private String  title;

    /**
     * No args constructor for use in serialization
     */
    public KingdomOUT()
    {
    }

    /**
     * Keeps the caller's list objects themselves, so a null argument replaces the empty default
     * with null.
     */
    public KingdomOUT(final String title, final List<String> ask, final List<Do> _do, final List<Story> stories)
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
     * This overrides Section's accessor, so code holding only a Section gets these lists through
     * the getters.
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
        // Uses the same four fields and order as equals. Lists compare element by element in
        // order, so reordered items compare unequal.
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
        else if (!(other instanceof KingdomOUT))
        {
            result = false;
        }
        else
        {
            final KingdomOUT rhs = (KingdomOUT) other;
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
        // writeList stores the size and then each element through writeValue, so every Do and
        // Story must be a type Parcel can write.
        dest.writeList(ask);
        dest.writeList(_do);
        dest.writeList(stories);
    }

    public static final Parcelable.Creator<KingdomOUT> CREATOR = new Creator<KingdomOUT>()
    {

        @Override
        public KingdomOUT createFromParcel(final Parcel in)
        {
            final KingdomOUT instance = new KingdomOUT();
            instance.title = (String) in.readValue(String.class.getClassLoader());
            // Each readList appends into the instance's empty list. The order ask, do, stories
            // must match the writes.
            in.readList(instance.ask, String.class.getClassLoader());
            in.readList(instance._do, Do.class.getClassLoader());
            in.readList(instance.stories, Story.class.getClassLoader());
            return instance;
        }

        @Override
        public KingdomOUT[] newArray(final int size)
        {
            return new KingdomOUT[size];
        }
    };

}
