package unnamed;

import com.google.android.datatransport.Priority;

/** Names a transport backend, with its extras and priority; built through builder(). */
public abstract class EventKey {

    public static Builder builder() {
        return new AutoTransportContext.Builder();
    }

    /** Collects a backend name and priority. */
    public abstract static class Builder {
        public String name;
        public Priority priority;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }
    }
}
