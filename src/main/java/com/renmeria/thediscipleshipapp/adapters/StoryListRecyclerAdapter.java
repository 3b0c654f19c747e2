/*
 * Lists a Section's stories as buttons and tracks which ones have been read through boolean
 * SharedPreferences entries. Each story's key is the tag built in the constructor plus its
 * position; a bind shows the story name, marks the button selected when that key is true, and on
 * tap opens StoryActivity with the story, its key and that flag. Every bind also counts the true
 * keys for the whole list. When all are set in a LearnAboutGod or NewBeliever section, it stores a
 * once-only flag and asks whether to open the next section.
 */
package com.renmeria.thediscipleshipapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.activities.KingdomActivity;
import com.renmeria.thediscipleshipapp.activities.SectionActivity;
import com.renmeria.thediscipleshipapp.activities.StoryActivity;
import com.renmeria.thediscipleshipapp.model.database.LearnAboutGod;
import com.renmeria.thediscipleshipapp.model.database.NewBeliever;
import com.renmeria.thediscipleshipapp.model.database.Section;
import com.renmeria.thediscipleshipapp.model.database.Story;
import com.renmeria.thediscipleshipapp.views.StoryButtonView;

import java.lang.ref.WeakReference;
import java.util.List;

public class StoryListRecyclerAdapter extends RecyclerView.Adapter<StoryListRecyclerAdapter.ViewHolder> {
    private WeakReference<Activity> activityWeakRef;
    private List<Story> stories;
    private Section section;
    /**
     * Key prefix shared by all stories of this section: activity class name, title hash, then a
     * dash; story 3 of a section whose title hashes to 42 is read from a key ending in -42-3.
     * Sections with equal titles shown from the same activity class share keys.
     */
    private String tag;

    public StoryListRecyclerAdapter(Section section, WeakReference<Activity> ref) {
        activityWeakRef = ref;
        this.section = section;
        // Taken from the section once; setStories can replace the list later, but the completion
        // check still goes by the type of this section.
        this.stories = section.getStories();
        this.tag = activityWeakRef.get().getClass().getName() + "-" + section.getTitle().hashCode() + "-";
    }

    /**
     * Get the stories list for this recycler adapter
     *
     * @return List<Story> The stories list of this recycler adapter
     */
    public List<Story> getStories() {
        return stories;
    }

    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.button_story, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Story story = stories.get(position);
        // All entries live in one private preferences file named after the application class, and
        // a key that was never written reads as false.
        final SharedPreferences sharedPref = activityWeakRef.get()
                .getSharedPreferences(TheDiscipleshipApp.class.getName(), Context.MODE_PRIVATE);
        final boolean selected = sharedPref.getBoolean(tag + position, false);

        String title = story.getStoryName();
        // Cuts the title before the first en dash (U+2013) and also drops the character
        // just before it. For example, if that character is at index 4, the shown title is indices
        // 0 to 2. A title that lacks it, or starts with it, is shown whole.
        if(title.indexOf('\u2013') > 0) {
            title = title.substring(0, title.indexOf('\u2013') - 1);
        }
        viewHolder.buttonStory.setText(title);
        viewHolder.buttonStory.setSelected(selected);
        viewHolder.buttonStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The story is looked up by position at click time, while selected is the value
                // captured when the row was bound.
                Intent intent =
                        new Intent(activityWeakRef.get(), StoryActivity.class);
                intent.putExtra("story", (Parcelable) stories.get(position));
                intent.putExtra("tag", tag + position);
                intent.putExtra("selected", selected);
                activityWeakRef.get().startActivity(intent);
            }
        });

        // Every bind rescans all keys, so showing n rows costs n times n lookups; with 5 stories
        // and all 5 keys true, count is 5 and equals the size.
        int count = 0;
        for(int j = 0; j < stories.size(); j++) {
            if(sharedPref.getBoolean(tag + j, false)) {
                count++;
            }
        }

        // The flag is committed synchronously before the dialog opens, so rows bound right after
        // this one see it set and do not open a second dialog.
        if(count == stories.size() && !sharedPref.getBoolean(LearnAboutGod.class.getName(), false)
                && section instanceof LearnAboutGod) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(LearnAboutGod.class.getName(), true);
            editor.commit();

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // The next section is fetched from the app's database only when Yes is
                            // pressed, not when the dialog is built.
                            Section section = TheDiscipleshipApp.getInstance().databaseProvider
                                    .getDatabase().getNewBeliever();
                            Intent intent =
                                    new Intent(activityWeakRef.get(), SectionActivity.class);
                            intent.putExtra("section", section);
                            activityWeakRef.get().startActivity(intent);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };

            // The activity is used as the dialog context, so the dialog belongs to the screen
            // showing this list.
            AlertDialog.Builder builder = new AlertDialog.Builder(activityWeakRef.get());
            builder.setTitle("All lessons read")
                    .setMessage("Do you want to advance to New Believer?")
                    .setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener)
                    .show();
        }
        else if(count == stories.size() && !sharedPref.getBoolean(NewBeliever.class.getName(), false)
                && section instanceof NewBeliever) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(NewBeliever.class.getName(), true);
            editor.commit();

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            Section section = TheDiscipleshipApp.getInstance().databaseProvider
                                    .getDatabase().getKingdom();
                            Intent intent =
                                    new Intent(activityWeakRef.get(), KingdomActivity.class);
                            intent.putExtra("section", section);
                            activityWeakRef.get().startActivity(intent);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(activityWeakRef.get());
            builder.setTitle("All lessons read")
                    .setMessage("Do you want to advance to Kingdom?")
                    .setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener)
                    .show();
        }
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    /**
     * Caches the story button so each bind skips the view lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final StoryButtonView buttonStory;

        ViewHolder(View v) {
            super(v);
            buttonStory = v.findViewById(R.id.tv_button_story);
        }
    }

}
