package unnamed;

/** Success listener slot guarded by the lock b; c is cleared to stop further callbacks. */
public class fl1 {
    public final Object b = new Object();
    public r51 c;

    public fl1(r51 listener) {
        this.c = listener;
    }
}
