package unnamed;

/** Gives the versions a module policy decides on. */
public interface ValueProvider {
}
