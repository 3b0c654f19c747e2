/*
 * Settings that Gson reads from JSON with snake_case keys: a version string, the list of supported
 * languages, a notification text and a notification delay. The object can pass between Android
 * components as a Parcelable or be written with Java serialization. Equality and hash code both
 * cover all four fields. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.renmeria.thediscipleshipapp.model.settings;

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

public class Settings implements Serializable, Parcelable
{

    /**
     * Fixed so that Java-serialized copies stay readable after a recompile; change it only when
     * the serialized form is meant to break.
     */
    private static final long serialVersionUID = -6032619893242530024L;
	@SerializedName("settings_version")
	@Expose
	private String settingsVersion;
	@SerializedName("supported_languages")
	@Expose
	private List<SupportedLanguage> supportedLanguages = null;
	@SerializedName("notification_text")
	@Expose
	private String notificationText;
	@SerializedName("notification_delay")
	@Expose
	private Integer notificationDelay;
	
	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Settings()
	{
	}

	/**
	 * 
	 * @param notificationDelay
	 * @param settingsVersion
	 * @param notificationText
	 * @param supportedLanguages
	 */
	public Settings(String settingsVersion, List<SupportedLanguage> supportedLanguages, String notificationText, Integer notificationDelay)
	{
		super();
		this.settingsVersion = settingsVersion;
		// The list is kept by reference, so later changes through the caller's list show up here
		// and in equals and hashCode.
		this.supportedLanguages = supportedLanguages;
		this.notificationText = notificationText;
		this.notificationDelay = notificationDelay;
	}

	public String getSettingsVersion()
	{
		return settingsVersion;
	}

	public void setSettingsVersion(String settingsVersion)
	{
		this.settingsVersion = settingsVersion;
	}

	public List<SupportedLanguage> getSupportedLanguages()
	{
		return supportedLanguages;
	}

	public void setSupportedLanguages(List<SupportedLanguage> supportedLanguages)
	{
		this.supportedLanguages = supportedLanguages;
	}

	public String getNotificationText()
	{
		return notificationText;
	}

	public void setNotificationText(String notificationText)
	{
		this.notificationText = notificationText;
	}

	public Integer getNotificationDelay()
	{
		return notificationDelay;
	}

	public void setNotificationDelay(Integer notificationDelay)
	{
		this.notificationDelay = notificationDelay;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode()
	{
		// Uses the same fields as equals, so equal objects hash alike.
		return new HashCodeBuilder().append(settingsVersion).append(supportedLanguages).append(notificationText).append(notificationDelay).toHashCode();
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		// instanceof is false for null, so equals(null) returns false.
		if ( ! ( other instanceof Settings ))
		{
			return false;
		}
		Settings rhs = ( (Settings) other );
		return new EqualsBuilder().append(settingsVersion, rhs.settingsVersion).append(supportedLanguages, rhs.supportedLanguages).append(notificationText, rhs.notificationText)
				.append(notificationDelay, rhs.notificationDelay).isEquals();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(settingsVersion);
		// A null list is written as length -1 and read back by readList as an empty list, not
		// null.
		dest.writeList(supportedLanguages);
		dest.writeValue(notificationText);
		dest.writeValue(notificationDelay);
	}

	public static final Parcelable.Creator<Settings> CREATOR = new Creator<Settings>()
	{

		@SuppressWarnings(
		{ "unchecked", "rawtypes" })
		public Settings createFromParcel(Parcel in)
		{
			Settings instance = new Settings();
			// readValue tags each value with its type, so a null written by writeToParcel comes
			// back as null.
			instance.settingsVersion = ( (String) in.readValue( ( String.class.getClassLoader() ) ) );
			// readList fills an existing list, so one has to be there
			instance.supportedLanguages = new ArrayList<SupportedLanguage>();
			in.readList(instance.supportedLanguages, ( SupportedLanguage.class.getClassLoader() ));
			instance.notificationText = ( (String) in.readValue( ( String.class.getClassLoader() ) ) );
			instance.notificationDelay = ( (Integer) in.readValue( ( Integer.class.getClassLoader() ) ) );
			return instance;
		}

		public Settings[] newArray(int size)
		{
			return ( new Settings[size] );
		}

	};

}
