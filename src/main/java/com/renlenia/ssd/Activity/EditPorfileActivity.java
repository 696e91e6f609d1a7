/*
 * Shows the profile edit screen. It applies the stored theme, loads the saved user JSON from
 * PrefsHelper.getUserData into the name and city fields, shows gender as two disabled radio
 * buttons, and passes submission to an EditSubmitListener bound to this activity, which reads the
 * public fields.
 */
package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BackClickListener;
import unnamed.EditSubmitListener;
import unnamed.PrefsHelper;
import unnamed.PreferenceHelper;
import unnamed.TextFilters;

public class EditPorfileActivity extends AppCompatActivity {
    /**
     * Static, so the current toolbar is reachable through the class; each onCreate reassigns it.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton, submitButton;
    public EditText cityEdit, nameEdit;
    public RadioButton maleRadio, femaleRadio;
    public RadioGroup sexGroup;
    public PreferenceHelper sessionHelper;
    public JSONObject profileJson = new JSONObject();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_edit_porfile);
        sessionHelper = new PreferenceHelper(this);
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Edit Profile");

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        backButton.setOnClickListener(new BackClickListener(this));

        cityEdit = findViewById(R.id.etCity);
        sexGroup = findViewById(R.id.radioSexGroup);
        nameEdit = findViewById(R.id.etName);
        maleRadio = findViewById(R.id.radioM);
        femaleRadio = findViewById(R.id.radioF);
        submitButton = findViewById(R.id.btnSubmit);


        // Each field gets its own array from TextFilters.createFilters(), and setFilters replaces
        // any filters set in the layout.
        cityEdit.setFilters(TextFilters.createFilters());
        nameEdit.setFilters(TextFilters.createFilters());

        try {
            // When the stored text does not parse, everything in this block is skipped: the fields
            // stay empty and neither radio is checked.
            profileJson = new JSONObject(PrefsHelper.getUserData(this));
            Log.d("Test", "Setting-" + profileJson.toString());
            // Only "1" counts as female, as sign-up sends it. Any other value, including a missing
            // "gender" key, shows male.
            boolean isMale = !profileJson.optString("gender").equals("1");
            if (isMale) {
                femaleRadio.setChecked(false);
                maleRadio.setChecked(true);
            } else {
                femaleRadio.setChecked(true);
                maleRadio.setChecked(false);
            }
            // Gender is shown only and cannot be changed here.
            maleRadio.setEnabled(false);
            femaleRadio.setEnabled(false);
            nameEdit.setText(profileJson.optString("fullname"));
            cityEdit.setText(profileJson.optString("city"));

            // Moves the cursor to the end of the loaded name so typing appends; an empty name
            // needs no move.
            if (!profileJson.optString("fullname").isEmpty()) {
                nameEdit.setSelection(nameEdit.getText().length());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        submitButton.setOnClickListener(new EditSubmitListener(this));

    }

    public EditPorfileActivity() {
    }
}
