package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

/**
 * Each get() pulls a fresh value from all four providers in order, first to fourth, and builds a
 * new SQLiteEventStore. Nothing is cached.
 */
public final class CompositeFactory implements Provider {
    public final Provider<Clock> firstProvider;
    public final Provider<Clock> secondProvider;
    public final Provider<EventStoreConfig> thirdProvider;
    public final Provider<SchemaManager> fourthProvider;

    public CompositeFactory(Provider<Clock> first, Provider<Clock> second,
            Provider<EventStoreConfig> third, Provider<SchemaManager> fourth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        return new SQLiteEventStore(
                (Clock) this.firstProvider.get(),
                (Clock) this.secondProvider.get(),
                (EventStoreConfig) this.thirdProvider.get(),
                (SchemaManager) this.fourthProvider.get());
    }
}
