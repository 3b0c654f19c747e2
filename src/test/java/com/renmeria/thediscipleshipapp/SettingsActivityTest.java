/*
 * Exercises the settings screen built fresh before each test: the single-choice starting points,
 * the Get started button, both ways of switching language, the intro-videos row, the privacy link
 * and menu, and the analytics event logged on opening. Taps are checked through the labels and
 * selection state they leave, the app's selected language index, and the next intent the activity
 * tried to start.
 */
package com.renmeria.thediscipleshipapp;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmeria.thediscipleshipapp.activities.IntroVideosActivity;
import com.renmeria.thediscipleshipapp.activities.KingdomActivity;
import com.renmeria.thediscipleshipapp.activities.SectionActivity;
import com.renmeria.thediscipleshipapp.activities.SettingsActivity;
import com.renmeria.thediscipleshipapp.model.database.LearnAboutGod;
import com.renmeria.thediscipleshipapp.model.database.Video;
import com.renmeria.thediscipleshipapp.views.RoundedBorderButtonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.renmeria.thediscipleshipapp.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private TheDiscipleshipApp app;
    private SettingsActivity settings;

    @Before
    public void startSettings() {
        app = (TheDiscipleshipApp) RuntimeEnvironment.getApplication();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The language and starting-point buttons are RoundedBorderButtonView, whose getSelected state
     * the assertions read.
     */
    private RoundedBorderButtonView button(int id) {
        return settings.findViewById(id);
    }

    private Intent nextActivity() {
        // Returns null when nothing was started. Each call consumes one intent.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void startingPointsAreASingleChoice() {
        button(R.id.tv_learn).performClick();
        // Picking a second starting point must deselect the first, and no other choice may be left
        // selected.
        button(R.id.tv_kingdom).performClick();

        assertFalse(button(R.id.tv_learn).getSelected());
        assertFalse(button(R.id.tv_new_to_faith).getSelected());
        assertTrue(button(R.id.tv_kingdom).getSelected());
    }

    @Test
    public void getStartedOpensTheChosenSectionAndNothingWithNoneChosen() {
        settings.findViewById(R.id.tv_get_started).performClick();
        // With no starting point chosen, Get started must do nothing.
        assertNull(nextActivity());

        button(R.id.tv_learn).performClick();
        settings.findViewById(R.id.tv_get_started).performClick();
        Intent section = nextActivity();
        assertEquals(SectionActivity.class.getName(), section.getComponent().getClassName());
        assertTrue(section.getParcelableExtra("section") instanceof LearnAboutGod);

        button(R.id.tv_kingdom).performClick();
        settings.findViewById(R.id.tv_get_started).performClick();
        // Kingdom opens its own screen instead of a SectionActivity.
        assertEquals(KingdomActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void languageButtonsSwitchAndRelabel() {
        button(R.id.tv_button_lang_es).performClick();

        // Spanish is index 1 of the supported languages, and every label is refreshed at once.
        assertEquals(1, app.selectedLanguageIndex);
        assertEquals("Ajustes", text(settings, R.id.tv_settings));
        assertEquals("Conocer a Dios", text(settings, R.id.tv_learn));
        assertEquals("Politica de Privacidad", text(settings, R.id.tv_privacy));
        assertTrue(button(R.id.tv_button_lang_es).getSelected());
        assertFalse(button(R.id.tv_button_lang_en).getSelected());

        button(R.id.tv_button_lang_en).performClick();
        assertEquals("Settings", text(settings, R.id.tv_settings));
    }

    @Test
    public void languageListShowsTheSupportedLanguagesAndSwitches() {
        RecyclerView languages = settings.findViewById(R.id.rv_languages);
        assertEquals(2, languages.getChildCount());
        RoundedBorderButtonView english = (RoundedBorderButtonView) languages.getChildAt(0);
        assertEquals("English", english.getText().toString());
        assertTrue(english.getSelected());

        // Child 1 is the Spanish row of the language list.
        languages.getChildAt(1).performClick();

        assertEquals(1, app.selectedLanguageIndex);
        assertEquals("Elige un idioma", text(settings, R.id.tv_choose_lang));
        // Idling lets the list rebind its rows, so the selection moves from English to Spanish
        // before it is read.
        shadowOf(settings.getMainLooper()).idle();
        assertFalse(((RoundedBorderButtonView) languages.getChildAt(0)).getSelected());
        assertTrue(((RoundedBorderButtonView) languages.getChildAt(1)).getSelected());
    }

    @Test
    public void introVideosRowOpensTheVideosAndHidesWithoutVideos() {
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_watch_videos).getVisibility());
        settings.findViewById(R.id.tv_intro_videos).performClick();
        assertEquals(IntroVideosActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Empties the video list in place, and updateLanguage makes the screen re-read the
        // database, so the row hides without building a new activity.
        app.databaseProvider.getDatabase().getIntroVideos().setVideos(new ArrayList<Video>());
        settings.updateLanguage();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_watch_videos).getVisibility());
    }

    @Test
    public void privacyLinkOpensThePdfAndTheMenuShowsAToast() {
        settings.findViewById(R.id.tv_privacy).performClick();
        Intent browser = nextActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://privacy.example/privacy_policy.pdf"), browser.getData());

        // The privacy menu entry only shows a toast.
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacy));
        assertEquals("Privacy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingTheScreenLogsItsAnalyticsEvent() {
        boolean logged = false;
        // The event is searched for in log output under the "FirebaseAnalytics" tag. The |= means
        // any one matching entry is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged |= item.msg.contains("select_content") && item.msg.contains("item_category=SettingsActivity")
                    && item.msg.contains("item_name=Settings");
        }
        assertTrue(logged);
    }
}
