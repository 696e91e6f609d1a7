package unnamed;

/**
 * Each get() pulls a fresh value from all four providers in order, first to fourth, and builds a
 * new n30. Nothing is cached.
 */
public final class CompositeFactory implements wg2 {
    public final wg2<x30> firstProvider;
    public final wg2<x30> secondProvider;
    public final wg2<c30> thirdProvider;
    public final wg2<t30> fourthProvider;

    public CompositeFactory(wg2<x30> first, wg2<x30> second,
            wg2<c30> third, wg2<t30> fourth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        return new n30(
                (x30) this.firstProvider.get(),
                (x30) this.secondProvider.get(),
                (c30) this.thirdProvider.get(),
                (t30) this.fourthProvider.get());
    }
}
