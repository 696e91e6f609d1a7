package unnamed;

/** The first known signing certificate. */
public final class PrimarySignatureEntry extends SignatureEntry {
    public PrimarySignatureEntry(byte[] certificate) {
        super(certificate);
    }
}
