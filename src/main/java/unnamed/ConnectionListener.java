/*
 * Callback interface with one method for a delivered result and one for cancellation.
 */
package unnamed;

public interface ConnectionListener extends Api.Client {

        void onResponse(SignInRequestCallbacks result);

        void onCancelled();
}
