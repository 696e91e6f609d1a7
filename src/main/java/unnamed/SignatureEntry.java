package unnamed;

import java.nio.charset.StandardCharsets;

/** A known signing certificate, held as its bytes. */
public abstract class SignatureEntry extends ByteHolder {
    public final byte[] certificate;

    public SignatureEntry(byte[] certificate) {
        super(certificate);
        this.certificate = certificate;
    }

    /** The bytes of a certificate written as an ISO-8859-1 string. */
    public static byte[] bytesOf(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public byte[] getBytes() {
        return certificate;
    }
}
