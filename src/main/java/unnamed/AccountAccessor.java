/*
 * Defines a Binder interface for fetching an Account from another process, with a nested stub and
 * a proxy. asInterface returns the local implementation when the binder lives in the same process
 * and otherwise wraps the binder in a proxy. The proxy's getAccount sends transaction 2 and reads
 * a typed Account from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.annotation.RecentlyNonNull;

public interface AccountAccessor extends IInterface {

    @RecentlyNonNull
    Account getAccount() throws android.os.RemoteException;

    abstract class AccountAccessorStub extends InterfaceBinder implements AccountAccessor {

        @RecentlyNonNull
        public static AccountAccessor asInterface(@RecentlyNonNull IBinder binder) {
            // A null binder yields null despite the non-null annotation, so callers passing a
            // binder that may be null must check the result.
            if (binder == null) {
                return null;
            }
            android.os.IInterface queriedInterface =
                    binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // queryLocalInterface returns an object only when a matching local stub exists; a
            // remote binder gets a proxy instead.
            return queriedInterface instanceof AccountAccessor
                    ? (AccountAccessor) queriedInterface
                    : new AccountAccessorProxy(binder);
        }

        protected AccountAccessorStub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static final class AccountAccessorProxy extends BinderProxyBase implements AccountAccessor {

            public AccountAccessorProxy(IBinder binder) {
                super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public final Account getAccount() throws android.os.RemoteException {
                Parcel data = obtainParcel();
                Parcel reply = transactAndReadReply(2, data);
                // The reply is recycled only after the Account has been read out of it.
                Account account = ParcelCodec.readTypedObject(reply, Account.CREATOR);
                reply.recycle();
                return account;
            }
        }
    }
}
