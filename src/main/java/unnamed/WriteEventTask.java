package unnamed;

public final class WriteEventTask implements w30.a {
    public final z00 event;
    public final c10 context;
    public final c20 backend;

    @Override
    public Object a() {
        z00 event = this.event;
        c20 backend = this.backend;
        c10 context = this.context;
        // The event is persisted before backend.a is called with the same context and 1.
        backend.d.persist(context, event);
        backend.a.a(context, 1);

        return null;
    }

    public WriteEventTask(c20 backend, c10 context, z00 event) {
        this.backend = backend;
        this.context = context;
        this.event = event;
    }
}
