/*
 * Callback that receives one result of type S through onResult.
 */
package unnamed;

public abstract class ValueCallback<S> {

    public abstract void onResult(S result);
}
