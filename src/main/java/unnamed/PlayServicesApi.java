package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/** Entry point of a Play services API; a_5 is its application context. */
public class PlayServicesApi<O> extends GoogleApi<O> {
    public final Context a_5;

    /** Settings of an API entry point; c is the default. */
    public static class a extends GoogleApi.Settings {
        public static final a c = new a(null, null, Looper.getMainLooper());

        public a(StatusExceptionMapper mapper, Account account, Looper looper) {
            super(mapper, account, looper);
        }
    }

    public PlayServicesApi(Context context, Api<O> api, O options, a settings) {
        super(context, api, options, settings);
        this.a_5 = this.context;
    }

    public PlayServicesApi(Activity activity, Api<O> api, O options, a settings) {
        super(activity, api, options, settings);
        this.a_5 = this.context;
    }
}
