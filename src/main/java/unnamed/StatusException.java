/*
 * Wraps a Status in a checked exception whose message is the status code, a colon and space, and
 * the status message.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    @RecentlyNonNull
    public final Status status;

    public StatusException(@RecentlyNonNull Status status) {
        super(formatMessage(status));
        this.status = status;
    }

    private static String formatMessage(Status status) {
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage();
        // A null message becomes empty, so code 7 without a message gives "7: ".
        if (statusMessage == null) {
            statusMessage = "";
        }
        // A capacity hint only: 13 covers the longest int text, -2147483648 at 11 characters, plus
        // the 2-character separator.
        int intLen = String.valueOf(statusMessage).length() + 13;
        StringBuilder newMessageBuilder = new StringBuilder(intLen);
        newMessageBuilder.append(statusCode);
        newMessageBuilder.append(": ");
        newMessageBuilder.append(statusMessage);
        return newMessageBuilder.toString();
    }
}
