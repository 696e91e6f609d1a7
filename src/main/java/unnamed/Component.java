package unnamed;

/** The transport runtime as seen by a transport. */
public interface Component {
}
