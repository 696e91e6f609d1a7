/*
 * Holds a fixed two-element array of signature entries, a primary then a secondary, built once
 * when the class loads.
 */
package unnamed;

public final class ProviderRegistry {
    public static final SignatureEntry[] PROVIDERS;

    static {
        PROVIDERS = new SignatureEntry[]{new PrimarySignatureEntry(SignatureEntry.bytesOf("")), new SecondarySignatureEntry(SignatureEntry.bytesOf(""))};
    }
    
}
