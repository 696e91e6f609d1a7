/*
 * A started service that shows a toast on create, start and stop. On creation it runs a 30-second
 * countdown that logs the seconds remaining once per second. The timer is kept in a field so that
 * onDestroy can cancel it.
 */
package com.renlenia.ssd.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class BackgroundService extends Service {

    public Context context = this;

    private CountDownTimer timer;

    @Override
    public IBinder onBind(Intent arg) {
        // Returning null means no client can bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        Toast.makeText(this, "Service created!", Toast.LENGTH_LONG).show();
        // The countdown lasts 30000 ms in total and ticks every 1000 ms.
        timer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so a tick at 29500 ms logs 29.
                Log.d("Test", "seconds remaining::" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                Log.d("Test", "seconds remaining::-done");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        Toast.makeText(this, "Service stopped", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart(Intent intent, int startid) {
        Toast.makeText(this, "Service started by user.", Toast.LENGTH_LONG).show();
    }
}
