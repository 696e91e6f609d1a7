/*
 * Empty implementation of ServiceApi.ApiOptions, with no fields or behavior of its own.
 */
package unnamed;

public final class ConnectionCallbacksImpl implements ServiceApi.ApiOptions {
}
