/*
 * Holds one connection route made of an OkHttp Address, a Proxy and a socket address, all in final
 * fields. Routes compare and hash by all three fields, so equal routes collapse in sets and map
 * keys, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.annotation.Nullable;

import okhttp3.Address;

public final class ConnectionRoute {
public final Address address;
public final Proxy proxy;
public final InetSocketAddress socketAddress;

    /**
     * Rejects a null address or socket address with a NullPointerException; the proxy is stored
     * without a check.
     */
    public ConnectionRoute(Address address, Proxy proxy, InetSocketAddress socketAddress) {
    if (address == null) {
        throw new NullPointerException("address == null");
    } else if (socketAddress == null) {
        throw new NullPointerException("inetSocketAddress == null");
    } else {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }
}


    public boolean usesHttpProxy() {
        // True only when the address has an SSL socket factory and the proxy type is HTTP.
        return this.address.sslSocketFactory() != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    public boolean equals(@Nullable Object other) {
        if (other instanceof ConnectionRoute) {
            ConnectionRoute route = (ConnectionRoute)other;
            return route.address.equals(this.address) && route.proxy.equals(this.proxy) && route.socketAddress.equals(this.socketAddress);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // 527 is 17 * 31, so this is the usual 17-seed, 31-multiplier hash: 31 * (31 * (527 +
        // address) + proxy) + socketAddress.
        int result = 527;
        result = result + this.address.hashCode();
        result = 31 * result + this.proxy.hashCode();
        result = 31 * result + this.socketAddress.hashCode();
        return result;
    }

    public String toString() {
        return MiscUtils.newStringBuilder("Route{").append(this.socketAddress).append("}").toString();
    }
}
