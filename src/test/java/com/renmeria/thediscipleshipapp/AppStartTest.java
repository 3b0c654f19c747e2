/*
 * Checks that the launcher intent of the app's package points at SettingsActivity, and that this
 * screen, built from that intent, shows the English texts shipped with the app.
 */
package com.renmeria.thediscipleshipapp;

import android.content.Intent;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheShippedEnglishTexts() {
        TheDiscipleshipApp app = (TheDiscipleshipApp) RuntimeEnvironment.getApplication();
        // The launcher entry comes from the package manager, so the assertion below follows what
        // the app declares rather than a class named in the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SettingsActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its views are inflated
        // and labelled before they are read.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, launch).setup().get();

        assertEquals("Settings", text(settings, R.id.tv_settings));
        assertEquals("Choose a starting point", text(settings, R.id.tv_choose_section));
        assertEquals("Learn about God", text(settings, R.id.tv_learn));
        assertEquals("Kingdom", text(settings, R.id.tv_kingdom));
        assertEquals("Get started", text(settings, R.id.tv_get_started));
        assertEquals("Privacy Policy", text(settings, R.id.tv_privacy));
    }

    /**
     * Other test classes use this helper through a static import. It casts the found view to
     * TextView, so an id of another view type throws ClassCastException and an id not in the
     * layout throws NullPointerException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
