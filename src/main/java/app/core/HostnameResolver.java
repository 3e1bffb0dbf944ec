/*
 * Resolves host names through NetUtil and completes the given promise with the address or
 * addresses, or with the lookup failure.
 */
package app.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public final class HostnameResolver extends InetNameResolver {

    public HostnameResolver(EventExecutor executor) {
        super(executor);
    }

    @Override
    public void doResolve(String inetHost, Promise3<InetAddress> promise) throws Exception {
        try {
            // Only UnknownHostException becomes a promise failure; any other exception propagates
            // out of doResolve.
            promise.setSuccess(NetUtil.addressByName(inetHost));
        } catch (UnknownHostException e) {
            promise.setFailure(e);
        }
    }

    @Override
    public void doResolveAll(String inetHost,
                             Promise3<List<InetAddress>> promise) throws Exception {
        try {
            // Arrays.asList wraps the address array as a fixed-size list view rather than a copy.
            promise.setSuccess(Arrays.asList(NetUtil.allAddressesByName(inetHost)));
        } catch (UnknownHostException e) {
            promise.setFailure(e);
        }
    }
}
