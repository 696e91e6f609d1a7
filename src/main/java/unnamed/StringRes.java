/*
 * Holds one string resource ID, set in a static initializer.
 */
package unnamed;

public final class StringRes {

    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 0x7f120042;
    }
}
