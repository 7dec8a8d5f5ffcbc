// Stand-in for the Wikipedia API that MainProxy calls (api.php?action=opensearch&search=Q&format=xml
// or json): a small local server doing a real prefix search over its own titles in pages.tsv,
// serving one placeholder thumbnail for every image URL. Runs point en.wikipedia.org at this
// machine through the JVM's hosts file (stubs/wikipedia/hosts); the API URL names no port, so it
// listens on port 80. Start it alone with: java stubs/wikipedia/WikipediaServer.java
package wikipedia;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers opensearch requests by rereading pages.tsv on each call and formatting the matching rows
 * as XML or as a JSON array of query, titles, descriptions and URLs. The start and stop methods
 * share one static server.
 */
public class WikipediaServer {

    private static final Path DIR = Path.of("stubs", "wikipedia");
    private static final int MAX_RESULTS = 10;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Wikipedia stand-in listening on port 80");
    }

    /** Starts the server once; a second call, or a server already on the port, is left as it is. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (java.net.BindException alreadyRunning) {
            return;
        }
        server.createContext("/w/api.php", WikipediaServer::search);
        server.createContext("/thumb/", exchange -> send(exchange, "image/png", Files.readAllBytes(DIR.resolve("thumb.png"))));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Titles starting with the query, case and underscores aside: {title, description, url, image}. */
    static List<String[]> find(String query) throws IOException {
        String prefix = query.replace('_', ' ').toLowerCase();
        List<String[]> found = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("pages.tsv"))) {
            String[] page = (line + "\t ").split("\t");
            if (page[0].toLowerCase().startsWith(prefix) && found.size() < MAX_RESULTS) {
                page[3] = page[3].trim();
                found.add(page);
            }
        }
        return found;
    }

    private static void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String query = params.getOrDefault("search", "");
        // Any limit parameter is ignored here, so at most ten titles come back whatever the
        // request asks; the real API honours limit.
        List<String[]> pages = find(query);
        StringBuilder body = new StringBuilder();
        // A missing or unknown format gives XML here, whereas the real API answers in JSON by
        // default.
        if ("json".equals(params.get("format"))) {
            body.append('[').append(json(query));
            for (int column = 0; column < 3; column++) {
                body.append(",[");
                for (int i = 0; i < pages.size(); i++) {
                    body.append(i > 0 ? "," : "").append(json(pages.get(i)[column]));
                }
                body.append(']');
            }
            body.append(']');
            send(exchange, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        body.append("<?xml version=\"1.0\"?><SearchSuggestion xmlns=\"http://opensearch.org/searchsuggest2\" version=\"2.0\">")
                .append("<Query xml:space=\"preserve\">").append(xml(query)).append("</Query><Section>");
        for (String[] page : pages) {
            body.append("<Item><Text xml:space=\"preserve\">").append(xml(page[0])).append("</Text>")
                    .append("<Url xml:space=\"preserve\">").append(xml(page[2])).append("</Url>")
                    .append("<Description xml:space=\"preserve\">").append(xml(page[1])).append("</Description>");
            if (!page[3].isEmpty()) {
                body.append("<Image source=\"").append(xml(page[3])).append("\" width=\"50\" height=\"50\"/>");
            }
            body.append("</Item>");
        }
        body.append("</Section></SearchSuggestion>");
        send(exchange, "text/xml; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String json(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
