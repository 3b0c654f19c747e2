/*
 * Shows each supported language as a button and lets the user switch the app's language. The
 * app-wide selectedLanguageIndex is the shared state: each bind highlights the button whose
 * position equals it, and a tap stores the tapped position there and reloads the database
 * provider. Once loading finishes, the current activity is told to update if it implements
 * LanguageUpdatable, and every row is rebound so the highlight moves.
 */
package com.renmeria.thediscipleshipapp.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.activities.LanguageUpdatable;
import com.renmeria.thediscipleshipapp.model.settings.SupportedLanguage;
import com.renmeria.thediscipleshipapp.services.DatabaseLoadedCallback;
import com.renmeria.thediscipleshipapp.views.RoundedBorderButtonView;

import java.lang.ref.WeakReference;
import java.util.List;

public class LanguageListRecyclerAdapter extends RecyclerView.Adapter<LanguageListRecyclerAdapter.ViewHolder> {
    private TheDiscipleshipApp app;
    /**
     * Weak so the adapter does not pin the activity; it is read again inside the click and load
     * callbacks.
     */
    private WeakReference<Activity> activityWeakRef;
    private List<SupportedLanguage> languages;

    public LanguageListRecyclerAdapter(List<SupportedLanguage> languages, WeakReference<Activity> ref) {
        activityWeakRef = ref;
        this.languages = languages;
        app = (TheDiscipleshipApp)ref.get().getApplication();
    }

    /**
     * Get the languages list for this recycler adapter
     *
     * @return List<SupportedLanguage> The languages list of this recycler adapter
     */
    public List<SupportedLanguage> getLanguages() {
        return languages;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller must do that for the
     * buttons to change.
     */
    public void setLanguages(List<SupportedLanguage> languages) {
        this.languages = languages;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedBorderButtonView buttonLang;

        ViewHolder(View v) {
            super(v);
            buttonLang = v.findViewById(R.id.tv_button_lang);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.button_lang, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final SupportedLanguage language = languages.get(position);
        viewHolder.buttonLang.setText(language.getLanguageName());
        // For example, with selectedLanguageIndex 2, only the third button is marked selected and
        // every other row is cleared, which matters because rows are recycled.
        viewHolder.buttonLang.setSelected(position == app.selectedLanguageIndex);
        viewHolder.buttonLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TheDiscipleshipApp app = (TheDiscipleshipApp)activityWeakRef.get().getApplication();
                // Written before the reload starts; the old highlight stays on screen until the
                // load callback rebinds the list.
                app.selectedLanguageIndex = position;
                app.databaseProvider.reload(new DatabaseLoadedCallback() {
                    @Override
                    public void onLoad() {
                        // If the activity is not LanguageUpdatable, or the weak reference has been
                        // cleared so get() returns null, instanceof is false and the activity is
                        // not called.
                        if(activityWeakRef.get() instanceof LanguageUpdatable) {
                            LanguageUpdatable activity =  (LanguageUpdatable)activityWeakRef.get();
                            activity.updateLanguage();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
