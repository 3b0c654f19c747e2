/*
 * One language entry of the settings: a display name, an ISO code, the file name of that
 * language's database and its version, read by Gson from the JSON keys on the fields. The database
 * file name picks the data in the providers, as a raw resource name once ".json" is removed or
 * appended to the remote base URL. Equality over all four fields decides whether the remote
 * database provider treats a language as already downloaded. The entry can cross Android
 * components as a Parcelable.
 */
package com.renmeria.thediscipleshipapp.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class SupportedLanguage implements Serializable, Parcelable
{

    private static final long serialVersionUID = -1825743251296728366L;
	@SerializedName("language_name")
	@Expose
	private String languageName;
	/**
	 * The key spells ISO in capitals, language_ISO_code, unlike the other keys; Gson matches it
	 * exactly.
	 */
	@SerializedName("language_ISO_code")
	@Expose
	private String languageISOCode;
	/**
	 * Appended as-is to the remote base URL and, without ".json", used as a raw resource name.
	 */
	@SerializedName("language_database_name")
	@Expose
	private String languageDatabaseName;
	@SerializedName("language_database_version")
	@Expose
	private String languageDatabaseVersion;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public SupportedLanguage()
	{
	}

	/**
	 * 
	 * @param languageDatabaseVersion
	 * @param languageDatabaseName
	 * @param languageISOCode
	 * @param languageName
	 */
	public SupportedLanguage(String languageName, String languageISOCode, String languageDatabaseName, String languageDatabaseVersion)
	{
		super();
		this.languageName = languageName;
		this.languageISOCode = languageISOCode;
		this.languageDatabaseName = languageDatabaseName;
		this.languageDatabaseVersion = languageDatabaseVersion;
	}

	public String getLanguageName()
	{
		return languageName;
	}

	public void setLanguageName(String languageName)
	{
		this.languageName = languageName;
	}

	public String getLanguageISOCode()
	{
		return languageISOCode;
	}

	public void setLanguageISOCode(String languageISOCode)
	{
		this.languageISOCode = languageISOCode;
	}

	public String getLanguageDatabaseName()
	{
		return languageDatabaseName;
	}

	public void setLanguageDatabaseName(String languageDatabaseName)
	{
		this.languageDatabaseName = languageDatabaseName;
	}

	public String getLanguageDatabaseVersion()
	{
		return languageDatabaseVersion;
	}

	public void setLanguageDatabaseVersion(String languageDatabaseVersion)
	{
		this.languageDatabaseVersion = languageDatabaseVersion;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode()
	{
		// Same fields as equals, so equal entries hash alike and keep Settings.hashCode
		// consistent.
		return new HashCodeBuilder().append(languageName).append(languageISOCode).append(languageDatabaseName).append(languageDatabaseVersion).toHashCode();
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if ( ! ( other instanceof SupportedLanguage ))
		{
			return false;
		}
		SupportedLanguage rhs = ( (SupportedLanguage) other );
		// All four fields must match, nulls counting equal to nulls; a changed database version
		// therefore makes an entry differ from one recorded before.
		return new EqualsBuilder().append(languageName, rhs.languageName).append(languageISOCode, rhs.languageISOCode).append(languageDatabaseName, rhs.languageDatabaseName)
				.append(languageDatabaseVersion, rhs.languageDatabaseVersion).isEquals();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Write order must match the four readValue calls in CREATOR; reordering either side swaps
		// field values.
		dest.writeValue(languageName);
		dest.writeValue(languageISOCode);
		dest.writeValue(languageDatabaseName);
		dest.writeValue(languageDatabaseVersion);
	}

	public static final Parcelable.Creator<SupportedLanguage> CREATOR = new Creator<SupportedLanguage>()
	{

		@SuppressWarnings(
		{ "unchecked", "rawtypes" })
		public SupportedLanguage createFromParcel(Parcel in)
		{
			SupportedLanguage instance = new SupportedLanguage();
			// String.class's loader is enough for built-in types; readValue returns null for a
			// null written by writeValue.
			instance.languageName = ( (String) in.readValue( ( String.class.getClassLoader() ) ) );
			instance.languageISOCode = ( (String) in.readValue( ( String.class.getClassLoader() ) ) );
			instance.languageDatabaseName = ( (String) in.readValue( ( String.class.getClassLoader() ) ) );
			instance.languageDatabaseVersion = ( (String) in.readValue( ( String.class.getClassLoader() ) ) );
			return instance;
		}

		public SupportedLanguage[] newArray(int size)
		{
			return ( new SupportedLanguage[size] );
		}

	};

}
