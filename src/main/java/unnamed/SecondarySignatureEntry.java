package unnamed;

/** The second known signing certificate. */
public final class SecondarySignatureEntry extends SignatureEntry {
    public SecondarySignatureEntry(byte[] certificate) {
        super(certificate);
    }
}
