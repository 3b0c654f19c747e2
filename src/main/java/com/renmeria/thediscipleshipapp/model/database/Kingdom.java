/*
 * Holds the Kingdom entry: a title plus three strings found under the KingdomUP, KingdomIN and
 * KingdomOUT keys. As a Section, it has no story, do or ask lists. Gson fills it from JSON. It can
 * also cross Java serialization or an Android Parcel, where writeToParcel and CREATOR share one
 * field order.
 */
package com.renmeria.thediscipleshipapp.model.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Kingdom extends Section implements Serializable, Parcelable
{

    /**
     * Java serialization checks this value on reading, so changing it breaks loading of bytes
     * written under the old value.
     */
    private final static long serialVersionUID = 3695013211989445763L;
    @SerializedName("title")
    @Expose
    private String  title;
    /**
     * These fields hold plain strings, not section objects. Database holds the full KingdomUP,
     * KingdomIN and KingdomOUT sections separately under the same key names one level up.
     */
    @SerializedName("KingdomUP")
    @Expose
    private String kingdomUP;
    @SerializedName("KingdomIN")
    @Expose
    private String kingdomIN;
    @SerializedName("KingdomOUT")
    @Expose
    private String kingdomOUT;

    /**
     * No args constructor for use in serialization
     */
    public Kingdom()
    {
    }

    /**
     * super() runs Section's no-arg constructor before the four strings are set.
     */
    public Kingdom(final String title, final String kingdomUP, final String kingdomIN, final String kingdomOUT)
    {
        super();
        this.title = title;
        this.kingdomUP = kingdomUP;
        this.kingdomIN = kingdomIN;
        this.kingdomOUT = kingdomOUT;
    }

    /**
     * Overrides Section's title accessor, so code that only holds a Section reads this field.
     */
    @Override
    public String getTitle()
    {
        return title;
    }

    public void setTitle(final String title)
    {
        this.title = title;
    }

    public String getKingdomUP()
    {
        return kingdomUP;
    }

    public void setKingdomUP(final String kingdomUP)
    {
        this.kingdomUP = kingdomUP;
    }

    public String getKingdomIN()
    {
        return kingdomIN;
    }

    public void setKingdomIN(final String kingdomIN)
    {
        this.kingdomIN = kingdomIN;
    }

    public String getKingdomOUT()
    {
        return kingdomOUT;
    }

    public void setKingdomOUT(final String kingdomOUT)
    {
        this.kingdomOUT = kingdomOUT;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // Hash and equals cover only the four fields declared here, in the same order, so equal
        // objects hash alike.
        return new HashCodeBuilder().append(title).append(kingdomUP).append(kingdomIN).append(kingdomOUT).toHashCode();
    }

    @Override
    public boolean equals(final Object other)
    {
        boolean result = true;
        if (other == this)
        {
            result = true;
        }
        else if (!(other instanceof Kingdom))
        {
            result = false;
        }
        else
        {
            final Kingdom rhs = (Kingdom) other;
            // The instanceof check means the other object only needs to be a Kingdom or a subclass
            // of it.
            result = new EqualsBuilder().append(title, rhs.title).append(kingdomUP, rhs.kingdomUP)
                                        .append(kingdomIN, rhs.kingdomIN).append(kingdomOUT, rhs.kingdomOUT)
                                        .isEquals();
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
        // Each string carries a type tag, so null values come back as null. The read side in
        // createFromParcel follows this order.
        dest.writeValue(title);
        dest.writeValue(kingdomUP);
        dest.writeValue(kingdomIN);
        dest.writeValue(kingdomOUT);
    }

    public static final Parcelable.Creator<Kingdom> CREATOR = new Creator<Kingdom>()
    {

        @Override
        public Kingdom createFromParcel(final Parcel in)
        {
            final Kingdom instance = new Kingdom();
            // The reads must follow the write order of title, up, in, out.
            instance.title = (String) in.readValue(String.class.getClassLoader());
            instance.kingdomUP = (String) in.readValue(String.class.getClassLoader());
            instance.kingdomIN = (String) in.readValue(String.class.getClassLoader());
            instance.kingdomOUT = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public Kingdom[] newArray(final int size)
        {
            return new Kingdom[size];
        }
    };

    /**
     * This returns null rather than an empty list, as do getDo and getAsk below. Code that walks a
     * Section's stories, do items or ask list must check for null when the section is a Kingdom.
     */
    @Override
    public List<Story> getStories()
    {
        return null;
    }

    @Override
    public List<Do> getDo()
    {
        return null;
    }

    @Override
    public List<String> getAsk()
    {
        return null;
    }

}
