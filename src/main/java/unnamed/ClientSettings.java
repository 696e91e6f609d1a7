/*
 * Holds the account and scopes for a Google Play services client, together with the caller's
 * package and class names and a settings key. The constructor freezes the scopes. It sets
 * optionsByClient to an empty map whatever map is passed in, so allScopes ends up with the same
 * members as scopes.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {

    @Nullable
    public final Account account;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<Api<?>, ScopeHolder> optionsByClient;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final EmptyCacheKey settingsBundle;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public Integer sessionId;

    public static final class ScopeHolder {
        public Set<Scope> scopes;
    }

    public ClientSettings(@Nullable Account account, @RecentlyNonNull Set set, @RecentlyNonNull Map map, int i, @RecentlyNonNull View view, @RecentlyNonNull String realClientPackageName, @RecentlyNonNull String realClientClassName, @RecentlyNonNull EmptyCacheKey settingsBundle) {
        this.account = account;
        // A null set becomes the empty set; otherwise this is an unmodifiable view, while
        // allScopes gets its own HashSet copy.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        this.optionsByClient = Collections.emptyMap();
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.settingsBundle = settingsBundle;
        Set hashSet = new HashSet(this.scopes);
        for (ScopeHolder values : this.optionsByClient.values()) {
            hashSet.addAll(values.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }


    /**
     * build passes a null map, 0 and a null view; scopes left unset become the empty set.
     */
    public static final class Builder {
        public String packageName;
        public String className;
        public CompactSet<Scope> scopes;
        @Nullable
        public Account account;
        public EmptyCacheKey attributionInfo = EmptyCacheKey.DEFAULT;
        @RecentlyNonNull
        public final ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.className, this.attributionInfo);
        }
    }
}
