/*
 * Describes one notification action: an optional icon built from a resource id, a title, the
 * PendingIntent to fire and fixed defaults for extras, remote inputs and flags. The constructor
 * keeps the resource id only when the icon turns out to be a resource icon. getIcon rebuilds the
 * icon from that id if the field has been cleared.
 */
package unnamed;

import androidx.core.app.RemoteInput;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public class NotificationAction {
    public boolean showsUserInterface;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public CharSequence title;
    public PendingIntent actionIntent;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public boolean allowGeneratedReplies;
    public final int semanticAction;
    public final boolean contextual;

    public NotificationAction(final int iconRes, final CharSequence charSequence, final PendingIntent pendingIntent) {
        IconCompat c;
        // A resource id of 0 means no icon, which leaves both icon and iconResId empty, so getIcon
        // then returns null.
        if (iconRes == 0) {
            c = null;
        } else {
            c = IconCompat.createWithResource(null, "", iconRes);
        }
        final Bundle b = new Bundle();
        this.showsUserInterface = true;
        this.icon = c;
        if (c != null) {
            // Resolve the icon type, asking the platform icon when it is not known yet
            int type = -1;
            int sdk;
            // An mType of -1 means IconCompat does not know the type yet, so it is read from the
            // platform Icon. Icon.getType is public only from API 28, so on API 23 to 27 it is
            // called through reflection. If that fails, type stays -1 and no resource id is
            // stored.
            if (c.mType == -1 && (sdk = Build.VERSION.SDK_INT) >= 23) {
                Icon platformIcon = c.toIcon();
                if (sdk >= 28) {
                    type = platformIcon.getType();
                } else {
                    try {
                        type = (Integer) platformIcon.getClass().getMethod("getType").invoke(platformIcon);
                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                    }
                }
            } else {
                type = c.mType;
            }
            // 2 is Icon's resource type; only then does getResId give an id worth keeping.
            if (type == 2) {
                this.iconResId = c.getResId();
            }
        }
        this.title = NotificationCompatBuilder.limitLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = b;
        this.remoteInputs = null;
        this.dataOnlyRemoteInputs = null;
        this.allowGeneratedReplies = true;
        this.semanticAction = 0;
        this.showsUserInterface = true;
        this.contextual = false;
    }

    /**
     * Creates the icon lazily from iconResId when only the id is set; with neither set it returns
     * null.
     */
    public IconCompat getIcon() {
        if (this.icon == null) {
            final int resId = this.iconResId;
            if (resId != 0) {
                this.icon = IconCompat.createWithResource(null, "", resId);
            }
        }
        return this.icon;
    }
}
