/*
 * Stand-in for the public-IP lookup service that the app's status line asks: a tiny HTTP server
 * on 127.0.0.1 that answers each request with the caller's own address. Tests and the start
 * command point the app's lookup URL setting (pref_status_url) at url().
 */
package lookup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AddressEchoServer implements AutoCloseable {
    private final HttpServer server;

    public AddressEchoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Callers always arrive over loopback, so the body is a loopback address, unlike the
            // real service's public address.
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
