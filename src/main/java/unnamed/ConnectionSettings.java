package unnamed;

/** Settings a sign-in service client is built with. */
public abstract class ConnectionSettings {
}
