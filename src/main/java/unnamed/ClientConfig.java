package unnamed;

/** Settings a service client is built with. */
public abstract class ClientConfig {
}
