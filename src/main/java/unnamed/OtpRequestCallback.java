/*
 * Retrofit callback for the OTP request: a successful reply whose Status equals "1" gets a toast
 * and starts SMS retrieval on the activity, while any other status or a failed call shows one
 * error message beside the first digit field.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.OTPActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpRequestCallback implements Callback<JsonObject> {
    public final OTPActivity activity;

    public OtpRequestCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Unsuccessful HTTP replies fall through with nothing shown to the user.
        if (response.isSuccessful()) {
            try {
                JSONObject jObject = new JSONObject(response.body().toString());
                Log.d("Test", "getOTP-Response---" + jObject.optString("Status"));
                // A missing Status does not equal "1", so such a reply also leads to the error
                // message.
                if (jObject.optString("Status").equalsIgnoreCase("1")) {
                    Toast.makeText(activity, "OTP Send to Register number", Toast.LENGTH_SHORT).show();
                    activity.startSmsRetriever();
                } else {
                    new PreferenceHelper(activity).showError(activity, activity.etDigit1, "Something went wrong. Please try again after sometime");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("Test", "getOTP=" + t.toString());
        new PreferenceHelper(activity).showError(activity, activity.etDigit1, "Something went wrong. Please try again after sometime");
    }
}
