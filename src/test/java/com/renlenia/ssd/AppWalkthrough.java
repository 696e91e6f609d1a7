/*
 * Runs the app end to end under Robolectric against the test server and prints each screen's
 * visible text as a transcript, with no assertions. run() makes three passes: a new number signs
 * up through OTP, a restart where the splash goes straight to Home, and a login after preferences
 * are cleared. The helpers chain together. launch and follow build whatever activity the current
 * one started. act fills inputs and taps after a pause. settle idles the main looper until the
 * shown text stops changing. texts and collect flatten a view tree into one line, and the toasts
 * counter ties each printed step to the toast it raised.
 */
package com.renlenia.ssd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LoginActivity;
import com.renlenia.ssd.Activity.OTPActivity;
import com.renlenia.ssd.Activity.SignUpActivity;
import com.renlenia.ssd.Activity.SplashActivity;
import com.renlenia.ssd.UtilityClass.MyListView;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomeFragment;
import unnamed.SearchFragment;

/** "Run the app" (README): server, then SplashActivity; follows, drives and prints each screen. */
public class AppWalkthrough extends ServerTestBase {
    /**
     * The number of toasts already reported; newToasts compares it with ShadowToast's total to
     * tell whether the latest step showed one.
     */
    int toasts;

    @Test
    public void run() throws Exception {
        say("Server replacement at " + server.baseUrl() + "; the app's host points there");
        say("\n# 1. A new number signs up");
        LoginActivity login = (LoginActivity) launch();
        for (String phone : new String[]{"12345", "0912345678", "9123456780"}) {
            // The same login screen takes each number in turn and each attempt's toast is printed;
            // follow then takes the first activity the screen started.
            act("types " + phone + " and taps Continue", () -> login.phoneInput.setText(phone), login.continueButton);
        }
        SignUpActivity signUp = (SignUpActivity) follow(login);
        // The empty fill taps Sign up with the form blank, so the printed toast shows how the
        // screen treats missing fields.
        act("taps Sign up with no name", () -> { }, signUp.signUpButton);
        act("fills name, city, country, Female, taps Sign up", () -> {
            signUp.nameInput.setText("Asha Devi");
            signUp.cityInput.setText("Pune");
            signUp.countryInput.setText("India");
            signUp.femaleRadio.performClick();
        }, signUp.signUpButton);
        // true for both calls: this pass tries a wrong code first and then walks every tab.
        showHome(passOtp((OTPActivity) follow(signUp), "9123456780", true), true);

        say("\n# 2. The app starts again: the splash validates the stored user");
        // The session stored in pass 1 lets the splash start Home directly; if it started anything
        // else, the cast would throw.
        showHome((HomeActivity) launch(), false);

        say("\n# 3. App data cleared (logged out); a known number logs in");
        // Clearing the default SharedPreferences removes the stored login, so the next launch
        // lands on LoginActivity again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        LoginActivity login2 = (LoginActivity) launch();
        act("types 9876543210 and taps Continue", () -> login2.phoneInput.setText("9876543210"), login2.continueButton);
        showHome(passOtp((OTPActivity) follow(login2), "9876543210", false), false);
    }

    Activity launch() throws Exception {
        // The splash only forwards, so the activity it starts is the one returned.
        return follow(start(new Intent(context, SplashActivity.class)));
    }

    /** A wrong code (refused), then the one the server issued (its "SMS"). */
    HomeActivity passOtp(OTPActivity otp, String phone, boolean tryWrong) throws Exception {
        // The server keeps the code it issued. Waiting for the send toast as well ensures the OTP
        // screen finished its request before anything is typed.
        waitFor(() -> server.issuedOtp(phone) != null && "OTP Send to Register number".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.issuedOtp(phone);
        // Keeps the first three digits and raises the fourth by one modulo 10, so 4821 gives 4822
        // and 4829 gives 4820; the result never matches the real code.
        String wrong = code.substring(0, 3) + (code.charAt(3) - '0' + 1) % 10;
        // Resets the toast count so the send toast is not printed against the first Verify step.
        newToasts();
        if (tryWrong) act("types a wrong OTP, " + wrong + ", taps Verify", () -> typeOtp(otp, wrong), otp.verifyButton);
        act("types the OTP the server sent, " + code + ", taps Verify", () -> typeOtp(otp, code), otp.verifyButton);
        return (HomeActivity) follow(otp);
    }

    static void typeOtp(OTPActivity otp, String code) {
        EditText[] digits = {otp.etDigit1, otp.etDigit2, otp.etDigit3, otp.etDigit4};
        // One character per box; the code must have at least four characters or substring throws.
        for (int i = 0; i < 4; i++) digits[i].setText(code.substring(i, i + 1));
    }

    /** A step: fill in, wait (taps within 6 s are ignored), tap, see the result. */
    void act(String what, Runnable fill, View button) throws Exception {
        fill.run();
        // Seven seconds of simulated time clear that guard window with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        button.performClick();
        // With a null root every snapshot is empty, so settle stops after eight rounds, about 160
        // ms of looper time.
        settle(null);
        say("  > " + what + newToasts());
    }

    /** The toast a step showed (at most one per step), if any. */
    String newToasts() {
        // Only the latest toast's text is read, so a step that raised two prints just the last
        // one.
        boolean shown = toasts < ShadowToast.shownToastCount();
        toasts = ShadowToast.shownToastCount();
        return shown ? " -> toast \"" + ShadowToast.getTextOfLatestToast() + "\"" : "";
    }

    Activity start(Intent intent) throws Exception {
        // Resolves the started component by name so that any activity can be built; a class that
        // is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity.getWindow().getDecorView());
        // Extras are printed by reshaping Bundle.toString, which relies on its Bundle[{...}] form.
        String extras = intent.getExtras() == null ? "" : " " + intent.getExtras().toString().replace("Bundle[{", "(").replace("}]", ")");
        // For Home only the toolbar text's parent is printed, not the whole window.
        View shown = activity instanceof HomeActivity ? (View) HomeActivity.toolbarText.getParent() : activity.getWindow().getDecorView();
        say("== " + type.getSimpleName() + extras + ": " + texts(shown, 300) + newToasts());
        return activity;
    }

    Activity follow(Activity from) throws Exception {
        // Polls until the activity has started something, then pops that intent so that a later
        // follow sees the next one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    void showHome(HomeActivity home, boolean tabs) throws Exception {
        // Home counts as ready once its HomeFragment's shimmer layout is GONE.
        waitFor(() -> frame(home) instanceof HomeFragment && ((HomeFragment) frame(home)).shimmerLayout.getVisibility() == View.GONE);
        settle(home.getWindow().getDecorView());
        HomeFragment f = (HomeFragment) frame(home);
        say("  tabs: " + texts((View) HomeActivity.homeIcon.getParent().getParent(), 200));
        JSONArray banners = new JSONArray();
        // Only the first bannerCount entries of bannerList are printed.
        for (int i = 0; i < f.bannerCount; i++) banners.put(f.bannerList.get(i).optString("BannerImage"));
        say("  banners (" + f.bannerCount + "): " + banners.toString().replace("\\/", "/"));
        section("artists", f.artistList);
        section("genres", f.genresList);
        section("albums", f.albumsList);
        section("lyrics albums", f.lyricsAlbumsList);
        section("lyrics", f.lyricsList);
        // null makes section print "not shown" while the recently played block is hidden.
        section("recently played", f.historyLayout.getVisibility() == View.VISIBLE ? f.recentlyPlayedList : null);
        View[] icons = {HomeActivity.searchIcon, HomeActivity.myMusicIcon, HomeActivity.playlistIcon, HomeActivity.settingIcon, HomeActivity.homeIcon};
        // The tabs are visited in the order of icons, ending on the home tab; the home pass of
        // run() visits none.
        for (View icon : tabs ? icons : new View[0]) {
            ((View) icon.getParent()).performClick();
            settle(home.findViewById(R.id.frame1));
            say("  tab " + texts((View) icon.getParent(), 40) + " -> " + frame(home).getClass().getSimpleName()
                    + " [" + HomeActivity.toolbarText.getText() + "]: " + texts(home.findViewById(R.id.frame1), 400) + newToasts());
            if (frame(home) instanceof SearchFragment) {
                // Playing the first bhajan: the mini player shows it, history records it.
                MyListView list = ((SearchFragment) frame(home)).listTRBhajans;
                registerServedAudio(new JSONArray().put(list.getAdapter().getItem(0)));
                // The adapter builds a fresh row view, and its inner layout is clicked directly
                // because the list may not have laid that row out.
                list.getAdapter().getView(0, null, list).findViewById(R.id.mConstraintLayout).performClick();
                // Two seconds of looper time let playback start before the mini player is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                say("    > taps the first bhajan -> mini player: " + texts(HomeActivity.miniPlayerLayout, 99)
                        + ", playing: " + HomeActivity.jcPlayerView.isPlaying());
            }
        }
    }

    static Object frame(HomeActivity home) {
        // The fragment currently in the frame1 container, or null when it holds none.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    /** Every row, bound as the list binds it (it lays out only rows on screen). */
    void section(String name, RecyclerView list) {
        // A null list and a list with no adapter both print "not shown".
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        StringBuilder rows = new StringBuilder(adapter == null ? "not shown" : "(" + adapter.getItemCount() + ")");
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A new holder is created for each row and never recycled, so each row's text comes
            // from a clean bind.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.append(i == 0 ? " " : "; ").append(texts(holder.itemView, 60).replace(" | ", " - "));
        }
        say("  " + name + ": " + rows);
    }

    /** Runs the app until what the view shows stops changing. */
    static void settle(View root) throws InterruptedException {
        String last = "";
        // Stops after eight unchanged snapshots in a row, or after 300 rounds (6 s of looper time)
        // if the view keeps changing.
        for (int same = 0, i = 0; same < 8 && i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(25);
            // 1 << 20 is a length cap high enough that snapshots are compared without truncation.
            String now = root == null ? "" : texts(root, 1 << 20);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /** Visible texts under a view in tree order; [input], (x) checked. */
    static String texts(View root, int max) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        // Text longer than max is cut to its first max characters plus "...".
        return sb.length() == 0 ? "(no text)" : sb.length() > max ? sb.substring(0, max) + "..." : sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim().replaceAll("\\s+", " ");
            if (t instanceof EditText) {
                // An empty input shows its hint in brackets, so the transcript says which field it
                // is.
                text = "[" + (text.isEmpty() && t.getHint() != null ? t.getHint() : text) + "]";
            } else if (t instanceof CompoundButton) {
                text = (((CompoundButton) t).isChecked() ? "(x) " : "( ) ") + text;
            }
            // Parts are joined with " | ", which section turns into " - " inside list rows.
            if (!text.isEmpty()) sb.append(sb.length() == 0 ? "" : " | ").append(text);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static void say(String line) {
        System.out.println(line);
    }
}
