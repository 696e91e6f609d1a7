/*
 * Wraps the Play Services sign-in API for an app and works out, once per process, which sign-in
 * mode to use, based on whether Google Play Services is available and whether the auth fallback
 * module exists locally. The resolved mode is kept in a static field that all instances share.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class SignInClient2 extends PlayServicesApi<GoogleSignInOptions>  {
	/**
	 * Builds client settings with a status exception mapper and the main looper, so callbacks are
	 * delivered on the UI thread.
	 */
	private static PlayServicesApi.a createSettings() {
		ApiExceptionMapper statusExceptionMapper = new ApiExceptionMapper();
		SafeParcelHelpers.n(statusExceptionMapper, "StatusExceptionMapper must not be null.");
		Looper looper = Looper.getMainLooper();
		return new PlayServicesApi.a(statusExceptionMapper, null, looper);
	}

	public SignInClient2(Context context, GoogleSignInOptions options) {
		super(context, AuthApi.SIGN_IN_API, options, createSettings());
	}

	// 1 = not resolved yet, otherwise 2, 3 or 4 as resolved below
	public static int cachedMode = 1;

	public final synchronized int resolveSignInMode() {
		if (cachedMode == 1) {
			Context context = this.a_5;
			GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
			int basePackageVersion = googleApiAvailability.isGooglePlayServicesAvailable(context, 12451000);
			// Zero is ConnectionResult.SUCCESS, meaning Play Services is present and usable.
			if (basePackageVersion == 0) {
				cachedMode = 4;
			} else if (googleApiAvailability.getErrorResolutionIntent(context, basePackageVersion, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
				cachedMode = 2;
			} else {
				cachedMode = 3;
			}
		}
		return cachedMode;
	}

}
