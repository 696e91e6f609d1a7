package unnamed;

import android.content.Intent;
import android.view.View;

import com.renlenia.ssd.Activity.LoginActivity;
import com.renlenia.ssd.Activity.SignUpActivity;

/**
 * "Register now" on the login screen opens sign-up with the number and country typed so far, the
 * same extras LoginResponseCallback passes for a new number.
 */
public class RegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("from", "register");
        intent.putExtra("phone", activity.phoneInput.getText().toString().trim());
        intent.putExtra("countryCode", activity.countryCode);
        activity.startActivity(intent);
    }
}
