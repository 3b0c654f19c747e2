/*
 * Shows the kingdom menu with three tiles, up, in and out, whose labels and target sections come
 * from the app-wide database. Tapping a tile opens SectionActivity with the matching section
 * passed as the "section" extra. updateLanguage sets the tile labels at creation and again on
 * every resume, while onCreate sets the screen title only once. Opening the screen also logs a
 * SELECT_CONTENT analytics event.
 */
package com.renmeria.thediscipleshipapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;
import com.renmeria.thediscipleshipapp.TheDiscipleshipApp;
import com.renmeria.thediscipleshipapp.model.database.Database;
import com.google.firebase.analytics.FirebaseAnalytics;

public class KingdomActivity extends AppCompatActivity implements LanguageUpdatable{

    /**
     * Taken from getApplication in onCreate. The click listeners and updateLanguage read the
     * database through it, so it must be set before either of them runs.
     */
    private TheDiscipleshipApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kingdom);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.ac_dark_blue));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        app = (TheDiscipleshipApp) getApplication();

        setTitle(app.databaseProvider.getDatabase().getKingdom().getTitle());

        LinearLayout llKingdomUp = findViewById(R.id.ll_kingdom_up);
        LinearLayout llKingdomIn = findViewById(R.id.ll_kingdom_in);
        LinearLayout llKingdomOut = findViewById(R.id.ll_kingdom_out);

        llKingdomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KingdomActivity.this, SectionActivity.class);
                // The cast picks the Parcelable overload of putExtra, so SectionActivity can read
                // the section back with getParcelableExtra under the same key.
                intent.putExtra("section", (Parcelable) app.databaseProvider.getDatabase().getKingdomIN());
                startActivity(intent);
            }
        });

        llKingdomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KingdomActivity.this, SectionActivity.class);
                intent.putExtra("section", (Parcelable) app.databaseProvider.getDatabase().getKingdomOUT());
                startActivity(intent);
            }
        });

        llKingdomUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KingdomActivity.this, SectionActivity.class);
                intent.putExtra("section", (Parcelable) app.databaseProvider.getDatabase().getKingdomUP());
                startActivity(intent);
            }
        });

        updateLanguage();

        Bundle bundle = new Bundle();
        // The event records the kingdom title as the item name and the simple class name,
        // "KingdomActivity", as the category.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, app.databaseProvider.getDatabase().getKingdom().getTitle());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, KingdomActivity.class.getSimpleName());
        TheDiscipleshipApp.getInstance().mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Re-reads the labels from the database each time the screen returns to the foreground, so
        // text that changed while another screen was open shows here.
        updateLanguage();
    }

    @Override
    public void updateLanguage(){
        TextView tvUp = findViewById(R.id.tv_up);
        TextView tvUp2 = findViewById(R.id.tv_up2);
        TextView tvIn = findViewById(R.id.tv_in);
        TextView tvIn2 = findViewById(R.id.tv_in2);
        TextView tvOut = findViewById(R.id.tv_out);
        TextView tvOut2 = findViewById(R.id.tv_out2);

        Database database = app.databaseProvider.getDatabase();

        // Each kingdom label must contain a line break, or reading element 1 throws. The text
        // before the first break goes to the first view and the text after it goes to the second.
        // For example, "A\nB" shows "A" and "B", while "A\nB\nC" shows "A" and "B" and drops "C".
        tvUp.setText(database.getKingdom().getKingdomUP().split("\\n")[0]);
        tvUp2.setText(database.getKingdom().getKingdomUP().split("\\n")[1]);
        tvIn.setText(database.getKingdom().getKingdomIN().split("\\n")[0]);
        tvIn2.setText(database.getKingdom().getKingdomIN().split("\\n")[1]);
        tvOut.setText(database.getKingdom().getKingdomOUT().split("\\n")[0]);
        tvOut2.setText(database.getKingdom().getKingdomOUT().split("\\n")[1]);
    }

}
