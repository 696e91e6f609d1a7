package unnamed;

/**
 * The spring that a SpringAnimation follows.
 */
public class SpringForce {
}
