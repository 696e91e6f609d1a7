/*
 * Holds ConnectionKey, which identifies the service a shared binding is for by action, package
 * name and component name.
 */
package unnamed;

import android.content.ComponentName;

/** Binding of a service by the supervisor. */
public final class ServiceBinding {

    /** Which service a connection is for: a component or a package with an action. */
    public static final class ConnectionKey {
        public final String action;
        public final String packageName;
        public final ComponentName componentName;

        public ConnectionKey(String action, String packageName, ComponentName componentName) {
            this.action = action;
            this.packageName = packageName;
            this.componentName = componentName;
        }

        @Override
        public boolean equals(Object o) {
            // All three fields are compared with null-safe equality, so distinct keys with equal
            // parts match. hashCode hashes the same three fields, which keeps map lookups
            // consistent.
            if (!(o instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey other = (ConnectionKey) o;
            return SafeParcelHelpers.P(action, other.action) && SafeParcelHelpers.P(packageName, other.packageName) && SafeParcelHelpers.P(componentName, other.componentName);
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(new Object[]{action, packageName, componentName});
        }

        @Override
        public String toString() {
            // With no action, the text is the component name, or "null" when that is null too.
            return action == null ? String.valueOf(componentName) : action;
        }
    }
}
