/*
 * Shows the intro video list. It reads the intro-videos entry of the app-wide database, uses its
 * title for the screen and its videos as the rows of a vertical list. The rows are refreshed each
 * time the screen returns to the foreground.
 */
package com.renmeria.thediscipleshipapp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.adapters.IntroVideosRecyclerAdapter;

import java.lang.ref.WeakReference;

public class IntroVideosActivity extends AppCompatActivity {

    /**
     * Kept as a field so that onResume can refresh the same adapter that onCreate created.
     */
    private IntroVideosRecyclerAdapter introVideosRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_videos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.ac_dark_blue));
        // getSupportActionBar is non-null here only because setSupportActionBar has already run
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setTitle(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getIntroVideos().getTitle());


        RecyclerView recyclerView = findViewById(R.id.rv_videos);

        // The activity is passed weakly, so the adapter does not keep the screen reachable once it
        // is destroyed.
        introVideosRecyclerAdapter = new IntroVideosRecyclerAdapter(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getIntroVideos().getVideos(), new WeakReference<>(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(introVideosRecyclerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row when the screen returns, still using the video list object taken in
        // onCreate.
        introVideosRecyclerAdapter.notifyDataSetChanged();
    }
}
