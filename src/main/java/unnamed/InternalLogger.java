/*
 * Formats messages with the values joined by ", " and hands them to write, which prints under the
 * tag "FA" at this logger's fixed priority; logWithArg and logWithException are aliases of the
 * two-argument form.
 */
package unnamed;

import android.util.Log;

/** Writes measurement log messages at one priority, with up to three values appended. */
public final class InternalLogger {
    public final int priority;

    public InternalLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void log(String message, Object value) {
        // For example log("Upload", 3) writes "Upload: 3", and a null value shows as "null".
        write(message + ": " + value);
    }

    public void log(String message, Object first, Object second) {
        write(message + ": " + first + ", " + second);
    }

    public void log(String message, Object first, Object second, Object third) {
        write(message + ": " + first + ", " + second + ", " + third);
    }

    public void logWithArg(String message, Object value) {
        log(message, value);
    }

    public void logWithException(String message, Throwable error) {
        // The throwable is appended through its toString, so no stack trace is logged.
        log(message, error);
    }

    public void write(String text) {
        // Text below the level set for "FA" is dropped here, after the string has already been
        // built.
        if (Log.isLoggable("FA", priority)) {
            Log.println(priority, "FA", text);
        }
    }
}
