/*
 * Wraps a java.net.SocketOption as a channel option and provides static helpers that read, set and
 * list options on a channel cast to NetworkChannel. Options the channel does not support yield
 * null from get and false from set. IP_TOS on a ServerSocketChannel gets the same treatment and is
 * left out of the listing. Any IOException from the channel is rethrown as Netty's
 * ChannelException.
 */
package app.core;

import io.netty.channel.ChannelException;

import java.io.IOException;
import java.net.SocketOption;
import java.net.StandardSocketOptions;
import java.nio.channels.Channel;
import java.nio.channels.NetworkChannel;
import java.nio.channels.ServerSocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class NioChannelOption<T> extends ChannelOptionBase<T> {

    private final SocketOption<T> option;

    private NioChannelOption(SocketOption<T> option) {
        // The base option takes the socket option's own name, such as "SO_RCVBUF" for
        // StandardSocketOptions.SO_RCVBUF.
        super(option.name());
        this.option = option;
    }

    public static <T> ChannelOptionBase<T> of(SocketOption<T> option) {
        return new NioChannelOption<T>(option);
    }

    public static <T> T getOption(Channel channel, NioChannelOption<T> option) {
        // A channel that is not a NetworkChannel fails this cast with ClassCastException.
        NetworkChannel ch = (NetworkChannel) channel;
        if (!ch.supportedOptions().contains(option.option)) {
            return null;
        }

        if (ch instanceof ServerSocketChannel && option.option == StandardSocketOptions.IP_TOS) {
            // IP_TOS is not handled for server socket channels
            return null;
        }

        try {
            return ch.getOption(option.option);
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    /**
     * Returns true only when the value was actually applied.
     */
    public static <T> boolean setOption(Channel channel, NioChannelOption<T> option, T value) {
        NetworkChannel ch = (NetworkChannel) channel;
        if (!ch.supportedOptions().contains(option.option)) {
            return false;
        }
        if (ch instanceof ServerSocketChannel && option.option == StandardSocketOptions.IP_TOS) {
            // IP_TOS is not handled for server socket channels
            return false;
        }
        try {
            ch.setOption(option.option, value);
            return true;
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    public static ChannelOptionBase<?>[] getOptions(Channel channel) {
        NetworkChannel ch = (NetworkChannel) channel;
        Set<SocketOption<?>> supportedOpts = ch.supportedOptions();

        if (ch instanceof ServerSocketChannel) {
            // Sized for every supported option, although the result ends up one shorter when
            // IP_TOS is skipped.
            List<ChannelOptionBase<?>> list = new ArrayList<ChannelOptionBase<?>>(supportedOpts.size());
            for (SocketOption<?> opt : supportedOpts) {
                if (opt == StandardSocketOptions.IP_TOS) {
                    // IP_TOS is not exposed for server socket channels
                    continue;
                }
                list.add(new NioChannelOption<>(opt));
            }

            // Passing a zero-length array makes toArray allocate one that exactly fits the
            // filtered list.
            return list.toArray(new ChannelOptionBase[0]);
        }

        // Other channels expose every supported option, so the array is exactly the set's size and
        // is filled in the set's iteration order.
        ChannelOptionBase<?>[] array = new ChannelOptionBase[supportedOpts.size()];
        int i = 0;
        for (SocketOption<?> opt : supportedOpts) {
            array[i ++] = new NioChannelOption<>(opt);
        }
        return array;
    }
}
