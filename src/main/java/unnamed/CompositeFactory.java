package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

/**
 * Each get() pulls a fresh value from all four providers in order, first to fourth, and builds a
 * new n30. Nothing is cached.
 */
public final class CompositeFactory implements Provider {
    public final Provider<Clock> firstProvider;
    public final Provider<Clock> secondProvider;
    public final Provider<c30> thirdProvider;
    public final Provider<t30> fourthProvider;

    public CompositeFactory(Provider<Clock> first, Provider<Clock> second,
            Provider<c30> third, Provider<t30> fourth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        return new n30(
                (Clock) this.firstProvider.get(),
                (Clock) this.secondProvider.get(),
                (c30) this.thirdProvider.get(),
                (t30) this.fourthProvider.get());
    }
}
