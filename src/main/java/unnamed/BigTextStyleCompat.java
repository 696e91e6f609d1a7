/*
 * Sets the text, cut down by limitLength, that the expanded notification shows, and applies it as
 * a platform big-text style on the builder.
 */
package unnamed;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

/**
 * Shows a long text in the expanded notification.
 */
public class BigTextStyleCompat extends NotificationStyle {
    public CharSequence bigText;

    public BigTextStyleCompat setBigText(CharSequence text) {
        this.bigText = NotificationCompatBuilder.limitLength(text);
        return this;
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor notificationBuilder) {
        // A null big content title leaves the notification's own title in place.
        Notification.BigTextStyle style = new Notification.BigTextStyle(notificationBuilder.getBuilder())
                .setBigContentTitle(null)
                .bigText(bigText);
        // The summary line is added only when it was set on this style.
        if (summaryTextSet) {
            style.setSummaryText(summaryText);
        }
    }
}
