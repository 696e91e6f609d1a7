package unnamed;

import android.view.View;

/**
 * Accessibility properties of views that the platform has only from some SDK level on.
 */
public final class ViewAccessibility {

    /**
     * One such property: its tag key (where it is kept below minSdkVersion), its value type and
     * the SDK level that has it.
     */
    public abstract static class Property {
        public final int tagKey;
        public final Class<?> type;
        public final int minSdkVersion;

        public Property(int tagKey, Class<?> type, int minSdkVersion) {
            this.tagKey = tagKey;
            this.type = type;
            this.minSdkVersion = minSdkVersion;
        }

        public abstract Object getFocusable(View view);

        public abstract void setFocusable(View view, Object value);

        public abstract boolean isChanged(Object oldValue, Object newValue);

        /**
         * Null counts as false.
         */
        public boolean areEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }
    }
}
