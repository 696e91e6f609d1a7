package unnamed;

import android.view.View;

/**
 * An action bar whose container view is redrawn, with its parent, on each frame of its show and
 * hide animations.
 */
public class DecorActionBar {
    public View containerView;

    public static class ContainerUpdateListener implements UpdateListener {
        public final DecorActionBar host;

        public ContainerUpdateListener(DecorActionBar host) {
            this.host = host;
        }

        @Override
        public void onAnimationUpdate(View view) {
            ((View) host.containerView.getParent()).invalidate();
        }
    }
}
