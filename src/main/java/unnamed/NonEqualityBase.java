/*
 * ApiOptions type whose hashCode and equals both throw NoSuchMethodError whenever they are called.
 */
package unnamed;

public final class NonEqualityBase implements Api.ApiOptions
{
    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(final Object o) {
        throw new NoSuchMethodError();
    }
}
