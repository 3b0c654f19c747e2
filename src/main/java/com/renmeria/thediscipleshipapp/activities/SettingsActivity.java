/*
 * Lets the user pick a starting section and a content language, then opens the chosen section. The
 * three section buttons act as a single-choice group through sectionListener. The Get Started
 * button checks which one is selected, fetches the matching Section from the database held by the
 * application object, and starts KingdomActivity for a Kingdom or SectionActivity otherwise. The
 * language buttons write the application's selectedLanguageIndex and ask the database provider to
 * reload; its callback then runs updateLanguage, which redraws every label from the database.
 * updateLanguage also runs at the end of onCreate and on each resume, so the labels always come
 * from the database that is current at that moment.
 */
package com.renmeria.thediscipleshipapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.adapters.LanguageListRecyclerAdapter;
import com.renmeria.thediscipleshipapp.model.database.Database;
import com.renmeria.thediscipleshipapp.model.database.Kingdom;
import com.renmeria.thediscipleshipapp.model.database.Section;
import com.renmeria.thediscipleshipapp.services.DatabaseLoadedCallback;
import com.renmeria.thediscipleshipapp.views.RoundedBorderButtonView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

public class SettingsActivity extends Activity implements LanguageUpdatable{

    RoundedBorderButtonView tvLearn;
    RoundedBorderButtonView tvNewToFaith;
    RoundedBorderButtonView tvKingdom;
    /**
     * Assigned in onCreate after the click listeners are registered. Those listeners only read it
     * on a click, which comes after onCreate returns, and updateLanguage needs it set before its
     * first call.
     */
    TheDiscipleshipApp app;

    private LanguageListRecyclerAdapter languageListRecyclerAdapter;
    /**
     * Kept as a field, so a Get Started tap with no section button selected reuses the section
     * picked on an earlier tap. It stays null until the first successful pick, and while it is
     * null nothing starts.
     */
    private Section selectedSection;

    /**
     * Clears all three section buttons, then selects only the clicked one, so at most one is ever
     * selected; a view with any other id leaves all three cleared.
     */
    public View.OnClickListener sectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvLearn.setSelected(false);
            tvNewToFaith.setSelected(false);
            tvKingdom.setSelected(false);

            if(v.getId()==R.id.tv_learn){
                tvLearn.setSelected(true);
            }else if(v.getId()==R.id.tv_new_to_faith){
                tvNewToFaith.setSelected(true);
            }else if(v.getId()==R.id.tv_kingdom){
                tvKingdom.setSelected(true);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item is reported as handled by returning true, but only the privacy item does
     * anything, and that is to show a toast.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_privacy:
                Toast.makeText(this, "Privacy", Toast.LENGTH_LONG).show();
                break;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        tvLearn = findViewById(R.id.tv_learn);
        tvNewToFaith = findViewById(R.id.tv_new_to_faith);
        tvKingdom = findViewById(R.id.tv_kingdom);

        tvLearn.setOnClickListener(sectionListener);
        tvNewToFaith.setOnClickListener(sectionListener);
        tvKingdom.setOnClickListener(sectionListener);

        findViewById(R.id.tv_intro_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent intent = new Intent(SettingsActivity.this, IntroVideosActivity.class);
                SettingsActivity.this.startActivity(intent);
            }
        });
        ((TextView) findViewById(R.id.tv_privacy)).setPaintFlags(((TextView) findViewById(R.id.tv_privacy)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.tv_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy_policy.pdf"));
                SettingsActivity.this.startActivity(browserIntent);
            }
        });

        // The start button's drawable sits at its right end; its label is set later by
        // updateLanguage.
        TextView tvGetStarted = findViewById(R.id.tv_get_started);
        tvGetStarted.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.settings_start_btn_img,0);

        tvGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The buttons are checked in the fixed order Learn, New To Faith, Kingdom. Because
                // sectionListener keeps at most one selected, the first that reports selected
                // decides.
                if (tvLearn.getSelected()){
                    selectedSection = app.databaseProvider.getDatabase().getLearnAboutGod();
                }else if (tvNewToFaith.getSelected()){
                    selectedSection = app.databaseProvider.getDatabase().getNewBeliever();
                }else if (tvKingdom.getSelected()){
                    selectedSection = app.databaseProvider.getDatabase().getKingdom();
                }

                if (selectedSection !=null){
                    Intent intent;
                    // A Kingdom section gets its own screen and any other Section type goes to
                    // SectionActivity; either way the section travels as the "section" extra.
                    if(selectedSection instanceof Kingdom) {
                        intent = new Intent(SettingsActivity.this, KingdomActivity.class);
                    }else{
                        intent = new Intent(SettingsActivity.this, SectionActivity.class);
                    }
                    intent.putExtra("section", selectedSection);
                    SettingsActivity.this.startActivity(intent);
                }
            }
        });

        app = (TheDiscipleshipApp) getApplication();
        app.settingsProvider.getSettings().getSettingsVersion();

        RecyclerView rvLanguages = findViewById(R.id.rv_languages);
        rvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the activity only through a WeakReference, so that reference alone does
        // not keep the screen reachable.
        languageListRecyclerAdapter = new LanguageListRecyclerAdapter(app.settingsProvider.getSettings().getSupportedLanguages(), new WeakReference<Activity>(this));
        rvLanguages.setAdapter(languageListRecyclerAdapter);

        final RoundedBorderButtonView tvLangEn = findViewById(R.id.tv_button_lang_en);
        final RoundedBorderButtonView tvLangEs = findViewById(R.id.tv_button_lang_es);
        // Index 0 highlights the en button and index 1 the es button; any other index leaves both
        // unselected.
        tvLangEn.setSelected(app.selectedLanguageIndex == 0);
        tvLangEs.setSelected(1 == app.selectedLanguageIndex);
        tvLangEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local app comes from the singleton and shadows the field. The labels are
                // redrawn in the onLoad callback, while the button highlight changes right after
                // reload is called.
                TheDiscipleshipApp app = TheDiscipleshipApp.getInstance();
                app.selectedLanguageIndex = 0;
                app.databaseProvider.reload(new DatabaseLoadedCallback() {
                    @Override
                    public void onLoad() {
                        updateLanguage();

                    }
                });
                tvLangEn.setSelected(true);
                tvLangEs.setSelected(false);
            }
        });

        tvLangEs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheDiscipleshipApp app = TheDiscipleshipApp.getInstance();
                app.selectedLanguageIndex = 1;
                app.databaseProvider.reload(new DatabaseLoadedCallback() {
                    @Override
                    public void onLoad() {
                        updateLanguage();
                    }
                });
                tvLangEn.setSelected(false);
                tvLangEs.setSelected(true);
            }
        });

        // Labels are filled before the analytics event, and the event's item name is the settings
        // title from the current database.
        updateLanguage();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, app.databaseProvider.getDatabase().getStaticTexts().getSettingsText());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, SettingsActivity.class.getSimpleName());

        TheDiscipleshipApp.getInstance().mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume so that the labels follow whichever database is current when the
        // screen comes back.
        updateLanguage();
    }

    /**
     * Rereads every label from the current database. Section titles come from the three Section
     * objects. The privacy label is picked by selectedLanguageIndex: 1 gives the Spanish text and
     * any other value gives the English text.
     */
    @Override
    public void updateLanguage() {
        Database database = app.databaseProvider.getDatabase();

        TextView tvSettings = findViewById(R.id.tv_settings);
        TextView tvWatch = findViewById(R.id.tv_intro_videos);
        LinearLayout llWatch = findViewById(R.id.ll_watch_videos);
        TextView tvChooseSection = findViewById(R.id.tv_choose_section);
        TextView tvChooseLanguage = findViewById(R.id.tv_choose_lang);
        TextView tvGetStarted = findViewById(R.id.tv_get_started);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);

        tvSettings.setText(database.getStaticTexts().getSettingsText());
        tvWatch.setText(database.getStaticTexts().getWatchIntroVideosText());
        tvChooseSection.setText(database.getStaticTexts().getChooseStartingPointText());
        tvChooseLanguage.setText(database.getStaticTexts().getChooseLanguageText());
        tvGetStarted.setText(database.getStaticTexts().getGetStartedButton());
        tvLearn.setText(database.getLearnAboutGod().getTitle());
        tvNewToFaith.setText(database.getNewBeliever().getTitle());
        tvKingdom.setText(database.getKingdom().getTitle());
        if(app.selectedLanguageIndex == 1)
            tvPrivacy.setText("Politica de Privacidad");
        else
            tvPrivacy.setText("Privacy Policy");


        // The watch-videos row shows only when its label is non-null and non-empty and the intro
        // video list exists with at least one entry. For example, a non-empty label with zero
        // videos hides the row, and GONE makes it take no space.
        if(database.getStaticTexts().getWatchIntroVideosText() != null && !database.getStaticTexts().getWatchIntroVideosText().isEmpty()
                && database.getIntroVideos() != null && database.getIntroVideos().getVideos() != null && database.getIntroVideos().getVideos().size() != 0){
            llWatch.setVisibility(View.VISIBLE);
        }else{
            llWatch.setVisibility(View.GONE);
        }
    }
}
