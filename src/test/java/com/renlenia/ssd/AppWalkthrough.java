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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LoginActivity;
import com.renlenia.ssd.Activity.OTPActivity;
import com.renlenia.ssd.Activity.SignUpActivity;
import com.renlenia.ssd.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomeFragment;

/**
 * The README's "Run the app": starts the server replacement, then the launcher activity
 * (SplashActivity, as the manifest declares) under Robolectric, follows every screen it opens and
 * drives it as a person would, printing what each screen shows. Not a test of its own: its name
 * keeps it out of `mvn test`.
 */
public class AppWalkthrough extends ServerTestBase {
    static final String NEW_PHONE = "9123456780", KNOWN_PHONE = "9876543210";
    int toasts;

    @Test
    public void run() throws Exception {
        say("Server replacement at " + server.baseUrl() + "; ApiClient2 points there. Launcher: SplashActivity");

        say("\n# 1. A new number signs up");
        Activity splash = start(new Intent(context, SplashActivity.class));
        LoginActivity login = (LoginActivity) follow(splash);
        act("types 12345 and taps Continue", () -> enter(login.phoneInput, "12345"), login.continueButton);
        act("types 0912345678 and taps Continue", () -> enter(login.phoneInput, "0912345678"), login.continueButton);
        act("types " + NEW_PHONE + " and taps Continue", () -> enter(login.phoneInput, NEW_PHONE), login.continueButton);
        SignUpActivity signUp = (SignUpActivity) follow(login);
        act("leaves the name empty and taps Sign up", () -> { }, signUp.signUpButton);
        act("fills name, city, country, Female and taps Sign up", () -> {
            enter(signUp.nameInput, "Asha Devi");
            enter(signUp.cityInput, "Pune");
            enter(signUp.countryInput, "India");
            signUp.femaleRadio.performClick();
        }, signUp.signUpButton);
        HomeActivity home = passOtp((OTPActivity) follow(signUp), NEW_PHONE, true);
        showHome(home, true);

        say("\n# 2. The app starts again: the splash validates the stored user");
        home = (HomeActivity) follow(start(new Intent(context, SplashActivity.class)));
        showHome(home, false);

        say("\n# 3. App data cleared (logged out); a known number logs in");
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        LoginActivity login2 = (LoginActivity) follow(start(new Intent(context, SplashActivity.class)));
        act("types " + KNOWN_PHONE + " and taps Continue", () -> enter(login2.phoneInput, KNOWN_PHONE), login2.continueButton);
        showHome(passOtp((OTPActivity) follow(login2), KNOWN_PHONE, false), false);
    }

    /** Types a wrong code (refused), then the code the server issued (its "SMS"). */
    HomeActivity passOtp(OTPActivity otp, String phone, boolean tryWrong) throws Exception {
        waitFor(() -> !otp.expectedOtp.isEmpty());
        String code = server.issuedOtp(phone);
        newToasts();
        if (tryWrong) {
            String wrong = code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10);
            act("types the wrong OTP " + wrong + " and taps Verify", () -> typeOtp(otp, wrong), otp.verifyButton);
        }
        act("types the OTP the server sent, " + code + ", and taps Verify", () -> typeOtp(otp, code), otp.verifyButton);
        return (HomeActivity) follow(otp);
    }

    static void typeOtp(OTPActivity otp, String code) {
        EditText[] digits = {otp.etDigit1, otp.etDigit2, otp.etDigit3, otp.etDigit4};
        for (int i = 0; i < 4; i++) {
            enter(digits[i], code.substring(i, i + 1));
        }
    }

    static void enter(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** A person's step: fill in, wait (the screens ignore repeated taps within 6 s), tap, see the result. */
    void act(String what, Runnable fill, View button) throws Exception {
        fill.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        button.performClick();
        settle(null);
        say("  > " + what + newToasts());
    }

    String newToasts() {
        // One toast at most per step: the latest one is the step's.
        boolean shown = toasts < ShadowToast.shownToastCount();
        toasts = ShadowToast.shownToastCount();
        return shown ? " -> toast \"" + ShadowToast.getTextOfLatestToast() + "\"" : "";
    }

    Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity.getWindow().getDecorView());
        StringBuilder extras = new StringBuilder();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.append(extras.length() == 0 ? " (" : ", ").append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        say("== " + type.getSimpleName() + (extras.length() > 0 ? extras + ")" : "") + ": " + texts(activity.getWindow().getDecorView(), 300) + newToasts());
        return activity;
    }

    /** Opens the screen that the given one started. */
    Activity follow(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    void showHome(HomeActivity home, boolean tabs) throws Exception {
        waitFor(() -> frame(home) instanceof HomeFragment && ((HomeFragment) frame(home)).shimmerLayout.getVisibility() == View.GONE);
        settle(home.getWindow().getDecorView());
        HomeFragment f = (HomeFragment) frame(home);
        say("  header: " + texts((View) HomeActivity.toolbarText.getParent(), 200));
        say("  banners: " + f.bannerPager.getAdapter().getCount() + " pages" + titles(f.bannerList, "BannerImage"));
        section("artists", f.artistList);
        section("genres", f.genresList);
        section("albums", f.albumsList);
        section("lyrics albums", f.lyricsAlbumsList);
        section("lyrics", f.lyricsList);
        section("recently played", f.historyLayout.getVisibility() == View.VISIBLE ? f.recentlyPlayedList : null);
        if (!tabs) {
            return;
        }
        View[] tabIcons = {HomeActivity.searchIcon, HomeActivity.myMusicIcon, HomeActivity.playlistIcon, HomeActivity.settingIcon, HomeActivity.homeIcon};
        for (View icon : tabIcons) {
            ((View) icon.getParent()).performClick();
            settle(home.findViewById(R.id.frame1));
            say("  tab " + texts((View) icon.getParent(), 40) + " -> " + frame(home).getClass().getSimpleName()
                    + " [" + HomeActivity.toolbarText.getText() + "]: " + texts(home.findViewById(R.id.frame1), 400) + newToasts());
        }
    }

    static Fragment frame(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    void section(String name, RecyclerView list) {
        if (list == null || list.getAdapter() == null) {
            say("  " + name + ": not shown");
        } else {
            say("  " + name + ": " + list.getAdapter().getItemCount() + " items: " + texts(list, 240));
        }
    }

    static String titles(Iterable<org.json.JSONObject> items, String key) {
        StringBuilder sb = new StringBuilder();
        for (org.json.JSONObject o : items) {
            sb.append(sb.length() == 0 ? " (" : ", ").append(o.optString(key));
        }
        return sb.length() == 0 ? "" : sb + ")";
    }

    /** Runs the app until what the view shows stops changing (answers arrive on other threads). */
    static void settle(View root) throws InterruptedException {
        String last = "";
        for (int same = 0, i = 0; same < 8 && i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
            String now = root == null ? "" : texts(root, 100000);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /** The visible texts under a view, in tree order: [field] for input, (x) for a checked button. */
    static String texts(View root, int max) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        String s = sb.length() == 0 ? "(no text)" : sb.toString();
        return s.length() > max ? s.substring(0, max) + "..." : s;
    }

    static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim().replaceAll("\\s+", " ");
            if (t instanceof EditText) {
                text = "[" + (text.isEmpty() && t.getHint() != null ? t.getHint() : text) + "]";
            } else if (t instanceof CompoundButton) {
                text = (((CompoundButton) t).isChecked() ? "(x) " : "( ) ") + text;
            }
            if (!text.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : " | ").append(text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static void say(String line) {
        System.out.println(line);
    }
}
