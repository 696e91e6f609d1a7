/*
 * Opens the notification screen. It applies the saved light or dark theme before inflating the
 * layout, titles the toolbar and wires the back button to BackClickListener. The toolbar and its
 * title are kept in static fields, and the notification list view is looked up into
 * rvNotification.
 */
package com.renlenia.ssd.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;

import java.util.LinkedList;


import soup.neumorphism.NeumorphButton;

import unnamed.PrefsHelper;
import unnamed.BackClickListener;
import androidx.appcompat.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {

    /**
     * These static fields are replaced by each new instance's onCreate.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton;
    public NeumorphButton flatButton;

    public RecyclerView rvNotification;

    public NotificationActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String main_theme = PrefsHelper.getString(this, "theme");
        // Any saved theme other than "1" gives the dark theme; it is set before setContentView so
        // the inflated views use it.
        setTheme(main_theme.equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_notification);

        new LinkedList<>();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Notification");

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        flatButton = toolbar.findViewById(R.id.flat_image_view2);

        backButton.setOnClickListener(new BackClickListener(NotificationActivity.this));

        rvNotification = (RecyclerView) findViewById(R.id.rvNotification);

    }
}
