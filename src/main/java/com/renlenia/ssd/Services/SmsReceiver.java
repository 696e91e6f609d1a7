/*
 * Handles SMS Retriever broadcasts. When a retrieved message contains the text SSD, it removes
 * every non-digit character, takes the first four remaining digits as the one-time code, and
 * passes them to the static listener. The listener is shared across the process and must be set
 * through setOtpListener before a matching message arrives.
 */
package com.renlenia.ssd.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import unnamed.OtpListener;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * A static field, so the last listener set is the one every receiver instance calls.
     */
    public static OtpListener otpListener;

    public static void setOtpListener(OtpListener listener) {
        Log.d("bindlistener", "sms");
        otpListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {

            Bundle extras = intent.getExtras();
            Status status = (Status)extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

            // Status code 0 means the SMS was retrieved successfully
            if(status.getStatusCode() == 0) {

                // Get SMS message contents
                String message = (String)extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

                if(message.contains("SSD")) {
                    // The OTP is the first four digits of the message
                    String digits = message.replaceAll("[^0-9]", "");
                    // For example, the message SSD code 4821 gives 4821. With fewer than four
                    // digits, substring throws StringIndexOutOfBoundsException.
                    String otp = digits.substring(0, 4);
                    otpListener.onOtpReceived(otp);
                }
            }
        }
    }
}
