/*
 * A cu0 task whose a() calls h() on the s21 connection and, only if x() returns true, logs an
 * inactivity message and calls p() to disconnect.
 */
package unnamed;

public final class InactivityDisconnectTask extends cu0 {
    public final s21 connection;

    public InactivityDisconnectTask(s21 client, yz0 host) {
        super(host);
        this.connection = client;
    }

    @Override
    public final void a() {
        s21 service = this.connection;
        service.h();
        if(!service.x()) {
            return;
        }

        service.a.a().n.a("Inactivity, disconnecting from the service");
        service.p();

    }
}
