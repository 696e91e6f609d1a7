package unnamed;

/** Local side of a binder interface; each incoming call goes to dispatchTransaction. */
public abstract class BaseBinder extends TransactionBinder {
    public BaseBinder(String descriptor) {
        super(descriptor);
    }
}
