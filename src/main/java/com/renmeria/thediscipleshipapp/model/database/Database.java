/*
 * Holds the root of the app's content as read from JSON. Gson fills each field from the key named
 * in its @SerializedName, and the eight section objects sit below it. The object can also travel
 * through Java serialization or an Android Parcel. For a Parcel, writeToParcel and
 * CREATOR.createFromParcel must handle the fields in one shared order. The equals and hashCode
 * methods compare all eight fields, so two copies of the same content match.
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

public class Database implements Serializable, Parcelable
{

    /**
     * Java serialization checks this value when reading an object back, so changing it makes bytes
     * written under the old value fail to load.
     */
    private final static long serialVersionUID = 9032876363717426349L;
    @SerializedName("LearnAboutGod")
    @Expose
    private LearnAboutGod learnAboutGod;
    @SerializedName("NewBeliever")
    @Expose
    private NewBeliever newBeliever;
    @SerializedName("Kingdom")
    @Expose
    private Kingdom kingdom;
    @SerializedName("KingdomUP")
    @Expose
    private KingdomUP kingdomUP;
    @SerializedName("KingdomIN")
    @Expose
    private KingdomIN kingdomIN;
    @SerializedName("KingdomOUT")
    @Expose
    private KingdomOUT kingdomOUT;
    @SerializedName("IntroVideos")
    @Expose
    private IntroVideos introVideos;
    /**
     * This key is snake_case while the keys above are PascalCase, so a rename in the JSON must be
     * copied into this annotation exactly.
     */
    @SerializedName("static_texts")
    @Expose
    private StaticTexts staticTexts;

    /**
     * No args constructor for use in serialization
     */
    public Database()
    {
    }

    /**
     * Stores the given references as they are, nulls included, with no checks.
     */
    public Database(final LearnAboutGod learnAboutGod, final NewBeliever newBeliever, final Kingdom kingdom,
                    final KingdomUP kingdomUP, final KingdomIN kingdomIN, final KingdomOUT kingdomOUT,
                    final IntroVideos introVideos, final StaticTexts staticTexts)
    {
        super();
        this.learnAboutGod = learnAboutGod;
        this.newBeliever = newBeliever;
        this.kingdom = kingdom;
        this.kingdomUP = kingdomUP;
        this.kingdomIN = kingdomIN;
        this.kingdomOUT = kingdomOUT;
        this.introVideos = introVideos;
        this.staticTexts = staticTexts;
    }

    public LearnAboutGod getLearnAboutGod()
    {
        return learnAboutGod;
    }

    public void setLearnAboutGod(final LearnAboutGod learnAboutGod)
    {
        this.learnAboutGod = learnAboutGod;
    }

    public NewBeliever getNewBeliever()
    {
        return newBeliever;
    }

    public void setNewBeliever(final NewBeliever newBeliever)
    {
        this.newBeliever = newBeliever;
    }

    public Kingdom getKingdom()
    {
        return kingdom;
    }

    public void setKingdom(final Kingdom kingdom)
    {
        this.kingdom = kingdom;
    }

    public KingdomUP getKingdomUP()
    {
        return kingdomUP;
    }

    public void setKingdomUP(final KingdomUP kingdomUP)
    {
        this.kingdomUP = kingdomUP;
    }

    public KingdomIN getKingdomIN()
    {
        return kingdomIN;
    }

    public void setKingdomIN(final KingdomIN kingdomIN)
    {
        this.kingdomIN = kingdomIN;
    }

    public KingdomOUT getKingdomOUT()
    {
        return kingdomOUT;
    }

    public void setKingdomOUT(final KingdomOUT kingdomOUT)
    {
        this.kingdomOUT = kingdomOUT;
    }

    public IntroVideos getIntroVideos()
    {
        return introVideos;
    }

    public void setIntroVideos(final IntroVideos introVideos)
    {
        this.introVideos = introVideos;
    }

    public StaticTexts getStaticTexts()
    {
        return staticTexts;
    }

    public void setStaticTexts(final StaticTexts staticTexts)
    {
        this.staticTexts = staticTexts;
    }

    @Override
    public String toString()
    {
        // Builds the text by reflection over every field, so each nested section shows up through
        // its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // Uses the same eight fields in the same order as equals, so equal objects get equal hash
        // codes. HashCodeBuilder starts at 17, and for each field it multiplies by 37 and adds
        // that field's hash, with null adding 0.
        return new HashCodeBuilder().append(learnAboutGod).append(newBeliever).append(kingdom).append(kingdomUP)
                                    .append(kingdomIN).append(kingdomOUT).append(introVideos)
                                    .append(staticTexts).toHashCode();
    }

    @Override
    public boolean equals(final Object other)
    {
        // One of the three branches below always replaces this starting value.
        boolean result = true;
        if (other == this)
        {
            result = true;
        }
        else if (!(other instanceof Database))
        {
            result = false;
        }
        else
        {
            final Database rhs = (Database) other;
            // EqualsBuilder compares each pair with equals and counts two nulls as equal, so the
            // outcome depends on each section's own equals.
            result = new EqualsBuilder().append(learnAboutGod, rhs.learnAboutGod).append(newBeliever, rhs.newBeliever)
                                        .append(kingdom, rhs.kingdom).append(kingdomUP, rhs.kingdomUP)
                                        .append(kingdomIN, rhs.kingdomIN).append(kingdomOUT, rhs.kingdomOUT)
                                        .append(introVideos, rhs.introVideos)
                                        .append(staticTexts, rhs.staticTexts)
                                        .isEquals();
        }
        return result;
    }

    @Override
    public int describeContents()
    {
        // Zero marks the flattened form as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // writeValue stores a type tag before each value, so null fields come back as null. Each
        // section must be a type Parcel can write, such as Parcelable or Serializable, or this
        // throws at runtime. createFromParcel reads the fields back in exactly this order.
        dest.writeValue(learnAboutGod);
        dest.writeValue(newBeliever);
        dest.writeValue(kingdom);
        dest.writeValue(kingdomUP);
        dest.writeValue(kingdomIN);
        dest.writeValue(kingdomOUT);
        dest.writeValue(introVideos);
        dest.writeValue(staticTexts);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a Database
     * from a Parcel.
     */
    public static final Parcelable.Creator<Database> CREATOR = new Creator<Database>()
    {

        @Override
        public Database createFromParcel(final Parcel in)
        {
            final Database instance = new Database();
            // Each read passes the section class's own loader so app classes named in the tag can
            // be found. Reading out of the written order would cast the wrong value and throw
            // ClassCastException.
            instance.learnAboutGod = (LearnAboutGod) in.readValue(LearnAboutGod.class.getClassLoader());
            instance.newBeliever = (NewBeliever) in.readValue(NewBeliever.class.getClassLoader());
            instance.kingdom = (Kingdom) in.readValue(Kingdom.class.getClassLoader());
            instance.kingdomUP = (KingdomUP) in.readValue(KingdomUP.class.getClassLoader());
            instance.kingdomIN = (KingdomIN) in.readValue(KingdomIN.class.getClassLoader());
            instance.kingdomOUT = (KingdomOUT) in.readValue(KingdomOUT.class.getClassLoader());
            instance.introVideos = (IntroVideos) in.readValue(IntroVideos.class.getClassLoader());
            instance.staticTexts = (StaticTexts) in.readValue(StaticTexts.class.getClassLoader());
            return instance;
        }

        @Override
        public Database[] newArray(final int size)
        {
            // Parcelable.Creator needs this to build typed arrays; every slot starts null.
            return new Database[size];
        }
    };

}
