/*
 * Click listener on the OTP screen that opens the login screen and finishes the OTP activity, so
 * Back from login does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.renlenia.ssd.Activity.LoginActivity;
import com.renlenia.ssd.Activity.OTPActivity;

public class OtpBackToLoginListener implements View.OnClickListener {
    public final OTPActivity activity;

    public OtpBackToLoginListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
