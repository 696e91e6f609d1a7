package unnamed;

/** An instance handed out as is by a provider. */
public class ProvidedInstance {
}
