package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the SMS retriever service. */
public final class ye0 extends GmsClientBase {
    public ye0(Context context, Looper looper) {
        super(context, looper);
    }
}
