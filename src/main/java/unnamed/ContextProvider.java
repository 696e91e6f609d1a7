package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider<Object> {
    public final InstanceProvider source;
    public final int kind;

    public ContextProvider(InstanceProvider source) {
        // kind is always 3, so get() always wraps the source's value in a new AppContextHolder. The
        // source must yield a Context, or the cast throws.
        this.kind = 3;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kindOfValue = this.kind;
        if (kindOfValue != 0) {
            if (kindOfValue != 1) {
                if (kindOfValue != 2) {
                    Context context = ((Context) this.source.get());
                    return new AppContextHolder(context);
                } else {
                    ModuleProvider module = (ModuleProvider) this.source;
                    throw null;
                }
            } else {
                ModuleProvider module = (ModuleProvider) this.source;
                throw null;
            }
        } else {
            ProvidedInstance instance = (ProvidedInstance) this.source.get();
            NullChecks.checkNotNull(instance);
            return instance;
        }
    }
}
