package unnamed;

public final class CallbackRunnable implements Runnable {

    public final fl1 owner;
    public final ll1 result;

    public CallbackRunnable(fl1 owner, ll1 result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // The null check and the call share owner.b's lock, so c cannot be cleared between them.
        synchronized (owner.b) {
            if (owner.c != null) {
                owner.c.onSuccess(result.d());
            }
        }
    }
}
