// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; the link state as a netty Channel.
package net.x52im.mobileimsdk.android.core;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

import io.netty.channel.Channel;

public class LocalSocketProvider {

    private static final LocalSocketProvider INSTANCE = new LocalSocketProvider();

    public static LocalSocketProvider getInstance() {
        return INSTANCE;
    }

    /** An active channel while logged in to a reachable relay; null otherwise. */
    public Channel getLocalSocket() {
        return ClientCoreSDK.getInstance().getChannel();
    }
}
