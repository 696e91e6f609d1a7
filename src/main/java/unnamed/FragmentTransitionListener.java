/*
 * Runs when a fragment's animator finishes. It ends the container's pending view transition,
 * detaches itself from the animator and sets the fragment's view to GONE if the fragment is marked
 * hidden.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentTransitionListener extends AnimatorListenerAdapter {
    
        public final Fragment fragment;
        public final ViewGroup container;
        public final View view;

        /**
         * The FragmentManager argument is accepted but not stored.
         */
        public FragmentTransitionListener(FragmentManager fragmentManager2, ViewGroup container, final View view, Fragment fragment) {
            this.container = container;
            this.view = view;
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
            // endViewTransition lets the container finish removing a view it kept on screen during
            // the animation.
            this.container.endViewTransition(this.view);
            animation.removeListener(this);
            final View mView = this.fragment.getView();
            if (mView != null && this.fragment.isHidden()) {
                mView.setVisibility(View.GONE);
            }
        }
        
}
