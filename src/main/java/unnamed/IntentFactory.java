package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Intents that let the user install, update or enable Play services. */
public final class IntentFactory {

    /** Asks the wearable companion app to update the watch. */
    public static Intent a() {
        Intent intent = new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION");
        intent.setPackage("com.google.android.wearable.app");
        return intent;
    }

    /** Opens the settings page of the package. */
    public static Intent b(String packageName) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    /** Opens the package in the Play Store, tagged with the given campaign id. */
    public static Intent c(String packageName, String campaignId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri.Builder builder = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(campaignId)) {
            builder.appendQueryParameter("pcampaignid", campaignId);
        }
        intent.setData(builder.build());
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }
}
