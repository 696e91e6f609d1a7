package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Stand-in for the entry point of a Play services API, as Play services is not installed here:
 * each call's task fails at once with status 16 (API unavailable).
 */
public class GoogleApi<O> {
    public final Context context;
    public final Api<O> api;
    public final O options;
    public final Looper looper;
    public final GoogleApiManager apiManager;

    /** Settings of an API entry point: how failures map to exceptions, account, looper. */
    public static class Settings {
        public static final Settings c = new Settings(null, null, Looper.getMainLooper());
        public final StatusExceptionMapper mapper;
        public final Account account;
        public final Looper looper;

        public Settings(StatusExceptionMapper mapper, Account account, Looper looper) {
            this.mapper = mapper;
            this.account = account;
            this.looper = looper;
        }
    }

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.looper = settings.looper;
        this.apiManager = GoogleApiManager.getInstance(this.context);
    }

    public GoogleApi(Activity activity, Api<O> api, O options, Settings settings) {
        this((Context) activity, api, options, settings);
    }

    /** Runs a call of the given kind (0 read, 1 write, 2 best-effort write). */
    public final <R> Task2<R> b(int kind, TaskApiCall<?, R> call) {
        CompletableTask<R> task = new CompletableTask<>();
        task.m(new ApiException(new Status(16, api.name + " is not available on this device.")));
        return task;
    }
}
