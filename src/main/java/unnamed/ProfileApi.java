/*
 * Defines the client keys and builders for two APIs tagged "profile" and "email". Its static block
 * passes each scope string, and each builder and key, to SafeParcelHelpers together with the
 * message for that requirement.
 */
package unnamed;

public final class ProfileApi {
    /**
     * Separate key objects for the two APIs, even though both are typed to ProfileClient.
     */
    public static final Api.ClientKey<ProfileClient> PROFILE_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey<ProfileClient> EMAIL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<ProfileClient, EmptyCacheKey> PROFILE_BUILDER = new ProfileClientBuilder();
    public static final Api.AbstractClientBuilder<ProfileClient, NonEqualityBase> EMAIL_BUILDER = new ClientFactory();

    static {
        SafeParcelHelpers.k("profile", "scopeUri must not be null or empty");
        SafeParcelHelpers.k("email", "scopeUri must not be null or empty");
        SafeParcelHelpers.n(PROFILE_BUILDER, "Cannot construct an Api with a null ClientBuilder");
        SafeParcelHelpers.n(PROFILE_CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
        SafeParcelHelpers.n(EMAIL_BUILDER, "Cannot construct an Api with a null ClientBuilder");
        SafeParcelHelpers.n(EMAIL_CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
    }
}
