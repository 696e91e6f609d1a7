/*
 * Single-method callback that receives one result of type S.
 */
package unnamed;

public interface ResultCallback4<S> {
    void onResult(S result);
}
