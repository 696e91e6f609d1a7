/*
 * Abstract base for an action-bar-like bar. Subclasses supply the title, home-button, visibility,
 * theming, configuration and key-shortcut handling. Optional features default to doing nothing and
 * return false or null: action views, action modes, home-up support and KeyEvent shortcuts. The
 * class also holds margin layout params with a gravity read from AppCompat's ActionBarLayout
 * styleable, a visibility listener and a deprecated provider of title, subtitle, icon and custom
 * view.
 */
package unnamed;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class NavigationBar {

    public static class GravityLayoutParams extends ViewGroup.MarginLayoutParams {

        public int gravity = Gravity.NO_GRAVITY;

        public GravityLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Gravity is read from android:layout_gravity under AppCompat's ActionBarLayout
            // styleable and stays NO_GRAVITY when the attribute is absent. The TypedArray is
            // recycled right after the read, as TypedArray requires.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            this.gravity = a.getInt(R.styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public GravityLayoutParams(int width, int height) {
            super(width, height);
            // Size-only params default to start-aligned and vertically centred, unlike the
            // NO_GRAVITY that the XML and generic constructors leave.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public GravityLayoutParams(GravityLayoutParams source) {
            super(source);

            this.gravity = source.gravity;
        }

        public GravityLayoutParams(ViewGroup.LayoutParams source) {
            // Generic params carry no gravity, so the field keeps its NO_GRAVITY initializer. A
            // GravityLayoutParams passed with the static type ViewGroup.LayoutParams resolves to
            // this overload and loses its gravity.
            super(source);
        }
    }

    public static interface VisibilityListener {

        void onVisibilityChanged(boolean isVisible);
    }

    public abstract void setWindowTitle(CharSequence title);

    public abstract void setDisplayShowTitle(boolean showTitle);

    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);

    public abstract void setHomeButtonEnabled(
            boolean enabled);

    public abstract Context getThemedContext();

    public abstract boolean isShowing();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public void onDestroy() {}

    public abstract boolean performKeyShortcut(int keyCode, KeyEvent event);

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }

    public ActionMode startActionMode(
            final ActionMode.Callback callback) {
        return null;
    }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public boolean supportsHomeUp() {
        return false;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract int getDisplayOptions();

    @Deprecated
    public abstract static class TitleProvider {
        public abstract CharSequence getTitle();
        public abstract Drawable getIcon();
        public abstract CharSequence getSubtitle();
        public abstract View getCustomView();

        public abstract void dismiss();
    };
}
