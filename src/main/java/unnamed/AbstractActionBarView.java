/*
 * A ViewGroup base for action-bar style bars that offers helpers for measuring and vertically
 * centring children, keeps its content height in step with the ActionBar style when the
 * configuration changes, and fades itself in or out. animateToVisibility stores the new
 * ViewAnimatorWrapper in currentAnimation and puts the target on the shared animListener. The
 * listener makes the view visible when the animation starts and applies the target when it ends,
 * unless it was cancelled in between. The touch and hover handlers always consume their events.
 */
package unnamed;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class AbstractActionBarView extends ViewGroup {
    /**
     * A ContextThemeWrapper over the theme named by actionBarPopupTheme when that attribute
     * resolves to a non-zero resource, otherwise the context passed in; getContext() still returns
     * the unwrapped one.
     */
    public final Context context;

    public ActionBarController helper;

    public ActionMenuView actionMenuView;

    /**
     * Set when super declines an ACTION_DOWN, so the rest of that gesture skips super;
     * hoverUnhandled does the same for hover enter.
     */
    public boolean touchUnhandled;
    public boolean hoverUnhandled;

    public ViewAnimatorWrapper currentAnimation;
    public final VisibilityAnimationListener animListener = new VisibilityAnimationListener();

    public int contentHeight;

    public AbstractActionBarView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public AbstractActionBarView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

        TypedValue localTypedValue = new TypedValue();

        if ((paramContext.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, localTypedValue, true)) &&
                (localTypedValue.resourceId != 0))
            this.context = new ContextThemeWrapper(paramContext, localTypedValue.resourceId);
        else {
            this.context = paramContext;
        }
    }

    /**
     * Measures the child with paramInt1 as an AT_MOST width and paramInt2 as the height spec, then
     * returns paramInt1 minus the measured width minus paramInt3, floored at zero: 300 available,
     * a 120-wide child and a spacing of 10 leave 170.
     */
    public int measureAndOffsetLeft(View paramView, int paramInt1, int paramInt2, int paramInt3) {
        paramView.measure(MeasureSpec.makeMeasureSpec(paramInt1, -2147483648), paramInt2);
        return Math.max(0, paramInt1 - paramView.getMeasuredWidth() - paramInt3);
    }

    /**
     * Centres the child vertically in a band of height paramInt3 starting at paramInt2, ending at
     * x when paramBoolean is true and starting there otherwise, and returns the signed step for x:
     * a 40x20 child at x 100, top 0, height 56 sits at top 18, spans 60 to 100 in reverse, and
     * returns -40.
     */
    public int layoutChild(View paramView, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean) {
        int i = paramView.getMeasuredWidth();
        int j = paramView.getMeasuredHeight();
        int k = (paramInt3 - j) / 2 + paramInt2;
        if (paramBoolean)
            paramView.layout(paramInt1 - i, k, paramInt1, k + j);
        else {
            paramView.layout(paramInt1, k, paramInt1 + i, k + j);
        }
        return paramBoolean ? -i : i;
    }

    public abstract void setContentHeight(int paramInt);

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        // Resolved on getContext() with actionBarStyle as the default style; getLayoutDimension
        // gives 0 when no height is set, and the array is recycled once read.
        TypedArray localTypedArray = getContext().obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        setContentHeight(localTypedArray.getLayoutDimension(R.styleable.ActionBar_height, 0));
        localTypedArray.recycle();
        if(this.helper != null){
            // The button count is worked out from the configuration of helper's context, not this
            // view's. Tracing the expression: width 411, height 731 and smallest 411 give 3; width
            // 320 gives 2; width 550, height 900 and smallest 550 give 4; a smallest width of 700
            // gives 5.
            Configuration localConfiguration = this.helper.context.getResources().getConfiguration();
            int screenWidthDp = localConfiguration.screenWidthDp;
            int screenHeightDp = localConfiguration.screenHeightDp;
            // Number of action buttons that fit, chosen by screen size
            this.helper.maxActionButtons = localConfiguration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                    && (screenWidthDp <= 960 || screenHeightDp <= 720)
                    && (screenWidthDp <= 720 || screenHeightDp <= 960)
                    ? screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                    && (screenWidthDp <= 480 || screenHeightDp <= 640) ? screenWidthDp >= 360 ? 3 : 2 : 4 : 5;
            MenuBuilder menu = this.helper.menu;
            // Tells the menu that its items changed, with the structure flag set, so it is rebuilt
            // under the new limit.
            if (menu != null) {
                menu.onItemsChanged(true);
            }
        }
    }

    @Override
    public void setVisibility(int paramInt) {
        // Only a real change does anything; any running animation is given cancel2 before the new
        // value is applied.
        if (paramInt != getVisibility()) {
            if (this.currentAnimation != null) {
                this.currentAnimation.cancel2();
            }
            super.setVisibility(paramInt);
        }
    }

    /**
     * While an animation is held, this reports the visibility that the animation will end on
     * rather than the current one.
     */
    public int getAnimatedVisibility() {
        return this.currentAnimation != null ? this.animListener.endVisibility : getVisibility();
    }

    public ViewAnimatorWrapper animateToVisibility(int paramInt, long paramLong) {
        if (this.currentAnimation != null) {
            this.currentAnimation.cancel2();
        }
        ViewAnimatorWrapper localViewAnimatorWrapper;
        // 0 is VISIBLE: a hidden view is set to alpha 0 first so the fade-in starts from
        // transparent rather than from full opacity.
        if (paramInt == 0) {
            if (getVisibility() != 0) {
                setAlpha(0.0F);
            }
            localViewAnimatorWrapper = new ViewAnimatorWrapper(this);
            localViewAnimatorWrapper.setAlpha(1.0F);
            localViewAnimatorWrapper.setDuration2(paramLong);
            this.currentAnimation = localViewAnimatorWrapper;
            this.animListener.endVisibility = paramInt;
            // The listener is bound only while viewRef still holds the view.
            View animatedView = localViewAnimatorWrapper.viewRef.get();
            if (animatedView != null) {
                localViewAnimatorWrapper.bindListener(animatedView, this.animListener);
            }
            return localViewAnimatorWrapper;
        }
        // Any other target, INVISIBLE or GONE, fades to alpha 0, and the listener applies that
        // target once the fade has finished.
        localViewAnimatorWrapper = new ViewAnimatorWrapper(this);
        localViewAnimatorWrapper.setAlpha(0.0F);
        localViewAnimatorWrapper.setDuration2(paramLong);
        this.currentAnimation = localViewAnimatorWrapper;
        this.animListener.endVisibility = paramInt;
        View animatedView = localViewAnimatorWrapper.viewRef.get();
        if (animatedView != null) {
            localViewAnimatorWrapper.bindListener(animatedView, this.animListener);
        }

        return localViewAnimatorWrapper;
    }

    public int getContentHeight() {
        return this.contentHeight;
    }

    @Override
    public boolean onHoverEvent(MotionEvent paramMotionEvent) {
        // Actions 9, 10 and 3 are HOVER_ENTER, HOVER_EXIT and CANCEL. If super ignores the enter,
        // the flag makes later hover events skip super until exit or cancel, and returning true
        // keeps hover from reaching views behind the bar.
        int i = paramMotionEvent.getActionMasked();
        if (i == 9)
            this.hoverUnhandled = false;
        if ((!this.hoverUnhandled) && (!super.onHoverEvent(paramMotionEvent)) && (i == 9))
            this.hoverUnhandled = true;
        if ((i == 10) || (i == 3))
            this.hoverUnhandled = false;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // Touch follows the same pattern with DOWN (0), UP (1) and CANCEL (3).
        int i = paramMotionEvent.getActionMasked();
        if (i == 0)
            this.touchUnhandled = false;
        if ((!this.touchUnhandled) && (!super.onTouchEvent(paramMotionEvent)) && (i == 0))
            this.touchUnhandled = true;
        if ((i == 1) || (i == 3))
            this.touchUnhandled = false;
        return true;
    }

    public class VisibilityAnimationListener implements AnimationListener
    {
        public int endVisibility;
        public boolean cancelled = false;

        public VisibilityAnimationListener()
        {
        }

        @Override
        public void onAnimationStart(View paramView) {
            // Calls ViewGroup's setVisibility directly, because the override here would cancel the
            // animation that is starting; forcing VISIBLE lets a fade-out be seen.
            AbstractActionBarView.super.setVisibility(0);
            this.cancelled = false;
        }

        @Override
        public void onAnimationEnd(View paramView) {
            // A cancelled run leaves currentAnimation and visibility untouched, so a newer
            // animation keeps control.
            if (this.cancelled)
                return;
            AbstractActionBarView.this.currentAnimation = null;
            AbstractActionBarView.super.setVisibility(this.endVisibility);
        }

        @Override
        public void onAnimationCancel(View paramView) {
            this.cancelled = true;
        }
    }
}
