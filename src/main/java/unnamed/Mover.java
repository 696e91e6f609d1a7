package unnamed;

/**
 * One path operation that applies itself to a PathBuilder.
 */
public abstract class Mover {
    /**
     * Applies this operation to the given path builder.
     */
    public abstract void apply(PathBuilder pathBuilder, float x, float y, float z);
}
