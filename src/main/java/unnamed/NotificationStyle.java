package unnamed;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

/**
 * An expanded look of a notification, applied to the platform builder when the notification is
 * built.
 */
public abstract class NotificationStyle {
    public NotificationCompatBuilder builder;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    public abstract void apply(NotificationBuilderWithBuilderAccessor notificationBuilder);
}
