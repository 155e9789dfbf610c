// Stands in for the RTO record service (vehicle registration status, driving-licence status,
// install-details and heartbeat collection), which can't be reached here. Data: records.txt.
// Start from the project root: java stubs/server/RtoServer.java [port]   (default 18089)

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtoServer {

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }

    /** Starts the server on 127.0.0.1; tests call this with /work/main as working directory. */
    public static HttpServer start(int port) throws IOException {
        // Beside the source file when run with "java RtoServer.java", else relative to the working dir.
        String source = System.getProperty("jdk.launcher.sourcefile");
        Path data = source != null ? Path.of(source).resolveSibling("records.txt") : Path.of("stubs/server/records.txt");
        List<List<String[]>> tables = readTables(data);
        List<String[]> vehicles = tables.get(0);
        List<String[]> licences = tables.get(1);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rcStatus", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            if (query == null) {
                send(ex, 200, "text/plain", "");
                return;
            }
            Map<String, String> q = decode(query);
            String number = q.containsKey("regno") ? q.get("regno") : q.getOrDefault("reg1", "") + q.getOrDefault("reg2", "");
            String[] row = find(vehicles, number.replace(" ", ""), null);
            if (row == null) {
                send(ex, 200, "text/html", "<html><body><div class=\"errorMessage\">Registration does not Exist</div></body></html>\n");
                return;
            }
            StringBuilder sb = new StringBuilder();
            String[] tags = vehicles.get(0);
            for (int i = 0; i < tags.length; i++) {
                sb.append('<').append(tags[i]).append('>').append(row[i]).append("</").append(tags[i]).append(">\n");
            }
            send(ex, 200, "text/plain", sb.toString());
        });
        server.createContext("/dlStatus", ex -> {
            Map<String, String> f = decode(body(ex));
            String[] row = find(licences, f.getOrDefault("dlno", "").replace(" ", ""), f.getOrDefault("dob", ""));
            if (row == null) {
                send(ex, 404, "application/json", "{\"error\":\"Licence not found\"}");
                return;
            }
            StringBuilder sb = new StringBuilder("{");
            String[] labels = licences.get(0);
            for (int i = 0; i < labels.length; i++) {
                sb.append(i > 0 ? "," : "").append(json(labels[i])).append(':').append(json(row[i]));
            }
            send(ex, 200, "application/json", sb.append('}').toString());
        });
        for (String name : new String[]{"install", "heartbeat"}) {
            server.createContext("/" + name, ex -> {
                System.out.println(name + ": " + decode(body(ex)));
                System.out.flush();
                send(ex, 200, "text/plain", "ok");
            });
        }
        server.start();
        System.out.println("RtoServer listening on 127.0.0.1:" + port + ", data " + data);
        System.out.flush();
        return server;
    }

    /** Tables are separated by blank lines; the first line of each names the columns; '#' starts a comment line. */
    static List<List<String[]>> readTables(Path file) throws IOException {
        List<List<String[]>> tables = new ArrayList<>();
        List<String[]> table = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) continue;
            if (line.isBlank()) {
                table = null;
                continue;
            }
            if (table == null) {
                table = new ArrayList<>();
                tables.add(table);
            }
            table.add(line.trim().split("\\s*\\|\\s*"));
        }
        return tables;
    }

    /** Row whose first cell equals key (ignoring case) and, when second is given, whose second cell equals it. */
    static String[] find(List<String[]> table, String key, String second) {
        for (String[] row : table.subList(1, table.size())) {
            if (row[0].equalsIgnoreCase(key) && (second == null || row[1].equals(second))) return row;
        }
        return null;
    }

    static Map<String, String> decode(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
