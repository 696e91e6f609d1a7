package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/** Settings a client is built with: the account and the scopes it needs (b). */
public class AccountClientSettings extends ClientConfig {
    public final Account a;
    public final Set<Scope> b;

    public AccountClientSettings(Account account, Set<Scope> scopes) {
        this.a = account;
        this.b = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(scopes);
    }
}
