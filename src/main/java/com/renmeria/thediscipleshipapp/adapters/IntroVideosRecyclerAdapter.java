/*
 * Feeds a RecyclerView from a list of Video records: each row is inflated from the intro_video
 * layout and shows the video's thumbnail and title. Tapping a thumbnail sends an ACTION_VIEW
 * intent for that video's URL through the activity held in the weak reference, so the system picks
 * whatever app handles the link.
 */
package com.renmeria.thediscipleshipapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.model.database.Video;
import com.renmeria.thediscipleshipapp.util.image.SmartImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class IntroVideosRecyclerAdapter extends RecyclerView.Adapter<IntroVideosRecyclerAdapter.ViewHolder> {
    private TheDiscipleshipApp app;
    /**
     * Held weakly so the adapter does not keep the activity alive; the click handler dereferences
     * it only when a thumbnail is tapped.
     */
    private WeakReference<Activity> activityWeakRef;
    private List<Video> videos;

    public IntroVideosRecyclerAdapter(List<Video> videos, WeakReference<Activity> ref) {
        activityWeakRef = ref;
        this.videos = videos;
        app = (TheDiscipleshipApp)ref.get().getApplication();
    }

    /**
     * Get the videos list for this recycler adapter
     *
     * @return List<Video> The videos list of this recycler adapter
     */
    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Only swaps the reference; the RecyclerView does not redraw until the caller notifies it of
     * the change.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SmartImageView imageView;
        private final TextView titleView;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_video_thumb);
            titleView = v.findViewById(R.id.tv_video_title);
        }
    }

    @Override
    public IntroVideosRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.intro_video, viewGroup, false);

        return new IntroVideosRecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final IntroVideosRecyclerAdapter.ViewHolder viewHolder, final int position) {
        final Video video = videos.get(position);
        // Rows are recycled, so both the thumbnail and the title are set on every bind to replace
        // the previous row's content.
        viewHolder.imageView.setImageUrl(video.getVideoThumbnailUrl());
        viewHolder.titleView.setText(video.getVideoTitle());

        // Only the thumbnail is clickable; the listener captures this row's video, and a new
        // listener replaces the old one on each bind.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webViewIntent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideoUrl()));
                activityWeakRef.get().startActivity(webViewIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
