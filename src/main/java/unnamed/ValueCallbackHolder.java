/*
 * ValueProvider that stores a ValueSource and two int offsets; the constructor only assigns the
 * final fields.
 */
package unnamed;

public final class ValueCallbackHolder implements ValueProvider {

    public final ValueSource source;
    public final int offset;
    public final int startOffset;

    public ValueCallbackHolder(ValueSource source, int offset, int startOffset) {
        this.source = source;
        this.offset = offset;
        this.startOffset  = startOffset;
    }
}
