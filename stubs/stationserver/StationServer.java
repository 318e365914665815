// Stand-in for the radio station server, which can't be had here: a small HTTP server on this
// machine serving the station list file (stubs/stations.json) and, under /stream/, an endless
// live stream of audio bytes (silence) until the client hangs up.
package stationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class StationServer {
    private final HttpServer server;

    public StationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StationServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/stations.json", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = Files.readAllBytes(Paths.get("stubs/stations.json"));
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.createContext("/stream/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                ex.getResponseHeaders().set("Content-Type", "audio/aac");
                ex.sendResponseHeaders(200, 0);
                byte[] chunk = new byte[1024];
                try (OutputStream out = ex.getResponseBody()) {
                    while (true) {
                        out.write(chunk);
                        out.flush();
                        Thread.sleep(20);
                    }
                } catch (IOException | InterruptedException hungUp) {
                    // the client hung up, or the server is stopping
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
