/*
 * Stand-in for the app's content server. It listens on 127.0.0.1 and takes requests as
 * an HTTP proxy does (absolute URLs), so the app reaches it through -Dhttp.proxyHost and
 * -Dhttp.proxyPort with its feed URLs unchanged. A request whose path ends in
 * /<name>.php gets the feed file <name>.xml from the feeds folder; any other, 404.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {

    public static HttpServer start(int port, final File feeds) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                File feed = new File(feeds, name.replaceFirst("\\.php$", "") + ".xml");
                if (!name.endsWith(".php") || !feed.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(feed.toPath());
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    /** Arguments: [port (8089)] [feeds folder (stubs/feeds)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File feeds = new File(args.length > 1 ? args[1] : "stubs/feeds");
        start(port, feeds);
        System.out.println("Content feed stand-in on 127.0.0.1:" + port + ", feeds from " + feeds);
    }
}
