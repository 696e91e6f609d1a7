package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.OTPActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpRequestCallback implements pn2<JsonObject> {
    public final OTPActivity activity;

    public OtpRequestCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(nn2<JsonObject> call, oo2<JsonObject> response) {
        if (response.a()) {
            try {
                JSONObject jObject = new JSONObject(response.b.toString());
                Log.d("Test", "getOTP-Response---" + jObject.optString("Status"));
                if (jObject.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject dataObj = jObject.optJSONObject("Data");
                    activity.expectedOtp = dataObj.optString("OTP");
                    Toast.makeText(activity, "OTP Send to Register number", Toast.LENGTH_SHORT).show();
                    activity.startSmsRetriever();
                } else {
                    PrefsHelper.showMessage(activity, activity.etDigit1, "Something went wrong. Please try again after sometime");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(nn2<JsonObject> call, Throwable t) {
        Log.d("Test", "getOTP=" + t.toString());
    }
}
