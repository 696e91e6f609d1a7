package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the SMS retriever service. */
public final class SmsRetrieverGmsClient extends GmsClientBase {
    public SmsRetrieverGmsClient(Context context, Looper looper) {
        super(context, looper);
    }
}
