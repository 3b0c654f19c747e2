/*
 * Drives the section, story and kingdom screens over the database the app starts with. It checks
 * labels, which views show or hide, which links open, and how read progress and the next-section
 * offer behave. Activities are built with Robolectric, and each tap is checked through the intent
 * the screen tries to start, taken one at a time from the shadow activity. Some tests change the
 * shared database or build stories by hand before creating a screen. The last test drives the
 * word-wrapping title view on its own.
 */
package com.renmeria.thediscipleshipapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.activities.KingdomActivity;
import com.renmeria.thediscipleshipapp.activities.SectionActivity;
import com.renmeria.thediscipleshipapp.activities.SettingsActivity;
import com.renmeria.thediscipleshipapp.activities.StoryActivity;
import com.renmeria.thediscipleshipapp.model.database.Database;
import com.renmeria.thediscipleshipapp.model.database.Do;
import com.renmeria.thediscipleshipapp.model.database.KingdomIN;
import com.renmeria.thediscipleshipapp.model.database.KingdomOUT;
import com.renmeria.thediscipleshipapp.model.database.KingdomUP;
import com.renmeria.thediscipleshipapp.model.database.NewBeliever;
import com.renmeria.thediscipleshipapp.model.database.Section;
import com.renmeria.thediscipleshipapp.model.database.Story;
import com.renmeria.thediscipleshipapp.model.database.StoryAditionalResource;
import com.renmeria.thediscipleshipapp.views.DoTextView;
import com.renmeria.thediscipleshipapp.views.StoryButtonView;
import com.renmeria.thediscipleshipapp.views.VerticalSeparatorView;
import com.renmeria.thediscipleshipapp.views.WordWrapTextView;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.renmeria.thediscipleshipapp.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionScreensTest {

    /**
     * The database held by the app's provider at the start of each test. Sections and stories are
     * taken from it, and some tests change it in place.
     */
    private Database database;

    @Before
    public void loadDatabase() {
        database = ((TheDiscipleshipApp) RuntimeEnvironment.getApplication()).databaseProvider.getDatabase();
    }

    /**
     * Passes the section under the "section" extra, the key the screens read. setup() brings the
     * activity to the resumed state before it is returned.
     */
    private static ActivityController<SectionActivity> section(Section section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class);
        intent.putExtra("section", section);
        return Robolectric.buildActivity(SectionActivity.class, intent).setup();
    }

    /**
     * Removes and returns the oldest intent the activity tried to start, or null when there is
     * none. Successive calls therefore see successive taps.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static StoryButtonView story(SectionActivity activity, int position) {
        // Idles the main looper first, so the RecyclerView has bound and laid out its rows before
        // a child is read. The child index is used as the story index, which holds while the list
        // is unscrolled.
        shadowOf(activity.getMainLooper()).idle();
        return (StoryButtonView) ((RecyclerView) activity.findViewById(R.id.rv_stories)).getChildAt(position);
    }

    @Test
    public void kingdomTilesAreLabelledAndOpenTheirSections() {
        KingdomActivity kingdom = Robolectric.buildActivity(KingdomActivity.class).setup().get();
        assertEquals("UP", text(kingdom, R.id.tv_up));
        assertEquals("Love God", text(kingdom, R.id.tv_up2));
        assertEquals("Love one another", text(kingdom, R.id.tv_in2));
        assertEquals("OUT", text(kingdom, R.id.tv_out));

        kingdom.findViewById(R.id.ll_kingdom_up).performClick();
        // Each tile must pass its own Section subclass, so the screen it opens knows which part of
        // the kingdom to show.
        assertTrue(next(kingdom).getParcelableExtra("section") instanceof KingdomUP);
        kingdom.findViewById(R.id.ll_kingdom_in).performClick();
        assertTrue(next(kingdom).getParcelableExtra("section") instanceof KingdomIN);
        kingdom.findViewById(R.id.ll_kingdom_out).performClick();
        assertTrue(next(kingdom).getParcelableExtra("section") instanceof KingdomOUT);
    }

    @Test
    public void sectionShowsAskDoAndStories() {
        SectionActivity up = section(database.getKingdomUP()).get();
        assertEquals("Up", up.getTitle().toString());
        LinearLayout ask = up.findViewById(R.id.ll_section_ask);
        // Two children means one row per ask entry in the Up section.
        assertEquals(2, ask.getChildCount());
        assertEquals("How is your walk with God?",
                ((TextView) ask.getChildAt(0).findViewById(R.id.tv_bullet_text)).getText().toString());

        FlowLayout doItems = up.findViewById(R.id.fl_section_do_content);
        // Do items alternate with separators, so five children are three items at 0, 2 and 4 with
        // separators at 1 and 3.
        assertEquals(5, doItems.getChildCount());
        assertTrue(doItems.getChildAt(1) instanceof VerticalSeparatorView);
        DoTextView plain = (DoTextView) doItems.getChildAt(0);
        DoTextView linked = (DoTextView) doItems.getChildAt(2);
        // An item with no link gets no click listener. A linked item is coloured and underlined so
        // it reads as a link.
        assertFalse(plain.hasOnClickListeners());
        assertEquals(up.getResources().getColor(R.color.ac_blue), linked.getCurrentTextColor());
        assertTrue((linked.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        linked.performClick();
        Intent link = next(up);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://bible.example/psalm/23", link.getDataString());
        // Child 4 is the PDF item. It opens a viewer address that wraps the file's address, and
        // also passes the bare file address in the "url" extra.
        doItems.getChildAt(4).performClick();
        Intent pdf = next(up);
        assertEquals("https://pdf-viewer.example/view?url=https://resources.example/worship-guide.pdf", pdf.getDataString());
        assertEquals("https://resources.example/worship-guide.pdf", pdf.getStringExtra("url"));

        assertEquals("The Lord's Prayer", story(up, 0).getText().toString());
        assertEquals("Stories", text(up, R.id.tv_stories));

        // The settings menu entry must open SettingsActivity from a section screen too.
        up.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), next(up).getComponent().getClassName());
    }

    @Test
    public void sectionWithoutAskOrDoHidesBoth() {
        SectionActivity learn = section(database.getLearnAboutGod()).get();
        // A section with no ask or do entries hides both blocks entirely instead of showing empty
        // headings.
        assertEquals(View.GONE, learn.findViewById(R.id.rl_section_ask).getVisibility());
        assertEquals(View.GONE, learn.findViewById(R.id.rl_section_do).getVisibility());
        assertEquals("Creation", story(learn, 0).getText().toString());
        assertEquals("Jesus Is Born", story(learn, 2).getText().toString());
    }

    @Test
    public void storyShowsItsPartsAndDoneMarksItRead() {
        ActivityController<SectionActivity> controller = section(database.getLearnAboutGod());
        SectionActivity learn = controller.get();
        story(learn, 1).performClick();
        Intent open = next(learn);
        assertEquals(StoryActivity.class.getName(), open.getComponent().getClassName());
        // The default is true, so false here proves the extra was set to false for a story not yet
        // read.
        assertFalse(open.getBooleanExtra("selected", true));

        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, open).setup().get();
        // trim() drops the leading space that the wrapping title view puts in front of the text,
        // as the last test shows.
        assertEquals("The Fall – Genesis 3", text(story, R.id.tv_story_title).trim());
        assertEquals("Adam and Eve disobeyed God, and sin came into the world.", text(story, R.id.tv_story_content));
        assertEquals(2, ((LinearLayout) story.findViewById(R.id.ll_story_questions)).getChildCount());
        assertEquals("Additional resources", text(story, R.id.tv_aditional_resources));

        LinearLayout resources = story.findViewById(R.id.ll_story_aditional_resources);
        TextView guide = (TextView) resources.getChildAt(0);
        Spanned guideText = (Spanned) guide.getText();
        // Exactly one coloured span, covering only the word "guide", so the highlight marks a
        // single word inside the resource text.
        ForegroundColorSpan[] spans = guideText.getSpans(0, guideText.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("guide", guideText.subSequence(guideText.getSpanStart(spans[0]), guideText.getSpanEnd(spans[0])).toString());
        guide.performClick();
        assertEquals("https://pdf-viewer.example/view?url=https://resources.example/the-fall.pdf", next(story).getDataString());
        // The second resource has no link and so no click listener.
        assertFalse(resources.getChildAt(1).hasOnClickListeners());

        ((LinearLayout) story.findViewById(R.id.ll_story_activity)).getChildAt(0).performClick();
        assertEquals("https://videos.example/the-fall", next(story).getDataString());

        assertEquals("Done", text(story, R.id.tv_done));
        story.findViewById(R.id.tv_done).performClick();
        // Done closes the story screen and records the story as read.
        assertTrue(story.isFinishing());

        // Pausing and resuming the section makes it rebuild its rows, so the row picks up the read
        // state.
        controller.pause().resume();
        story(learn, 1).performClick();
        Intent reopen = next(learn);
        // Now the default is false, so true proves the extra was set. The "tag" must stay the same
        // across opens, so the same story is looked up again.
        assertTrue(reopen.getBooleanExtra("selected", false));
        assertEquals(open.getStringExtra("tag"), reopen.getStringExtra("tag"));
        StoryActivity again = Robolectric.buildActivity(StoryActivity.class, reopen).setup().get();
        assertEquals("Marked as done", text(again, R.id.tv_done));
    }

    /**
     * Opens the story at the position and taps Done on a freshly built story screen, which marks
     * that story read.
     */
    private static void read(SectionActivity section, int position) {
        story(section, position).performClick();
        Intent open = next(section);
        Robolectric.buildActivity(StoryActivity.class, open).setup().get().findViewById(R.id.tv_done).performClick();
    }

    /** Reads every story of the section, then answers Yes to the offer; returns what that opens. */
    private Intent finishAndAcceptTheOffer(Section finished) {
        // Works on a fresh section screen, so the offer comes from this run's progress alone.
        ActivityController<SectionActivity> controller = section(finished);
        SectionActivity activity = controller.get();
        for (int i = 0; i < finished.getStories().size(); i++) {
            read(activity, i);
        }
        // The resume after reading every story is when the section checks progress and shows the
        // offer.
        controller.pause().resume();
        // Called only to idle the main looper, so the dialog is shown before it is looked up.
        story(activity, 0);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The positive button accepts the offer. The looper is idled again so the start of the
        // next screen is recorded before it is read.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent opened = next(activity);

        // Records how many dialogs have been shown, then resumes once more. An unchanged count
        // shows the offer is not repeated after being accepted.
        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        story(activity, 0);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        return opened;
    }

    @Test
    public void finishingASectionOffersTheNextOneOnce() {
        // Finishing Learn about God offers the new-believer section, sent as a NewBeliever under
        // "section".
        Intent newBeliever = finishAndAcceptTheOffer(database.getLearnAboutGod());
        assertEquals(SectionActivity.class.getName(), newBeliever.getComponent().getClassName());
        assertTrue(newBeliever.getParcelableExtra("section") instanceof NewBeliever);

        // Finishing the new-believer section leads to the kingdom screen rather than another
        // section screen.
        Intent kingdom = finishAndAcceptTheOffer(database.getNewBeliever());
        assertEquals(KingdomActivity.class.getName(), kingdom.getComponent().getClassName());
    }

    @Test
    public void noOfferWhileAStoryIsUnread() {
        ActivityController<SectionActivity> controller = section(database.getLearnAboutGod());
        // Stories 0 and 2 are read and story 1 is left unread, so the section is not complete.
        read(controller.get(), 0);
        read(controller.get(), 2);
        controller.pause().resume();
        story(controller.get(), 0);
        // Null means no dialog at all was shown during this test, not merely that a dialog was
        // dismissed.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storyWithoutActivityOrFoundHighlight() {
        // "Mark" does not occur in "Read John", and the story has no activity. The checks below
        // expect no coloured span and a hidden activity block.
        Story plain = new Story("s", "Plain", "Text", new ArrayList<String>(),
                Arrays.asList(new StoryAditionalResource("r", "Read John", "Mark", "https://bible.example/john", null, null, null)), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class);
        intent.putExtra("story", (android.os.Parcelable) plain);
        intent.putExtra("tag", "t");
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();

        TextView resource = (TextView) ((LinearLayout) story.findViewById(R.id.ll_story_aditional_resources)).getChildAt(0);
        Spanned text = (Spanned) resource.getText();
        assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        assertEquals(View.GONE, story.findViewById(R.id.rl_story_activity).getVisibility());

        // With an empty resource list, the rebuilt screen hides the whole additional-resources
        // block.
        plain.setStoryAditionalResources(new ArrayList<StoryAditionalResource>());
        story = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        assertEquals(View.GONE, story.findViewById(R.id.rl_story_aditional_resources).getVisibility());
    }

    @Test
    public void emptyLinksOpenNothing() {
        // The resource link is an empty string, and tapping it must start nothing.
        Story plain = new Story("s", "Plain", "Text", new ArrayList<String>(),
                Arrays.asList(new StoryAditionalResource("r", "Nowhere", null, "", null, null, null)), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class);
        intent.putExtra("story", (android.os.Parcelable) plain);
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        ((LinearLayout) story.findViewById(R.id.ll_story_aditional_resources)).getChildAt(0).performClick();
        assertNull(next(story));

        Section up = database.getKingdomUP();
        // Appends a do item with an empty link to the shared Up section. It becomes the last child
        // of the flow layout.
        up.getDo().add(new Do("e", "Nowhere", null, ""));
        SectionActivity section = section(up).get();
        FlowLayout doItems = section.findViewById(R.id.fl_section_do_content);
        doItems.getChildAt(doItems.getChildCount() - 1).performClick();
        // The empty do link must start nothing either.
        assertNull(next(section));
    }

    @Test
    public void storyTitleIsWrappedAgainForNewTextOrWidth() {
        WordWrapTextView title = new WordWrapTextView(RuntimeEnvironment.getApplication());
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A 10×10 bitmap is enough: draw only has to run so the view performs its wrapping, not
        // produce a picture.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        title.setText("one two three");
        // The width is set to the measured width of " one two", so "three" cannot fit on the first
        // line. The view rewrites its own text into " one two\nthree", with a leading space.
        title.layout(0, 0, (int) title.getPaint().measureText(" one two"), 100);
        title.draw(canvas);
        assertEquals(" one two\nthree", title.getText().toString());

        // New text at the same narrow width must be wrapped again, so a line break appears.
        title.setText("four five six");
        title.draw(canvas);
        assertTrue(title.getText().toString().contains("\n"));

        // At width 1000 everything fits, so the break is removed and only the leading space
        // remains.
        title.layout(0, 0, 1000, 100);
        title.draw(canvas);
        assertEquals(" four five six", title.getText().toString());
    }
}
