package unnamed;

/** The measurement flags in use; sizes of caches and pools. */
public final class FlagsProvider {
    public static final FlagsProvider instance = new FlagsProvider();

    /** The flags' values. */
    public static final class Flags {
        public long cacheCount() {
            return 100L;
        }

        public long count() {
            return 25L;
        }

        public long poolSize() {
            return 4L;
        }
    }

    public final Flags flags = new Flags();

    public Flags getFlags() {
        return flags;
    }
}
