/*
 * Copies a NotificationCompatBuilder into a platform Notification.Builder, all in the constructor.
 * Fields that depend on the API level are set only on platforms that support them. getBuilder
 * hands out the filled platform builder. The custom views, extras and group alert behaviour are
 * kept in fields, for the later build() step that applies them by hand on older platforms.
 * applyGroupAlert changes an already built Notification, so it must be called after that build.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.graphics.drawable.IconCompat;

/**
 * The platform Notification.Builder filled from a NotificationCompatBuilder, with the parts that
 * build() still sets by hand on old platforms.
 */
public class CompatNotificationBuilder implements NotificationBuilderWithBuilderAccessor {
    public final NotificationCompatBuilder builder;
    public final Notification.Builder platformBuilder;
    public final Bundle extras = new Bundle();
    public final RemoteViews contentView;
    public final RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public final int groupAlertBehavior;

    public CompatNotificationBuilder(NotificationCompatBuilder b) {
        this.builder = b;
        // A channel id can only be passed to the builder from API 26. Before that, the channel is
        // dropped.
        this.platformBuilder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(b.context, b.channelId) : new Notification.Builder(b.context);
        Notification n = b.notification;
        // Ongoing, only-alert-once and auto-cancel are each tested as a separate bit of n.flags,
        // so any mix of them carries over.
        platformBuilder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentIntent(b.contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setLargeIcon(b.largeIcon)
                .setNumber(b.number)
                .setUsesChronometer(b.useChronometer)
                .setPriority(b.priority)
                .setShowWhen(b.showWhen)
                .setLocalOnly(b.localOnly)
                .setColor(b.color)
                .setVisibility(b.visibility)
                .setSound(n.sound, n.audioAttributes);
        for (NotificationAction action : b.actions) {
            IconCompat icon = action.getIcon();
            // The platform Icon is only used from API 23, so older levels build the action from
            // iconResId instead. A null IconCompat gives a null Icon.
            Icon platformIcon = icon == null || Build.VERSION.SDK_INT < 23 ? null : icon.toIcon();
            Notification.Action.Builder actionBuilder = Build.VERSION.SDK_INT >= 23
                    ? new Notification.Action.Builder(platformIcon, action.title, action.actionIntent)
                    : new Notification.Action.Builder(action.iconResId, action.title, action.actionIntent);
            // Action extras go onto each platform action, so they survive the conversion.
            actionBuilder.addExtras(action.extras);
            platformBuilder.addAction(actionBuilder.build());
        }
        // b.extras is copied into this builder's own Bundle. Null means there is nothing to copy,
        // and extras stays empty.
        if (b.extras != null) {
            extras.putAll(b.extras);
        }
        for (String person : b.people) {
            platformBuilder.addPerson(person);
        }
        this.contentView = b.customContentView;
        this.bigContentView = b.bigContentView;
        // setExtras and the custom-view setters are called only from API 24. Below that,
        // contentView and bigContentView stay in the fields for build() to attach.
        if (Build.VERSION.SDK_INT >= 24) {
            platformBuilder.setExtras(extras);
            if (contentView != null) {
                platformBuilder.setCustomContentView(contentView);
            }
            if (bigContentView != null) {
                platformBuilder.setCustomBigContentView(bigContentView);
            }
        }
        // Badge icon type, colorization and group alert behaviour are passed only from API 26.
        // groupAlertBehavior is still stored below for older levels.
        if (Build.VERSION.SDK_INT >= 26) {
            platformBuilder.setBadgeIconType(b.badgeIconType)
                    .setColorized(b.colorized)
                    .setGroupAlertBehavior(b.groupAlertBehavior);
        }
        this.groupAlertBehavior = b.groupAlertBehavior;
    }

    @Override
    public Notification.Builder getBuilder() {
        return platformBuilder;
    }

    /**
     * Silences a notification that the group alert behaviour says should not alert.
     */
    public void applyGroupAlert(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clearing the DEFAULT_SOUND and DEFAULT_VIBRATE bits, as well as the explicit sound and
        // pattern, stops the default sound and vibration coming back through defaults.
        notification.defaults &= ~Notification.DEFAULT_SOUND;
        notification.defaults &= ~Notification.DEFAULT_VIBRATE;
    }
}
