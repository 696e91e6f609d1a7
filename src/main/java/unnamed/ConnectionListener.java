package unnamed;

/**
 * Callbacks for a request: a result on response, or a cancellation that carries none.
 */
public interface ConnectionListener extends h70.f {

        void onResponse(w41 result);

        void onCancelled();
}
