/*
 * Shows one section received as the "section" Parcelable extra: its title, an optional list of ask
 * questions, an optional row of do resources and a list of stories. updateLanguage builds all of
 * this and is called from both onCreate and onResume, so each time it clears and refills the
 * containers and creates a fresh story adapter. Do resources with a link open a view intent, and
 * PDF links are routed through a remotely configured renderer URL. The options menu leads to
 * SettingsActivity.
 */
package com.renmeria.thediscipleshipapp.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.adapters.StoryListRecyclerAdapter;
import com.renmeria.thediscipleshipapp.model.database.Database;
import com.renmeria.thediscipleshipapp.model.database.Do;
import com.renmeria.thediscipleshipapp.model.database.Section;
import com.renmeria.thediscipleshipapp.views.DoTextView;
import com.renmeria.thediscipleshipapp.views.VerticalSeparatorView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;

import org.apmem.tools.layouts.FlowLayout;

public class SectionActivity extends AppCompatActivity implements LanguageUpdatable{

    /**
     * Read once from the intent in onCreate. Every later build in updateLanguage uses this same
     * object.
     */
    private Section section;
    /**
     * Replaced on each updateLanguage call. onResume relies on the call just before it having set
     * this field.
     */
    private StoryListRecyclerAdapter storyListRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.ac_dark_blue));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra must be present, because the analytics event and updateLanguage read its title
        // right away.
        section = getIntent().getParcelableExtra("section");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, section.getTitle());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, SectionActivity.class.getSimpleName());
        TheDiscipleshipApp.getInstance().mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        updateLanguage();



    }

    @Override
    protected void onResume() {
        super.onResume();

        updateLanguage();

        // Runs after updateLanguage, so it refreshes the adapter that call just created.
        storyListRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateLanguage(){

        RecyclerView recyclerView = findViewById(R.id.rv_stories);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        TheDiscipleshipApp app = (TheDiscipleshipApp) getApplication();

        // Only the first line of the title is shown
        if (section.getTitle().indexOf('\n') > 0) {
            // Cuts the title at the first break, so "Love\nGod" gives "Love". A title that starts
            // with a break is not cut, because the check needs an index above 0.
            setTitle(section.getTitle().substring(0, section.getTitle().indexOf('\n')));
        } else {
            setTitle(section.getTitle());
        }


        // A null ask list hides the whole ask block, while an empty list shows the block with no
        // bullets.
        if (section.getAsk() != null) {
            findViewById(R.id.rl_section_ask).setVisibility(View.VISIBLE);

            LinearLayout llSectionAsk = findViewById(R.id.ll_section_ask);
            // Cleared first because updateLanguage runs again on each resume and would otherwise
            // append a second copy of every question.
            llSectionAsk.removeAllViews();

            for (String s : section.getAsk()) {

                RelativeLayout bulletLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.bullet_text, null);
                TextView questionView = bulletLayout.findViewById(R.id.tv_bullet_text);

                // Indents both the first line and the following lines of each question by 10
                // pixels, across the whole string.
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(10, 10);
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                questionView.setText(spannableString);

                llSectionAsk.addView(bulletLayout);
            }

        } else {
            findViewById(R.id.rl_section_ask).setVisibility(View.GONE);
        }


        // The same null rule as the ask block applies: null hides the block, and an empty list
        // shows it with no items.
        if (section.getDo() != null) {
            findViewById(R.id.rl_section_do).setVisibility(View.VISIBLE);

            FlowLayout flSectionDo = findViewById(R.id.fl_section_do_content);
            // Cleared for the same reason as the ask list, so that resumes do not duplicate items
            // and separators.
            flSectionDo.removeAllViews();
            boolean isFirst = true;

            for (Do d : section.getDo()) {
                DoTextView doView = new DoTextView(this);
                doView.setText(d.getResourceText());

                // Separators go between items only
                if (!isFirst) {
                    // Adds a separator before every item except the first, so three items give
                    // item, separator, item, separator, item.
                    flSectionDo.addView(new VerticalSeparatorView(this));
                } else {
                    isFirst = false;
                }

                flSectionDo.addView(doView);


                // Only items with a non-empty link are coloured, underlined and clickable; the
                // others stay plain text.
                if (d.getResourceLink() != null && !d.getResourceLink().isEmpty()) {
                    doView.setTextColor(getResources().getColor(R.color.ac_blue));
                    doView.setPaintFlags(doView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    // Copied to final locals so that the click listener can capture them.
                    final String link = d.getResourceLink();
                    final String title = d.getResourceText();

                    doView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = link;

                            // PDFs are opened through a web renderer configured remotely
                            if (url.toLowerCase().endsWith(".pdf")) {
                                // The check ignores case, so a link ending in "A.PDF" also goes
                                // through the renderer.
                                String webPdfRendererUrl = FirebaseRemoteConfig.getInstance().getString("web_pdf_renderer_url");

                                url = webPdfRendererUrl + url;
                            }


                            // The intent opens the possibly prefixed url, while the "url" extra
                            // carries the original link and the "title" extra carries the item
                            // text.
                            Intent webViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            webViewIntent.putExtra("title", title);
                            webViewIntent.putExtra("url", link);
                            startActivity(webViewIntent);
                        }
                    });

                }
            }

        } else {
            findViewById(R.id.rl_section_do).setVisibility(View.GONE);
        }

        // Creates a new adapter on each call, built from the section and a weak reference to this
        // activity.
        storyListRecyclerAdapter = new StoryListRecyclerAdapter(section, new WeakReference<>(this));
        recyclerView.setAdapter(storyListRecyclerAdapter);

        TextView tvAsk = findViewById(R.id.tv_ask);
        TextView tvDo = findViewById(R.id.tv_do);
        TextView tvStories = findViewById(R.id.tv_stories);

        Database database = app.databaseProvider.getDatabase();

        // The headings come from the database's static texts, not from the section, so they are
        // re-read on each call.
        tvAsk.setText(database.getStaticTexts().getAskText());
        tvDo.setText(database.getStaticTexts().getDoText());
        tvStories.setText(database.getStaticTexts().getStoriesText());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_menu, menu);
        // The settings text is applied to the first item of story_menu, which has to be the
        // settings entry.
        menu.getItem(0).setTitle(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getStaticTexts().getSettingsText());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item starts an activity, but every item, handled or not, is reported
        // as consumed by returning true.
        switch(item.getItemId()) {
            case R.id.action_settings:
                Intent settingsActivityIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsActivityIntent);
        }

        return true;
    }




}
