/*
 * Sets up the toolbar, its back button and the edit button once in onCreate, then fills the three
 * text fields in onResume from the stored user JSON. Because onResume runs after onCreate and
 * again on every return to this screen, the fields show whatever user data is stored at that
 * moment.
 */
package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackClickListener;
import unnamed.OpenEditProfileListener;
import unnamed.PrefsHelper;

/**
 * The drawer's "Profile": the stored user's name, phone and city, and a button to the editor.
 * The user is read again on every resume, so an edit shows on return.
 */
public class ProfileActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView toolbarText, nameText, phoneText, cityText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_profile);
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        // Hides the action bar title so only toolbar_Text shows the screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Profile");
        ((CardView) toolbar.findViewById(R.id.flat_image_view_back_button)).setOnClickListener(new BackClickListener(this));

        nameText = findViewById(R.id.tvProfileName);
        phoneText = findViewById(R.id.tvProfilePhone);
        cityText = findViewById(R.id.tvProfileCity);
        findViewById(R.id.btnEditProfile).setOnClickListener(new OpenEditProfileListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The stored user is a JSON string; if it cannot be parsed, any text set by an earlier
            // resume is left as it was.
            JSONObject user = new JSONObject(PrefsHelper.getUserData(this));
            // A missing key shows an empty field, since optString returns "" for it.
            nameText.setText(user.optString("fullname"));
            phoneText.setText(user.optString("contact_no"));
            cityText.setText(user.optString("city"));
        } catch (JSONException e) {
            // No stored user: the fields stay empty.
            Log.d("Test", "Profile-" + e);
        }
    }
}
