/*
 * Builds the feedback screen. It applies the saved theme, inflates the layout, and looks up the
 * toolbar, the five heart images, the four problem labels, the message box and the submit card. It
 * then hands each view to a listener object built with this activity. Those listeners hold the
 * activity itself, so the public fields here (views, the session helper, the expanded flag and
 * selectedText) are state that code holding the activity can read and change.
 */
package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renlenia.ssd.R;

import soup.neumorphism.NeumorphButton;

import unnamed.BackClickListener;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.FeedbackRatingClickListener;
import unnamed.FeedbackSubmitListener;
import unnamed.HeartFiveClickListener;
import unnamed.HeartFourClickListener;
import unnamed.HeartOneClickListener;
import unnamed.HeartTwoClickListener;
import unnamed.LayoutClickListener;
import unnamed.PrefsHelper;
import unnamed.PreferenceHelper;
import unnamed.ProblemOneClickListener;
import unnamed.ProblemThreeClickListener;
import unnamed.ProblemTwoClickListener;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Static, so the toolbar and its title view are shared by every instance of this screen and
     * stay set until the next onCreate overwrites them.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public LinearLayout feedbackLayout, expandLayout;
    public EditText messageInput;
    public ImageView heartImage1, heartImage2, heartImage3, heartImage4, heartImage5;
    public TextView problemText1, problemText2, problemText3, problemText4;
    public PreferenceHelper session;
    public CardView submitButton, backButton;
    public NeumorphButton actionButton;
    /**
     * The screen starts collapsed with no selection. Both fields are public so code given this
     * activity can update them.
     */
    public boolean expanded = false;
    public String selectedText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views pick it up. A stored
        // value of "1" selects the light theme and any other value the dark one.
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_feedback);

        session = new PreferenceHelper(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar carries its own title text view, so the action bar's default title is turned
        // off and only one title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("FEEDBACK");

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        actionButton = toolbar.findViewById(R.id.flat_image_view2);
        backButton.setOnClickListener(new BackClickListener(this));

        feedbackLayout = (LinearLayout) findViewById(R.id.layoutFeedback);
        expandLayout = (LinearLayout) findViewById(R.id.layoutExpand);
        messageInput = (EditText) findViewById(R.id.etMessage);

        heartImage1 = (ImageView) findViewById(R.id.imageHeart1);
        heartImage2 = (ImageView) findViewById(R.id.imageHeart2);
        heartImage3 = (ImageView) findViewById(R.id.imageHeart3);
        heartImage4 = (ImageView) findViewById(R.id.imageHeart4);
        heartImage5 = (ImageView) findViewById(R.id.imageHeart5);

        problemText1 = (TextView) findViewById(R.id.tvProblem);
        problemText2 = (TextView) findViewById(R.id.tvProblem1);
        problemText3 = (TextView) findViewById(R.id.tvProblem2);
        problemText4 = (TextView) findViewById(R.id.tvProblem3);

        submitButton = (CardView) findViewById(R.id.btnSubmit);

        // All view lookups finish before any listener is attached, so every view field is assigned
        // by the time a click can arrive.
        feedbackLayout.setOnClickListener(new LayoutClickListener(this));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
        heartImage1.setOnClickListener(new HeartOneClickListener(this));
        heartImage2.setOnClickListener(new HeartTwoClickListener(this));
        // The third heart uses FeedbackRatingClickListener rather than a heart-numbered class,
        // while each of the other hearts gets its own numbered listener.
        heartImage3.setOnClickListener(new FeedbackRatingClickListener(this));
        heartImage4.setOnClickListener(new HeartFourClickListener(this));
        heartImage5.setOnClickListener(new HeartFiveClickListener(this));
        // Only the second to fourth problem labels get click listeners; problemText1 is looked up
        // but gets none.
        problemText2.setOnClickListener(new ProblemOneClickListener(this));
        problemText3.setOnClickListener(new ProblemTwoClickListener(this));
        problemText4.setOnClickListener(new ProblemThreeClickListener(this));
    }
}
