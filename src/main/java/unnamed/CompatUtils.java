package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.PopupWindowCompat;

/**
 * Small helpers over AndroidX core for views, popups and fonts.
 */
public final class CompatUtils {

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static final class FontFileUtils {

        /**
         * Loads the font resource id (value receives its type) in the given style; the result
         * also goes to fontCallback, if any. A font that must be downloaded comes later, through
         * the callback only.
         */
        public static Typeface loadFont(Context context, int id, TypedValue value, int style, final FontResultCallback fontCallback, Handler handler, boolean isRequestFromLayoutInflator) {
            ResourcesCompat.FontCallback callback = fontCallback == null ? null : new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    fontCallback.onSuccess(typeface);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontCallback.onFailed(reason);
                }
            };
            return ResourcesCompat.getFont(context, id, value, style, callback);
        }

        public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
            PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
        }
    }
}
