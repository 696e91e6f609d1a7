/*
 * Shows a single notification full screen from a JSON object passed in the object intent extra.
 * onCreate applies the theme and fills the heading and message from the title and Message fields.
 * It then loads the album cover into a zoomable image with Glide, and the toolbar title uses a
 * font from the app assets. Back presses go through the dispatcher and then close the activity.
 */
package com.renlenia.ssd.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.renlenia.ssd.R;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;

import unnamed.ApiClient2;
import unnamed.MiscUtils;
import unnamed.BackClickListener;
import unnamed.PrefsHelper;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class NotificationFullScreenActivity extends AppCompatActivity {

    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton;
    public NeumorphButton flatButton;

    public JSONObject notification = new JSONObject();
    public TextView titleView,messageView;
    public GestureImageView photoView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String main_theme = PrefsHelper.getString(this, "theme");
        setTheme(main_theme.equals("1") ? R.style.LightTheme : R.style.DarkTheme);

        setContentView(R.layout.activity_notification_full_screen);

        LinkedList<AppCompatActivity> imageView = new LinkedList<>();

        String objectString = getIntent().getStringExtra("object");
        // If the extra is not valid JSON, the error is only logged and notification stays empty,
        // so optString yields an empty heading and message.
        try {
            notification = new JSONObject(objectString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Notification");

        // createFromAsset reads josefin.ttf from the assets folder and throws if that file is
        // absent.
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "josefin.ttf");
        toolbarText.setTypeface(mTypeface, Typeface.NORMAL);

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        flatButton = toolbar.findViewById(R.id.flat_image_view2);

        backButton.setOnClickListener(new BackClickListener(NotificationFullScreenActivity.this));

        titleView = (TextView) findViewById(R.id.tvHeading);
        messageView = (TextView) findViewById(R.id.tvMessage);
        photoView = (GestureImageView) findViewById(R.id.ivNotificationImage);

        // Field names are matched exactly, so the heading reads title in lower case and the body
        // reads Message with a capital.
        String description = notification.optString("title");
        titleView.setText(description);
        description = notification.optString("Message");
        messageView.setText(description);

        String url = ApiClient2.host("https://www.app-content.example/");
        // The cover address is built from the server base and the AlbumCoverImagePath value, with
        // a space and %20 passed as the replacement pair.
        url = MiscUtils.buildUriFromJsonReplaced(notification, "AlbumCoverImagePath", new StringBuilder().append(url) , " ","%20");

        RequestBuilder requestBuilder = Glide.with(NotificationFullScreenActivity.this).load(url);
        // thumbnail(0.5f) shows a half-size load of the same image while the full one arrives.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk, and the
        // app icon is shown on error.
        requestBuilder.thumbnail(0.5f);
        ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon)).into(photoView);

    }

    @Override
    public void onBackPressed() {
        // The dispatcher runs any enabled back callbacks or the default handling; finish then
        // closes the activity even if a callback consumed the event.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
