/*
 * Shows one story: its title, its body, a bulleted list of questions, optional additional
 * resources and an optional activity, all built from the Story passed in the intent. In resource
 * and activity rows, the first occurrence of the highlighted phrase is coloured. Rows with a link
 * open it through an ACTION_VIEW intent, and resource links ending in .pdf are first prefixed with
 * a renderer address from remote config. The Done button stores true under the intent's tag in the
 * app's SharedPreferences and closes the screen. The toolbar's up arrow finishes the screen, and
 * the menu leads to settings.
 */
package com.renmeria.thediscipleshipapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.model.database.Story;
import com.renmeria.thediscipleshipapp.model.database.StoryAditionalResource;
import com.renmeria.thediscipleshipapp.views.WordWrapTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class StoryActivity extends AppCompatActivity {

    /**
     * Read from the "story" extra in onCreate, which expects the "story", "tag" and "selected"
     * extras to be present.
     */
    private Story story;
    /**
     * Preference key under which the Done button records that the story was completed.
     */
    private String tag;
    /**
     * Whether the story was already marked done; it only picks the Done button's label.
     */
    private boolean selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.ac_dark_blue));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoryActivity.this.finish();
            }
        });

        story = getIntent().getExtras().getParcelable("story");
        tag = getIntent().getExtras().getString("tag");
        selected = getIntent().getExtras().getBoolean("selected");

        WordWrapTextView tvStoryTitle = findViewById(R.id.tv_story_title);
        tvStoryTitle.setText(story.getStoryName());

        TextView tvStoryContent = findViewById(R.id.tv_story_content);
        tvStoryContent.setText(story.getStoryContent());


        LinearLayout llStoryQuestions = findViewById(R.id.ll_story_questions);
        // Cleared before filling so the list holds just this story's questions.
        llStoryQuestions.removeAllViews();

        for(String s : story.getStoryQuestions()) {
            // Each question gets its own inflated bullet row. Inflating with a null parent means
            // the row's root layout params are not applied, so addView supplies its defaults.
            RelativeLayout cell = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.bullet_text, null);
            TextView questionView = cell.findViewById(R.id.tv_bullet_text);
            questionView.setText(s);
            llStoryQuestions.addView(cell);
        }

        TextView tvAdditionalResources = findViewById(R.id.tv_aditional_resources);
        tvAdditionalResources.setText(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getStaticTexts().getAdditionalResourceText());
        RelativeLayout rlAditionalResources = findViewById(R.id.rl_story_aditional_resources);
        // The resources block shows only when there is at least one resource; a null or empty list
        // hides it entirely.
        if(story.getStoryAditionalResources() != null && story.getStoryAditionalResources().size() > 0){
            rlAditionalResources.setVisibility(View.VISIBLE);

            LinearLayout llAditionalResources = findViewById(R.id.ll_story_aditional_resources);
            llAditionalResources.removeAllViews();

            for(final StoryAditionalResource r : story.getStoryAditionalResources()) {
                TextView tvRTitle = new TextView(this);
                Spannable spanTxt = new SpannableString(r.getResourceText());
                if (r.getResourceHighlightedText() != null){
                    // Only the first occurrence is coloured. For example, text "Read chapter 3"
                    // with highlight "chapter" gives start 5 and end 12. A missing phrase gives
                    // start -1, so no span is added.
                    int start = r.getResourceText().indexOf(r.getResourceHighlightedText());
                    int end = start + r.getResourceHighlightedText().length();
                    if(start >=0 && end <= r.getResourceText().length()){
                        spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ac_blue)), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvRTitle.setText(spanTxt);
                tvRTitle.setPadding(0,0,0,20);

                llAditionalResources.addView(tvRTitle);

                // A null or empty link leaves the row inert, as in the activity block below.
                if(r.getResourceLink() != null && !r.getResourceLink().isEmpty()){
                    final String title = r.getResourceText();
                    final String link = r.getResourceLink();
                    tvRTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v){
                            // The check ignores case, so ".PDF" also goes through the renderer.
                            // The "url" extra still carries the raw link, not the prefixed one.
                            String url = link;
                            // PDFs are opened through a remotely configured web renderer
                            if(url.toLowerCase().endsWith(".pdf")){
                                url = FirebaseRemoteConfig.getInstance().getString("web_pdf_renderer_url") + url;
                            }
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            browserIntent.putExtra("title", title);
                            browserIntent.putExtra("url", link);

                            StoryActivity.this.startActivity(browserIntent);
                        }
                    });
                }
            }
        }else{
            rlAditionalResources.setVisibility(View.GONE);
        }

        RelativeLayout rlActivity = findViewById(R.id.rl_story_activity);
        if(story.getStoryActivity() != null){
            rlActivity.setVisibility(View.VISIBLE);

            LinearLayout llActivity = findViewById(R.id.ll_story_activity);
            llActivity.removeAllViews();

            // Fully qualified because the model class has the same simple name as this activity.
            final com.renmeria.thediscipleshipapp.model.database.StoryActivity storyActivity = story.getStoryActivity();
            TextView tvRTitle = new TextView(this);
            Spannable spanTxt = new SpannableString(storyActivity.getResourceText());
            if (storyActivity.getResourceHighlightedText() != null){
                int start = storyActivity.getResourceText().indexOf(storyActivity.getResourceHighlightedText());
                int end = start + storyActivity.getResourceHighlightedText().length();
                if(start >=0 && end <= storyActivity.getResourceText().length()){
                    spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ac_blue)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvRTitle.setText(spanTxt);
            tvRTitle.setPadding(0,0,0,20);
            // The simple break strategy exists only from API 23 (M); older devices keep their
            // default line breaking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvRTitle.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            llActivity.addView(tvRTitle);

            // Unlike the resource links, the activity link is opened as it is, without the PDF
            // renderer prefix.
            if(storyActivity.getResourceLink() != null && !storyActivity.getResourceLink().isEmpty()){
                final String title = storyActivity.getResourceText();
                final String link = storyActivity.getResourceLink();
                tvRTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        browserIntent.putExtra("title", title);
                        browserIntent.putExtra("url", link);

                        StoryActivity.this.startActivity(browserIntent);
                    }
                });
            }
        }else{
            rlActivity.setVisibility(View.GONE);
        }

        TextView tvDone = findViewById(R.id.tv_done);
        // An already completed story shows the "marked" label; otherwise the "unmarked" label is
        // shown.
        if(selected)
            tvDone.setText(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getStaticTexts().getButtonDoneMarkedText());
        else
            tvDone.setText(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getStaticTexts().getButtonDoneUnmarkedText());

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference file is named after the application class, so any reader of the
                // done flag must use the same file name and the same tag key. commit writes
                // synchronously, before finish runs.
                SharedPreferences sharedPref = StoryActivity.this.getSharedPreferences(
                        TheDiscipleshipApp.class.getName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(tag, true);
                editor.commit();

                // Close the story .. go back..
                StoryActivity.this.finish();
            }
        });


        // Logs a select-content event named after the story title.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, story.getStoryName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StoryActivity.class.getSimpleName());

        TheDiscipleshipApp.getInstance().mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_menu, menu);
        // The first menu item gets the localized settings text, so story_menu must define at least
        // one item.
        MenuItem mnItem = menu.getItem(0);
        mnItem.setTitle(TheDiscipleshipApp.getInstance().databaseProvider.getDatabase().getStaticTexts().getSettingsText());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled; only the settings item starts SettingsActivity.
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
        return true;
    }
}
