/*
 * Receives Firebase Cloud Messaging messages and posts a notification built from the title and
 * body keys of the data payload, using a custom RemoteViews layout. When the payload carries a
 * non-empty image URL, the image is fetched over HTTP and the notification gets a big-picture
 * style and fixed id 0. Its tap opens HomeActivity with an extra marking a notification click.
 * Otherwise a text layout is posted under an id taken from the current time. On Android 8 and
 * later, a channel with id com.renlenia.ssd is created before posting.
 */
package com.renlenia.ssd.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.BigPictureStyleCompat;
import unnamed.BigTextStyleCompat;
import unnamed.NotificationCompatBuilder;
import com.google.firebase.messaging.RemoteMessage;

//Firebase Notifications Message Reception Service
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String FIREBASE_MESSAGE_LIB_TAG = "FirebaseMessageService";
    /**
     * These are fields, not locals. Every path below reassigns hasImage, and imageUrl is cleared
     * when the image key is absent.
     */
    public boolean hasImage = false;
    public String imageUrl = "";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(FIREBASE_MESSAGE_LIB_TAG, "From: " + remoteMessage.getFrom());

        // The data map is only logged here. The title, body and image values below are all read
        // from it, not from the notification part.
        if(remoteMessage.getData().size() > 0) {
            Log.d(FIREBASE_MESSAGE_LIB_TAG, "Message data payload: " + remoteMessage.getData());
        }

        // getNotification is null for data-only messages, hence the check; its body is only
        // logged.
        if(remoteMessage.getNotification() != null) {
            Log.d(FIREBASE_MESSAGE_LIB_TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


        //Get values from parsing notification
        String title = remoteMessage.getData().get("title");
        // A missing key gives null, and string concatenation then turns a null title into the text
        // null inside the bold markup below.
        String text = remoteMessage.getData().get("body");

        // If the image key is present and non-empty, hasImage is set. If the key is present but
        // empty, or absent, hasImage is cleared and imageUrl ends up empty.
        if(remoteMessage.getData().containsKey("image")) {
            imageUrl = remoteMessage.getData().get("image");
            if(!imageUrl.isEmpty()) {
                downloadBitmap(imageUrl);
                hasImage = true;
            } else {
                hasImage = false;
            }
        } else {
            imageUrl = "";
            hasImage = false;
        }

        Log.d("Test", "b=" + hasImage);

        if(hasImage == true) {

            // The from extra tells HomeActivity the launch came from a notification tap. CLEAR_TOP
            // closes any activities above an existing HomeActivity instance.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("from", "notificationclick");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once; from Android 12 one of
            // FLAG_IMMUTABLE or FLAG_MUTABLE must be given.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // This is the device's default notification sound, given to setSound below.
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            /**To Get Large Image Showing*/
            RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_layout_image);
            // The title is wrapped in bold tags and parsed to a styled Spanned, so any HTML inside
            // the title itself is also interpreted.
            Spanned sbt = Html.fromHtml("<b>" + title + "</b> ");

            // The builder is created with the same string used below as the notification channel
            // id.
            NotificationCompatBuilder mBuilder = new NotificationCompatBuilder(this, "com.renlenia.ssd");

            // The large icon is the app icon decoded from resources.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.application_icon));

            //Icon to show in statusbar or the notification
            mBuilder.notification.icon = R.drawable.ic_stat_name;

            mBuilder.setContentTitle(sbt);//Title
            mBuilder.setContentText(text);//Body Message

            mBuilder.showWhen = true;

            mBuilder.setLocalOnly(true);

            mBuilder.color = Color.RED;

            BigTextStyleCompat bigTextStyle = new BigTextStyleCompat();

            bigTextStyle.setBigText(sbt);
            mBuilder.setStyle(bigTextStyle);
            mBuilder.setLocalOnly(true);
            // AutoCancel dismisses the notification when the user taps it.
            mBuilder.setAutoCancel(true);

            mBuilder.setSound(notificationSound);//Notification sound

            mBuilder.notification.vibrate = new long[] { 1000 };

            // The view is attached before its text and image are set below. RemoteViews only
            // records those calls, so they still take effect as long as they happen before build.
            mBuilder.bigContentView = expandedView;

            mBuilder.contentIntent = pendingIntent;


            // hasImage is true throughout this branch, so the big-picture style is always set here
            // with a freshly downloaded bitmap.
            if(hasImage) {
                BigPictureStyleCompat bigPictureStyle = new BigPictureStyleCompat();
                bigPictureStyle.bigPicture = downloadBitmap(imageUrl);
                mBuilder.setStyle(bigPictureStyle);
            }

            /** To Get Large Image Showing*/
            expandedView.setTextViewText(R.id.title, title);
            expandedView.setTextViewText(R.id.text, text);
            // downloadBitmap returns null on failure, in which case setImageBitmap receives null
            // and the image slot stays empty.
            Bitmap myBitmap = downloadBitmap(imageUrl);
            expandedView.setBitmap(R.id.imageLarge, "setImageBitmap", myBitmap);

            // Notification channels exist only from API 26 (Android 8).
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                CharSequence name = "PartsCity";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel("com.renlenia.ssd", name, importance);
                mChannel.enableLights(false);
                mChannel.enableVibration(true);
                mChannel.setShowBadge(true);
                // VISIBILITY_PRIVATE shows the notification on a secure lock screen with its
                // content hidden.
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);


                mNotificationManager.createNotificationChannel(mChannel);
            }

            // With the fixed id 0, each new image notification replaces the previous one if it is
            // still shown.
            mNotificationManager.notify(0 /* ID of notification */, mBuilder.build());

        } else {

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Unlike the image branch, this intent carries no from extra.
            Intent notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // This is the text-only layout, used as both the collapsed and the expanded view
            // below.
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompatBuilder builder = new NotificationCompatBuilder(this, "com.renlenia.ssd");

            builder.contentIntent = contentIntent;
            builder.setSound(notificationSound);
            builder.notification.vibrate = new long[] { 2000 };
            builder.notification.contentView = expandedView;
            builder.notification.icon = R.drawable.ic_stat_name;
            builder.setAutoCancel(true);
            // Local only keeps the notification from being bridged to paired devices such as a
            // watch.
            builder.setLocalOnly(true);
            builder.bigContentView = expandedView;
            builder.contentIntent = contentIntent;
            builder.contentIntent = contentIntent;
            /** To Get Large Image Showing*/
            expandedView.setTextViewText(R.id.title, title);
            expandedView.setTextViewText(R.id.text, text);
            // imageUrl is always empty in this branch, so new URL throws, downloadBitmap catches
            // the exception and returns null, and the image slot gets null.
            Bitmap myBitmap = downloadBitmap(imageUrl);
            expandedView.setBitmap(R.id.imageLarge, "setImageBitmap", myBitmap);

            // Both blocks below create a channel with the id com.renlenia.ssd, and the builder posts to
            // that id.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "com.renlenia.ssd";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("com.renlenia.ssd", name, importance);

                // channelId is set only on Android 8 and later, where channels exist.
                builder.channelId = "com.renlenia.ssd";
                notificationManager.createNotificationChannel(mChannel);
            }


            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Create the NotificationChannel
                CharSequence name = "PartsCity";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel("com.renlenia.ssd", name, importance);
                mChannel.enableLights(false);
                mChannel.enableVibration(true);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(mChannel);
            }

            // The id is the current time in milliseconds cast to int, keeping only the low 32
            // bits. Posts made at different times get different ids, for example two posts 1000 ms
            // apart differ by 1000, so text notifications stack instead of replacing each other.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());

        }
    }

    /**
     * Performs a blocking HTTP GET of url and decodes the response body with BitmapFactory. Any
     * exception, such as an empty or malformed URL or a network error, is printed and yields null,
     * and decodeStream also returns null for data it cannot decode. The finally block closes the
     * stream and disconnects whenever they were opened. FirebaseMessagingService calls
     * onMessageReceived off the main thread, so blocking there is allowed.
     */
    public final Bitmap downloadBitmap(String url) {

        Bitmap bitmap = null;

        HttpURLConnection con = null;
        InputStream is = null;
        try {
            URL ulrn = new URL(url);
            con = (HttpURLConnection)ulrn.openConnection();
            con.setDoInput(true);
            con.connect();
            is = con.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(is != null) {
                try {
                    is.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
            if(con != null) {
                con.disconnect();
            }
        }

        return bitmap;
    }
}
