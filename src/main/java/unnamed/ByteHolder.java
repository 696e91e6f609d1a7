package unnamed;

/** Holds bytes, such as a certificate, that getBytes returns. */
public abstract class ByteHolder {
    public final byte[] initialBytes;

    public ByteHolder(byte[] bytes) {
        this.initialBytes = bytes;
    }

    public abstract byte[] getBytes();
}
