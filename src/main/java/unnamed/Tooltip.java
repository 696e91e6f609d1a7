/*
 * Floating window that shows a tooltip message and takes no input, built from the AppCompat
 * tooltip layout. The constructor inflates the content and prepares the window layout parameters
 * once. dismiss removes the content view from the window manager, but only while it is attached.
 */
package unnamed;

import androidx.appcompat.R;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class Tooltip {
    public final Context context;
    public final View contentView;
    public final TextView messageView;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final Rect displayFrame = new Rect();
    public final int[] anchorLocation = new int[2];
    public final int[] tooltipLocation = new int[2];

    public Tooltip(Context context) {
        this.context = context;

        // Inflated with no parent, so the view stays parentless until it is added to a window, and
        // dismiss relies on that.
        contentView = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        messageView = (TextView) contentView.findViewById(R.id.message);

        final WindowManager.LayoutParams params = layoutParams;
        params.setTitle(Tooltip.class.getSimpleName());
        params.packageName = this.context.getPackageName();

        // The sub-panel type places this window over its parent application window, and the sizes
        // wrap the message.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;

        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // Not touchable and not focusable, so touches and key input go to the windows beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public void dismiss() {
        // A null parent means the view is not attached to a window; removeView on an unattached
        // view throws, so this returns early instead.
        if (contentView.getParent() == null) {
            return;
        }

        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(
                contentView);
    }
}
