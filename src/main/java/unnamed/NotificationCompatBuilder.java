/*
 * Gathers notification settings in public fields and in a base Notification, with setters that
 * return the builder for chaining, and produces a platform Notification in build. build wraps the
 * builder in a CompatNotificationBuilder, lets the style apply itself, and builds from that
 * wrapper's platform builder. Older releases get extra steps: before Android O it applies the
 * group alert behavior, and before Android N it also copies extras and content views onto the
 * result. A custom content view set here replaces the result's content view on every release.
 */
package unnamed;

import androidx.core.R;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationCompatBuilder {
    public ArrayList<NotificationAction> actions = new ArrayList<NotificationAction>();
    public RemoteViews bigContentView;
    public String channelId;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public ArrayList<NotificationAction> invisibleActions = new ArrayList<NotificationAction>();
    public boolean localOnly;
    public Bitmap largeIcon;
    public Notification notification;
    public boolean showWhen;
    public NotificationStyle style;
    public RemoteViews customContentView;
    /**
     * These defaults follow the platform: no badge icon, default color and private visibility.
     */
    public int badgeIconType = Notification.BADGE_ICON_NONE;
    public int number;

    public int priority;
    @Deprecated public ArrayList<String> people;
    public Bundle extras;
    public int color = Notification.COLOR_DEFAULT;
    public int visibility = Notification.VISIBILITY_PRIVATE;
    /**
     * Records that setLocalOnly was called, apart from the value it set.
     */
    public boolean localOnlySet;
    public Context context;
    public PendingIntent contentIntent;
    public boolean useChronometer = false;
    public boolean colorized;
    public int groupAlertBehavior = 0;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        // The timestamp defaults to construction time, and audioStreamType starts at -1 until
        // setSound changes it.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        priority = 0;
        people = new ArrayList<String>();
        this.showWhen = true;
        colorized = true;
    }


    public NotificationCompatBuilder setLocalOnly(boolean localOnly) {
        this.localOnly = localOnly;
        this.localOnlySet = true;
        return this;
    }

    public NotificationCompatBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            // Sets or clears only bit 0x10 of the flags; every other flag keeps its value.
            notification.flags |= 0x00000010;
        } else {
            notification.flags &= ~0x00000010;
        }
        return this;
    }

    public NotificationCompatBuilder setContentText(CharSequence text) {
        this.contentText = limitLength(text);
        return this;
    }

    public static CharSequence limitLength(CharSequence charSequence) {
        // Text over 5120 characters is cut to the first 5120, so 6000 becomes 5120; null and
        // shorter text pass through unchanged.
        return (charSequence != null && charSequence.length() > 5120)
                ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public NotificationCompatBuilder setContentTitle(CharSequence title) {
        this.contentTitle = limitLength(title);
        return this;
    }

    public NotificationCompatBuilder setLargeIcon(Bitmap largeIcon) {

        // Only before API 27 is an oversized icon shrunk; from 27 on, the bitmap is kept as given.
        if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
            Resources res = context.getResources();
            int maxWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                // The smaller ratio keeps the aspect: with a 100x100 limit, a 400x200 bitmap gives
                // min(0.25, 0.5) = 0.25 and becomes 100x50. Math.max(1, ...) avoids dividing by a
                // zero size, and ceil rounds the new sizes up.
                double ratio = Math.min(
                        maxWidth / (double) Math.max(1, largeIcon.getWidth()),
                        maxHeight / (double) Math.max(1, largeIcon.getHeight()));
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * ratio),
                        (int) Math.ceil(largeIcon.getHeight() * ratio), true);
            }
        }
        this.largeIcon = largeIcon;
        return this;
    }

    public Notification build() {
        CompatNotificationBuilder builder = new CompatNotificationBuilder(this);
        NotificationStyle style = builder.builder.style;

        if (style != null) {
            // The style applies before the platform build, so its changes are part of the result.
            style.apply(builder);
        }

        Notification result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = builder.platformBuilder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = builder.platformBuilder.build();
            // Behavior 2 is applied only to group summaries and 1 only to group children; 0 skips
            // both checks.
            if (builder.groupAlertBehavior != 0) {
                if (result.getGroup() != null
                        && (result.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                        && builder.groupAlertBehavior == 2) {
                    builder.applyGroupAlert(result);
                }
                if (result.getGroup() != null
                        && (result.flags & Notification.FLAG_GROUP_SUMMARY) == 0
                        && builder.groupAlertBehavior == 1) {
                    builder.applyGroupAlert(result);
                }
            }
        } else {
            // Before N, the extras and the stored content views are copied onto the built
            // notification by hand.
            builder.platformBuilder.setExtras(builder.extras);
            result = builder.platformBuilder.build();
            if (builder.contentView != null) {
                result.contentView = builder.contentView;
            }
            if (builder.bigContentView != null) {
                result.bigContentView = builder.bigContentView;
            }
            if (builder.headsUpContentView != null) {
                result.headsUpContentView = builder.headsUpContentView;
            }
            if (builder.groupAlertBehavior != 0) {
                if (result.getGroup() != null
                        && (result.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                        && builder.groupAlertBehavior == 2) {
                    builder.applyGroupAlert(result);
                }
                if (result.getGroup() != null
                        && (result.flags & Notification.FLAG_GROUP_SUMMARY) == 0
                        && builder.groupAlertBehavior == 1) {
                    builder.applyGroupAlert(result);
                }
            }
        }

        // The custom content view set on this builder wins over any content view set above.
        if (builder.builder.customContentView != null) {
            result.contentView = builder.builder.customContentView;
        }
        if (style != null && builder.builder.style == null) {
            throw null;
        }
        if (style != null) {
            Bundle extras = result.extras;
        }

        return result;
    }

    public NotificationCompatBuilder setSound(Uri sound) {
        this.notification.sound = sound;
        // The default stream plus sonification attributes for notification use decide how the
        // sound plays.
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        return this;
    }

    public NotificationCompatBuilder setStyle(NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            // Links the style back to this builder; the nested call finds the same style already
            // set and returns, so it recurses only once.
            if (style != null && this.style.builder != this) {
                this.style.builder = this;
                setStyle(this.style);
            }
        }
        return this;
    }
}
