/*
 * Shows the static "About Us" screen. It applies the stored theme, inflates the layout, installs
 * the layout's toolbar as the action bar with a custom title text, and wires the toolbar's back
 * card to a BackClickListener bound to this activity.
 */
package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renlenia.ssd.R;

import java.util.LinkedList;

import unnamed.BackClickListener;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.PrefsHelper;

public class AboutUsActivity extends AppCompatActivity {
    /**
     * Static, so any code can reach the current toolbar through the class; each onCreate reassigns
     * it.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton;

    @Override
    public void onBackPressed() {
        // The dispatcher handles the press first; finish() then closes this screen in every case.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so inflated views pick it up; any stored
        // value other than "1" gives the dark theme.
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_about_us);
        new LinkedList<>();

        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        // Hides the action bar's own title so only the toolbar_Text view shows a title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("About Us");

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        backButton.setOnClickListener(new BackClickListener(this));
    }

}
