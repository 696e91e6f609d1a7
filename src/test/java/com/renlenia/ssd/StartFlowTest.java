/*
 * Drives the app's start screens (splash, login, sign-up, OTP and home) against the in-process
 * server that ServerTestBase starts. The helpers move from screen to screen the way Android would.
 * next waits for the Intent an activity started, checks its target class, and launches that class
 * with the same Intent, so each test is a chain of next calls. tap first advances the main
 * looper's virtual clock past the buttons' 6 s guard. refusal returns the one toast a tap
 * produced. typeServerOtp types the code the server issued for the screen's phone number. Some
 * branches are reached by calling the Retrofit callbacks directly with a made-up Response.
 */
package com.renlenia.ssd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlenia.ssd.Activity.EditPorfileActivity;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LoginActivity;
import com.renlenia.ssd.Activity.OTPActivity;
import com.renlenia.ssd.Activity.ProfileActivity;
import com.renlenia.ssd.Activity.SignUpActivity;
import com.renlenia.ssd.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import unnamed.ApiClient2;
import unnamed.LoginResponseCallback;
import unnamed.PrefsHelper;
import unnamed.SplashVersionCallback;

/** The program's start: splash, login, sign-up and OTP against the server replacement. */
public class StartFlowTest extends ServerTestBase {

    /**
     * setup runs the full create/start/resume lifecycle, so the splash's requests begin here, and
     * a following next() waits for whatever screen it opens.
     */
    static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The screens ignore a tap within 6 s of the last one, so a person's tap comes later. */
    static void tap(View button) {
        // Advancing the virtual clock 7 s also runs any main-looper tasks due in that time;
        // without it, the second tap in a test would fall inside the 6 s guard and be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        button.performClick();
    }

    /** The screen that the given one opened, started as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // The Intent is peeked while waiting so it is not consumed; getNextStartedActivity then
        // removes it, so a later next or assertStays on the same activity only sees starts made
        // after this one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing the component's class name makes a wrong target fail here with both names,
        // rather than later when the screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the started Intent passes its extras (phone number, from, country code) to
        // the new screen, just as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets answers arrive; then nothing may have opened. */
    static void assertStays(Activity activity) throws InterruptedException {
        // 40 rounds of idle plus 20 ms sleep give answers from other threads about 0.8 s of real
        // time to post back to the main looper before the check.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /**
     * code must have at least four characters; each one goes into its own digit field before
     * verify is pressed.
     */
    static void typeOtp(OTPActivity otp, String code) {
        otp.etDigit1.setText(code.substring(0, 1));
        otp.etDigit2.setText(code.substring(1, 2));
        otp.etDigit3.setText(code.substring(2, 3));
        otp.etDigit4.setText(code.substring(3, 4));
        otp.verifyButton.performClick();
    }

    /** Types the code the server sent to the number (the SMS) once the app has its answer. */
    void typeServerOtp(OTPActivity otp) throws InterruptedException {
        // issuedOtp is null until the server has handled the send request, so the code can only be
        // read after the wait.
        waitOtpSent(otp.phoneNumber);
        typeOtp(otp, server.issuedOtp(otp.phoneNumber));
    }

    /** Until the server has issued an OTP for the number and the app has shown its answer. */
    void waitOtpSent(String phone) throws InterruptedException {
        // Both conditions are required: the server has a code for the number, and the app has
        // handled the send answer (its toast is showing), so the typed code is not checked too
        // early.
        waitFor(() -> server.issuedOtp(phone) != null && "OTP Send to Register number".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The toast count must rise by exactly one, because the latest text alone could be left over
     * from an earlier refusal with the same message.
     */
    static String refusal(View button) {
        int before = ShadowToast.shownToastCount();
        tap(button);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    static void pickCountry(View picker, int row) {
        picker.performClick();
        // Clicks a row of the latest alert dialog; in these tests row 5 gives AE, row 7 gives GB
        // and row 8 gives US.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    @Test
    public void signUpOfNewNumberReachesHome() throws Exception {
        // With no stored login, the splash goes to login.
        LoginActivity login = next(splash(), LoginActivity.class);
        login.phoneInput.setText("9123456780");
        tap(login.continueButton);
        SignUpActivity signUp = next(login, SignUpActivity.class);
        // Sign-up receives the number typed on the login screen.
        assertEquals("9123456780", signUp.phoneInput.getText().toString());
        signUp.nameInput.setText("Asha Devi");
        signUp.cityInput.setText("Pune");
        signUp.countryInput.setText("India");
        signUp.femaleRadio.setChecked(true);
        tap(signUp.signUpButton);
        OTPActivity otp = next(signUp, OTPActivity.class);
        assertEquals("signup", otp.from);
        // Checking female sends gender "1"; signUpRulesInOrder shows that male sends "0".
        assertEquals("1", otp.gender);
        typeServerOtp(otp);
        next(otp, HomeActivity.class);
        // The OTP screen finishes itself when it opens home.
        assertTrue(otp.isFinishing());
        assertEquals("1", PrefsHelper.getString(context, "isLogin"));
        assertTrue(PrefsHelper.getUserData(context).contains("Asha Devi"));
        String token = PrefsHelper.getAuthToken(context);
        assertFalse(token.isEmpty());
        // Profile's editor shows the gender signed up with.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.btnEditProfile).performClick();
        assertTrue(next(profile, EditPorfileActivity.class).femaleRadio.isChecked());

        // The server now knows the number: the next start validates it and opens home directly.
        SplashActivity again = splash();
        // This second splash run finds the stored user, which the server now knows, and goes
        // straight to home.
        next(again, HomeActivity.class);
        assertTrue(again.isFinishing());
        // Revalidating the user at start leaves the stored token unchanged.
        assertEquals(token, PrefsHelper.getAuthToken(context));
    }

    @Test
    public void loginOfKnownNumberReachesHome() throws Exception {
        LoginActivity login = next(splash(), LoginActivity.class);
        // This is the number that loginAsSeedUser uses for the seed user, so login goes to OTP
        // rather than sign-up.
        login.phoneInput.setText("9876543210");
        tap(login.continueButton);
        OTPActivity otp = next(login, OTPActivity.class);
        assertEquals("login", otp.from);
        assertEquals("Test User", otp.name);
        // The token is stored from the login answer, before any OTP has been typed.
        assertEquals("seed-token-1", PrefsHelper.getAuthToken(context));
        // The SMS retriever starts: Play services, not installed here, answers with its dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Google Play services"));
        typeServerOtp(otp);
        HomeActivity home = next(otp, HomeActivity.class);
        assertEquals("1", PrefsHelper.getString(context, "isLogin"));
        assertEquals("v1.0", home.navMenuFragment.versionText.getText().toString());
    }

    @Test
    public void loginPhoneRules() throws Exception {
        LoginActivity login = next(splash(), LoginActivity.class);
        // The rules are checked in order: empty input, then a leading 0, then the 10-digit length
        // for the default country.
        assertEquals("Please Enter Phone Number", refusal(login.continueButton));
        login.phoneInput.setText("0912345678");
        assertEquals("Invalid contact number", refusal(login.continueButton));
        login.phoneInput.setText("912345678");
        assertEquals("Please Enter 10 digit-PhoneNumber", refusal(login.continueButton));
        // A second tap within 6 s is ignored.
        int shown = ShadowToast.shownToastCount();
        // A plain click, without tap's clock advance, comes within 6 s of the previous refusal, so
        // no toast appears.
        login.continueButton.performClick();
        assertEquals(shown, ShadowToast.shownToastCount());

        pickCountry(login.countryCodePicker, 5);
        assertEquals("AE", login.countryCode);
        login.phoneInput.setText("9123456789");
        // With AE selected the field keeps at most 9 characters, so the typed 9123456789 becomes
        // 912345678.
        assertEquals("912345678", login.phoneInput.getText().toString());
        login.phoneInput.setText("91234567");
        assertEquals("Please Enter 9 digit-PhoneNumber", refusal(login.continueButton));
        pickCountry(login.countryCodePicker, 8);
        login.phoneInput.setText("91234567");
        // With US selected, 8 digits are refused with the "minimum" message, and the chosen
        // country is saved under CountryCode.
        assertEquals("Please Enter minimum 9 digit-PhoneNumber", refusal(login.continueButton));
        assertEquals("US", PrefsHelper.getString(context, "CountryCode"));
        // None of the refused taps opened a screen.
        assertStays(login);
    }

    @Test
    public void signUpRulesInOrder() throws Exception {
        // This supplies the countryCode extra that login passes to this screen.
        Intent intent = new Intent(context, SignUpActivity.class).putExtra("countryCode", "IN");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        // Each refusal names the first missing or invalid field, in the order name, city, country,
        // phone, gender; filling one field per step walks through all of them.
        assertEquals("Please Enter Name", refusal(signUp.signUpButton));
        signUp.nameInput.setText("Asha");
        assertEquals("Please Enter City Name", refusal(signUp.signUpButton));
        signUp.cityInput.setText("Pune");
        assertEquals("Please Enter Country Name", refusal(signUp.signUpButton));
        signUp.countryInput.setText("India");
        assertEquals("Please Enter Phone Number", refusal(signUp.signUpButton));
        signUp.phoneInput.setText("0123456789");
        assertEquals("Invalid contact number", refusal(signUp.signUpButton));
        signUp.phoneInput.setText("912345678");
        assertEquals("Please Enter 10 digit-PhoneNumber", refusal(signUp.signUpButton));
        signUp.phoneInput.setText("9123456780");
        assertEquals("Please Select Gender", refusal(signUp.signUpButton));

        // A new country clears the number and puts its phone code in the country field.
        pickCountry(signUp.countryCodePicker, 5);
        assertEquals("AE", signUp.countryCode);
        assertEquals("971", signUp.countryInput.getText().toString());
        assertEquals("", signUp.phoneInput.getText().toString());
        signUp.maleRadio.setChecked(true);
        signUp.phoneInput.setText("91234567");
        assertEquals("Please Enter 9 digit-PhoneNumber", refusal(signUp.signUpButton));
        pickCountry(signUp.countryCodePicker, 7);
        // For GB a 12-digit number gets the "minimum" message, while the 10-digit 7912345678 below
        // is accepted.
        signUp.phoneInput.setText("912345678901");
        assertEquals("Please Enter minimum 9 digit-PhoneNumber", refusal(signUp.signUpButton));
        signUp.phoneInput.setText("7912345678");
        tap(signUp.signUpButton);
        OTPActivity otp = next(signUp, OTPActivity.class);
        assertEquals("GB", otp.countryCode);
        // Male gives gender "0", and the GB country code chosen here reaches the OTP screen.
        assertEquals("0", otp.gender);
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        // The screen is built directly with the extras login would send; on creation it asks the
        // server to send a code for the number.
        Intent intent = new Intent(context, OTPActivity.class).putExtra("from", "login").putExtra("PhoneNumber", "9876543210");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        waitOtpSent("9876543210");
        String code = server.issuedOtp("9876543210");
        otp.etDigit1.setText("1");
        // The toast is read right after the click, so an incomplete code is refused synchronously,
        // before any network answer.
        otp.verifyButton.performClick();
        assertEquals("Please Enter OTP", ShadowToast.getTextOfLatestToast());
        // The wrong code changes only the last digit: for 4829 it becomes 482 plus (9+1)%10,
        // giving 4820, which always differs from the real code.
        typeOtp(otp, code.substring(0, 3) + (code.charAt(3) - '0' + 1) % 10);
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertStays(otp);
        // The refused tries leave the server's code valid.
        typeOtp(otp, code);
        next(otp, HomeActivity.class);
    }

    @Test
    public void splashVersionBranches() throws Exception {
        // Status "1": the version is stored and the flow goes on (nobody logged in: login).
        next(splash(), LoginActivity.class);
        // The version the server reports, 5, is stored in default shared preferences.
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(context).getString("CurrentPlayStoreVersionCode", ""));
        // An unsuccessful answer (404) stops there; another Status goes on.
        ApiClient2.setHost(server.baseUrl() + "none/");
        SplashActivity splash = splash();
        assertStays(splash);
        JsonObject other = new JsonParser().parse("{\"Status\":\"0\"}").getAsJsonObject();
        // The callback is called directly, with a null Call and a successful response whose Status
        // is "0", to reach that branch.
        new SplashVersionCallback(splash).onResponse(null, Response.success(other));
        next(splash, LoginActivity.class);
        // No server at all: the flow goes on too.
        ApiClient2.setHost("http://127.0.0.1:1/");
        next(splash(), LoginActivity.class);
    }

    @Test
    public void validateUserAndOtpSignUpBranches() throws Exception {
        // A stored user the server does not know: OTP entry for that number, the splash stays.
        PrefsHelper.setUserData(context, "{\"contact_no\":\"9000000001\"}");
        PrefsHelper.putString(context, "isLogin", "1");
        SplashActivity splash = splash();
        OTPActivity otp = next(splash, OTPActivity.class);
        // The splash opened the OTP screen but did not finish itself.
        assertFalse(splash.isFinishing());
        assertEquals("login2", otp.from);
        assertEquals("9000000001", otp.phoneNumber);
        // The right code, but the server has nobody to sign in ("Please sign up first"): no home.
        typeServerOtp(otp);
        waitFor(() -> "Please sign up first".equals(ShadowToast.getTextOfLatestToast()));
        assertStays(otp);
        assertFalse(otp.isFinishing());

        // Unreachable server: the splash only logs.
        ApiClient2.setHost("http://127.0.0.1:1/");
        // With the host unreachable, the splash opens nothing.
        assertStays(splash());
    }

    @Test
    public void loginResponseStatusTwoAsksForOtp() throws Exception {
        LoginActivity login = next(splash(), LoginActivity.class);
        JsonObject two = new JsonParser().parse("{\"Status\":\"2\"}").getAsJsonObject();
        // The callback is fed a response with Status "2" directly; the OTP screen opens as
        // "login2" with the given number and country code IN.
        new LoginResponseCallback(login, "9123456780").onResponse(null, Response.success(two));
        OTPActivity otp = next(login, OTPActivity.class);
        assertEquals("login2", otp.from);
        assertEquals("9123456780", otp.phoneNumber);
        assertEquals("IN", otp.countryCode);
    }
}
