/*
 * Packs three different one-argument callbacks into one Consumer, chosen by kind, with first and
 * second holding what each callback needs. Kind 0 marks a handler as waiting for the server and
 * writes a built auth message with that handler as listener. Kind 1 resets a client handler, swaps
 * it in the pipeline for a connected handler and replays a message. Any other kind queues an event
 * paired with its target. The casts happen inside accept, so a mismatched kind and field pairing
 * fails there with ClassCastException.
 */
package app.core;

import java.util.Queue;
import java.util.function.Consumer;

public final class AuthHandshakeConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public AuthHandshakeConsumer(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final ChannelContext channelContext = (ChannelContext) o;
                final BaseAuthHandler handler = (BaseAuthHandler) this.first;
                // Dereferencing the handler makes a null first argument fail before the state is
                // touched.
                handler.getClass();
                // The state is set before the write, so the handler is already waiting when the
                // flush listener runs.
                handler.authState = BaseAuthHandler.AuthState.WAIT_FOR_SERVER;
                channelContext.writeAndFlush(((AuthMessageBuilder)this.second).build()).addListener(handler);
                break;
            }
            case 1: {
                final ChannelContext channelContext2 = (ChannelContext)o;
                final BaseAuthHandler handler = (ClientAuthHandler)this.first;
                handler.authState = BaseAuthHandler.AuthState.NONE;
                // The new handler takes over the old handler's config and data under the name
                // auth, and it is in place before the message is fired.
                channelContext2.pipeline().replace(handler, "auth", new ConnectedAuthHandler(handler.clientConfig, handler.clientData));
                channelContext2.fireChannelRead((AuthMessage)this.second);
                break;
            }
            // Any kind other than 0 or 1 comes here, with first a Queue and second the event
            // target.
            default: {
                final EventDispatcher.Event event = (EventDispatcher.Event)o;
                final EventDispatcher.PendingEvent pendingEvent = new EventDispatcher.PendingEvent(event, (EventTarget)this.second);
                ((Queue)this.first).add(pendingEvent);
                break;
            }
        }
    }
}
