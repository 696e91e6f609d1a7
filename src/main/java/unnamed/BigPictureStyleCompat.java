/*
 * Applies a big-picture style to the platform builder held by a CompatNotificationBuilder. The
 * expanded title is cleared, and the large icon and summary text are set only when their flags are
 * on.
 */
package unnamed;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import android.app.Notification;
import android.graphics.Bitmap;

public class BigPictureStyleCompat extends NotificationStyle {
    public Bitmap largeIcon;

    public boolean showLargeIcon;

    public Bitmap bigPicture;


    @Override
    public void apply(NotificationBuilderWithBuilderAccessor notificationBuilder) {
        // Building the style with the platform builder attaches it to that builder, so no setStyle
        // call follows. Any other accessor type throws ClassCastException.
        final Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(
                (
                        (CompatNotificationBuilder) notificationBuilder).platformBuilder
        ).setBigContentTitle(null)
                .bigPicture(bigPicture);
        if (showLargeIcon) {
            bigPictureStyle.bigLargeIcon(largeIcon);
        }
        if (summaryTextSet) {
            bigPictureStyle.setSummaryText(summaryText);
        }

    }
}
