package unnamed;

/** A tag attached to an item. */
public interface Tag {
}
