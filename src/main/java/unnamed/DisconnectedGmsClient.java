/*
 * Acts as both a ServiceConnection and an Api.Client with fixed behaviour. isConnected,
 * disconnect, d, g, l, i and both ServiceConnection callbacks always throw, since throw null
 * raises a NullPointerException. The other members return constants (false, 0, an empty Feature
 * array, an empty scope set) or do nothing. The only state is packageName, which j returns.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import com.google.android.gms.common.Feature;

/**
 * Client stub whose connection operations are not supported.
 */
public final class DisconnectedGmsClient implements ServiceConnection, Api.Client {

  /**
   * Nothing in this class assigns it, so j returns whatever was set from outside, or null.
   */
  public String packageName;

  @Override
  public final boolean isConnected() {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void disconnect() {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void d(@RecentlyNonNull String reason) {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final boolean g() {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void l(@RecentlyNonNull GmsCallbacks.ConnectionCallbacks callbacks) {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void c(AccountAccessor accountAccessor, Set<Scope> scopes) {
  }

  @Override
  public final boolean e() {
    return false;
  }

  @Override
  public final int f() {
    return 0;
  }

  @RecentlyNonNull
  @Override
  public final Feature[] h() {
    return new Feature[0];
  }

  @RecentlyNonNull
  @Override
  public final String i() {
    // Whatever q does with null, the throw null that follows means this method never returns
    // normally.
    SafeParcelHelpers.q(null);
    throw null;
  }

  @Override
  public final boolean m() {
    return false;
  }

  @Override
  public final void onServiceConnected(@RecentlyNonNull ComponentName name,
      @RecentlyNonNull IBinder service) {
    throw null;
  }

  @RecentlyNullable
  @Override
  public final String j() {
    return packageName;
  }

  @Override
  public final void onServiceDisconnected(@RecentlyNonNull ComponentName name) {
    throw null;
  }

  @Override
  public final Set<Scope> b() {
    return Collections.<Scope>emptySet();
  }

  @Override
  public final void a(@RecentlyNonNull GmsCallbacks.ConnectionFailedListener listener) {
  }
}
