package com.renlenia.ssd.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;
import unnamed.SplashVersionCallback;
import unnamed.ValidateUserCallback;

/**
 * Launcher screen. It asks the server for the app version first; SplashVersionCallback then calls
 * networkUtil.proceed(), which validates a logged-in user (ValidateUserCallback opens home or the
 * OTP screen) or, with nobody logged in, opens the login screen.
 */
public class SplashActivity extends BaseActivity {
    public PreferenceHelper session;
    public SplashFlow networkUtil = new SplashFlow();

    /**
     * The step that follows the version check, whatever its answer was.
     */
    public class SplashFlow {
        public void proceed() {
            checkUser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        session = new PreferenceHelper(this);
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getAppVersion(PrefsHelper.getAuthToken(this), "application/json")
                .enqueue(new SplashVersionCallback(this));
    }

    /**
     * A user counts as logged in once the OTP step has stored "isLogin". The stored user's number
     * is validated again; with nobody logged in the login screen opens and the splash finishes.
     */
    public final void checkUser() {
        if (session.isLoggedIn()) {
            String phoneNumber = "";
            try {
                phoneNumber = new JSONObject(PrefsHelper.getUserData(this)).optString("contact_no");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("Test", "CallValidateUser-" + phoneNumber);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("PhoneNumber", phoneNumber);
            jsonObject.addProperty("countryCode", PrefsHelper.getString(this, "CountryCode"));
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            apiService.validateUser(PrefsHelper.getAuthToken(this), "application/json", jsonObject)
                    .enqueue(new ValidateUserCallback(this, phoneNumber));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
