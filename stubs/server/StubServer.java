package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the program's servers (config, page and update document): on this machine it
 * serves, path by path, the text it is given; any other path is answered 404. It keeps the paths
 * it was asked for, in order.
 */
public class StubServer {
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String document = documents.get(path);
            byte[] body = document == null ? new byte[0] : document.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(document == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            requests.add(path);
        });
        server.start();
    }

    /** Serves the text at the path; null stops serving it. */
    public void put(String path, String document) {
        if (document == null) {
            documents.remove(path);
        } else {
            documents.put(path, document);
        }
    }

    public List<String> requests() {
        return requests;
    }
}
