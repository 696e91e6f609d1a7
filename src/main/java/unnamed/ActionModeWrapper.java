/*
 * Adapts an ActionBarContextView and a caller-supplied ActionMode.Callback into an ActionMode.
 * Title, subtitle and custom-view calls go straight to the context view. The menu is a MenuBuilder
 * that reports selections and mode changes back to this object, which relays them to the callback.
 * invalidate asks the callback to prepare the menu again, and finish tells the callback to destroy
 * the mode at most once.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public Callback callback;
    public MenuBuilder menu;
    public boolean finished;
    public WeakReference<View> customViewRef;

    public ActionModeWrapper(Context context, ActionBarContextView contextView,
                             Callback callback, boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;

        // The menu and getMenuInflater both use the context view's context, so inflated items
        // match the menu that is shown.
        this.menu = new MenuBuilder(contextView.getContext());
        this.menu.setDefaultShowAsAction(1);
        // Registering this object makes the MenuBuilder call onMenuItemSelected and
        // onMenuModeChange, which carry menu events to the callback.
        this.menu.setCallback(this);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setSubtitle(int resId) {
        contextView.setSubtitle(context.getString(resId));
    }


    @Override
    public void setTitle(int resId) {
        contextView.setTitle(context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        // Runs the base implementation first so its handling of the hint is kept, then applies the
        // same hint to the view.
        super.setTitleOptionalHint(optional);
        contextView.setTitleOptional(optional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-running the callback's prepare step lets it update items before the overflow menu is
        // opened.
        invalidate();
        contextView.showOverflowMenu();
    }
    @Override
    public void finish() {
        // The flag makes finish idempotent: a second call returns before the event is sent or the
        // callback is told again.
        if (finished) {
            return;
        }
        finished = true;
        contextView.sendAccessibilityEvent(32);
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // Returns null both when no view was set and when the weakly held view has been collected.
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call rather than kept in a field.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

}
