/*
 * Declares the client keys, client builders and option type for two sign-in related APIs, and
 * assembles SIGN_IN_API in the static block. Static fields initialize in source order before the
 * static block runs, so the keys and builders declared at the top already exist when the block
 * passes them to SafeParcelHelpers and builds the Api named "Auth.GOOGLE_SIGN_IN_API". The block
 * also reads two AuthProxyConstants fields before and after that work.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;

public final class AuthApi {
    /**
     * Two distinct key objects, one per client type; only the sign-in key is used to build
     * SIGN_IN_API below.
     */
    public static final Api.ClientKey<AuthClient> AUTH_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey<GoogleSignInClientImpl> SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<AuthClient, CredentialsOptions> AUTH_CLIENT_BUILDER = new AuthClientBuilder();
    public static final Api.AbstractClientBuilder<GoogleSignInClientImpl, GoogleSignInOptions> SIGN_IN_CLIENT_BUILDER = new GoogleSignInClientFactory();
    /**
     * Final but assigned only in the static block, after the builder and key it takes are already
     * set.
     */
    public static final Api<GoogleSignInOptions> SIGN_IN_API;

    /**
     * Value object of three settings; equals and hashCode both use exactly accountName,
     * rememberLogin and serverToken, so options that compare equal also hash alike.
     */
    @Deprecated
    public static class CredentialsOptions implements Api.ApiOptions {
        /**
         * Built from an empty Builder, so accountName and serverToken are null and rememberLogin
         * is false.
         */
        public static final CredentialsOptions DEFAULT_OPTIONS = new CredentialsOptions(new CredentialsOptions.Builder());
        public final String accountName;
        public final boolean rememberLogin;
        public final String serverToken;

        @Deprecated
        public static class Builder {
            public String accountName;
            public String serverToken;
            /**
             * Boxed with a FALSE default; if it is set to null, the CredentialsOptions constructor
             * throws a NullPointerException when it unboxes the value.
             */
            public Boolean rememberLogin = Boolean.FALSE;

            /**
             * Copies an existing options object so that a variant can be built from it and passed
             * to the CredentialsOptions constructor.
             */
            public Builder(CredentialsOptions options) {
                this.accountName = options.accountName;
                this.rememberLogin = options.rememberLogin;
                this.serverToken = options.serverToken;
            }

            public Builder() {
            }
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{this.accountName, Boolean.valueOf(this.rememberLogin), this.serverToken});
        }

        public CredentialsOptions(Builder builder) {
            this.accountName = builder.accountName;
            this.rememberLogin = builder.rememberLogin.booleanValue();
            this.serverToken = builder.serverToken;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CredentialsOptions)) {
                return false;
            }
            CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
            return SafeParcelHelpers.P(this.accountName, credentialsOptions.accountName) && this.rememberLogin == credentialsOptions.rememberLogin && SafeParcelHelpers.P(this.serverToken, credentialsOptions.serverToken);
        }
    }

    static {
        // Reading the proxy constants makes sure their class is initialized first.
        Api<ConnectionCallbacksImpl> api = AuthProxyConstants.authProxyApi;
        SafeParcelHelpers.n(AUTH_CLIENT_BUILDER, "Cannot construct an Api with a null ClientBuilder");
        SafeParcelHelpers.n(AUTH_CLIENT_KEY, "Cannot construct an Api with a null ClientKey");
        SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", SIGN_IN_CLIENT_BUILDER, SIGN_IN_CLIENT_KEY);
        ProxyClient proxyClient = AuthProxyConstants.proxy;
    }
}
