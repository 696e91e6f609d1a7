package unnamed;

/** Builder the runtime component is made from. */
public final class ComponentBuilder {
}
