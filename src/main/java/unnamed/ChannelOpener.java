package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/// Tries to open a selectable, non-blocking channel to the remote.
public final class ChannelOpener implements Function<ConnectRequest, AsyncChannel> {

    // Fields and constructor

    /// The I/O session.
    public final ConnectionManager session;

    /// The remote address.
    public final InetSocketAddress address;

    /// The future to be completed if the call operation fails.
    public final CompletableFuture future;

    /// Creates a channel opener.
    ///
    /// @param session
    ///        The I/O session.
    /// @param address
    ///        The remote address.
    /// @param future
    ///        The future to be completed exceptionally if the call operation
    ///        fails.
    public ChannelOpener(ConnectionManager session,
                         InetSocketAddress address,
                         CompletableFuture future) {
        this.session = session;
        this.address = address;
        this.future = future;
    }

    // Implementations.

    /// Tries to open the channel.
    ///
    /// @param request
    ///        The connect request.
    /// @return A channel to the remote. Otherwise null.
    @Override
    public final AsyncChannel apply(ConnectRequest request) {
        ConnectionManager.logger.log(null, address, "Opening async channel for l={}/r={}");
        SocketChannel channel = null;
        try {
            channel = SocketChannel.open();
            // Non-blocking mode must be set before connect, so connect returns at once instead of
            // stalling the caller until the remote answers.
            channel.configureBlocking(false);
            channel.connect(address);
            return new AsyncChannel(session, channel);
        } catch (IOException ioException) {
            // The channel is null only when open() itself threw; otherwise close it so a failed
            // setup does not leave a socket open.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException exception0) {
                    // the original failure is reported through the future
                }
            }
            // A failure is reported only through the future, and the caller gets null.
            future.completeExceptionally(ioException);
        }
        return null;
    }
}
