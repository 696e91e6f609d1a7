package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Provider;

/** Provides the single background thread the transport runtime works on. */
public final class ExecutorModule implements Provider<Executor> {
    public static final class Holder {
        public static final ExecutorModule INSTANCE = new ExecutorModule();
    }

    @Override
    public Executor get() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
