// Stand-in for the app's licence and registration servers, which can't be had here: a loopback HTTP server that
// refuses every request with HTTP 403. The start and the tests point the servers' host names at 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class RefusingServer {

    private RefusingServer() {
    }

    /** Starts the server on the given loopback port; the caller stops it with {@code stop(0)}. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
