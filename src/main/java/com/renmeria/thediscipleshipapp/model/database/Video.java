/*
 * Holds one video's id, title, thumbnail URL and video URL, filled by Gson from the JSON keys in
 * @SerializedName. Instances can be passed as Java Serializable or Android Parcelable, and
 * writeToParcel and CREATOR must keep the same four-field order. equals and hashCode use Apache
 * Commons builders over the same four fields.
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

public class Video implements Serializable, Parcelable
{

    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("video_title")
    @Expose
    private String videoTitle;
    @SerializedName("video_thumbnail_url")
    @Expose
    private String videoThumbnailUrl;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    /**
     * Stable value for Java deserialization; changing it makes earlier serialized videos
     * unreadable.
     */
    private final static long serialVersionUID = -296415806007318475L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Video() {
    }

    public Video(String videoId, String videoTitle, String videoThumbnailUrl, String videoUrl) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * 
     * @return
     *     The videoId
     */
    public String getVideoId() {
        return videoId;
    }

    /**
     * 
     * @param videoId
     *     The video_id
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * 
     * @return
     *     The videoTitle
     */
    public String getVideoTitle() {
        return videoTitle;
    }

    /**
     * 
     * @param videoTitle
     *     The video_title
     */
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * 
     * @return
     *     The videoThumbnailUrl
     */
    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    /**
     * 
     * @param videoThumbnailUrl
     *     The video_thumbnail_url
     */
    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    /**
     * 
     * @return
     *     The videoUrl
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 
     * @param videoUrl
     *     The video_url
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in that order, so equal videos hash
        // alike.
        return new HashCodeBuilder().append(videoId).append(videoTitle).append(videoThumbnailUrl).append(videoUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof accepts subclasses of Video, unlike an exact getClass() check.
        if (!(other instanceof Video)) {
            return false;
        }
        Video rhs = ((Video) other);
        // EqualsBuilder compares each pair null-safely, and the result is true only if all four
        // pairs match.
        return new EqualsBuilder().append(videoId, rhs.videoId).append(videoTitle, rhs.videoTitle).append(videoThumbnailUrl, rhs.videoThumbnailUrl).append(videoUrl, rhs.videoUrl).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value so nulls survive; the order must match
        // createFromParcel.
        dest.writeValue(videoId);
        dest.writeValue(videoTitle);
        dest.writeValue(videoThumbnailUrl);
        dest.writeValue(videoUrl);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<Video> CREATOR = new Creator<Video>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Video createFromParcel(Parcel in) {
            Video instance = new Video();
            // Reads back in write order: id, title, thumbnail URL, video URL.
            instance.videoId = ((String) in.readValue((String.class.getClassLoader())));
            instance.videoTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.videoThumbnailUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.videoUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Video[] newArray(int size) {
            return (new Video[size]);
        }

    };

}
