package example;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;

/**
 * The game's file server for tries and tests, on 127.0.0.1: a POST keeps its body under the path,
 * a GET answers with it (404 for a path never posted).
 */
public class LoopbackFileServer {

    public static HttpServer start(Map<String, byte[]> stored) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String key = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                stored.put(key, exchange.getRequestBody().readAllBytes());
                exchange.sendResponseHeaders(200, -1);
            } else if (stored.containsKey(key)) {
                exchange.sendResponseHeaders(200, stored.get(key).length);
                exchange.getResponseBody().write(stored.get(key));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
