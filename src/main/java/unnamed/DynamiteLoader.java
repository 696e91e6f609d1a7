/*
 * Fills a DynamiteModule.b.a from two lookups: c becomes -1 when versions.b returns nonzero;
 * otherwise versions.a is called with true, and c becomes 1 when that returns nonzero.
 */
package unnamed;

import android.content.Context;


public final class DynamiteLoader implements DynamiteModule.b {
    @Override
    public final DynamiteModule.b.a a(Context context, String str, DynamiteModule.b.b_2 versions) {
        DynamiteModule.b.a result = new DynamiteModule.b.a();
        result.a = versions.b(context, str);
        if (result.a != 0) {
            result.c = -1;
        } else {
            result.b = versions.a(context, str, true);
            if (result.b != 0) {
                result.c = 1;
            }
        }
        return result;
    }
}
