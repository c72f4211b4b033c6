/*
 * Stand-in for the app's results backend, which can't be had here. It serves the four endpoints
 * that the app calls, under /JalreVio/ on 127.0.0.1, computed from a data file of results
 * (date,time,game,value a line; date as dd-MM-yyyy, time as HH:mm) and a settings file beside it.
 *
 * Run: java stubs/ResultServer.java [port, default 8080] [data file, default stubs/results.csv]
 * then point the app at it with -Djalrevio.base_url=http://127.0.0.1:PORT/JalreVio/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

public class ResultServer {
    static final String[] GAMES = {"maha_laxmi", "shree_ganesh", "Fb", "gb", "gali", "ds", "dl"};

    record Result(String date, String time, String game, String value) {
        /** Orders results in time: yyyyMMdd then HH:mm. */
        String when() {
            return date.substring(6) + date.substring(3, 5) + date.substring(0, 2) + time;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/results.csv");
        Path settingsFile = data.resolveSibling("settings.properties");

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/JalreVio/setting.php", exchange -> {
            Properties settings = new Properties();
            try (BufferedReader reader = Files.newBufferedReader(settingsFile)) {
                settings.load(reader);
            }
            send(exchange, "{\"success\":" + settings.getProperty("success", "true")
                    + ",\"about_us\":" + quote(settings.getProperty("about_us", ""))
                    + ",\"info\":" + quote(settings.getProperty("info", ""))
                    + ",\"status\":" + quote(settings.getProperty("status", "0")) + "}");
        });
        server.createContext("/JalreVio/new_all_result.php", exchange -> {
            List<Result> results = read(data);
            if (results.isEmpty()) {
                send(exchange, "{\"status\":false}");
                return;
            }
            Map<String, String> latest = new HashMap<>();
            results.forEach(r -> latest.put(r.game, r.value));
            StringBuilder json = new StringBuilder("{\"status\":true,\"data\":{");
            for (String game : GAMES) {
                if (latest.containsKey(game)) {
                    json.append(quote(game)).append(':').append(quote(latest.get(game))).append(',');
                }
            }
            Result newest = results.get(results.size() - 1);
            send(exchange, json.append("\"date\":").append(quote(newest.date))
                    .append(",\"time\":").append(quote(newest.time)).append("}}").toString());
        });
        server.createContext("/JalreVio/get_maha_laxmi_data.php",
                exchange -> sendDay(exchange, data, "maha_laxmi", "maha_laxmi"));
        server.createContext("/JalreVio/filter_result.php",
                exchange -> sendDay(exchange, data, query(exchange).get("type"), "value"));
        server.start();
        System.out.println("Serving http://127.0.0.1:" + port + "/JalreVio/ from " + data);
    }

    /** One day's rows of one game; "success" is false where there are none. */
    static void sendDay(HttpExchange exchange, Path data, String game, String valueKey) throws IOException {
        String date = query(exchange).get("date");
        List<String> rows = read(data).stream()
                .filter(r -> r.game.equals(game) && r.date.equals(date))
                .map(r -> "{" + quote(valueKey) + ":" + quote(r.value) + ",\"date\":" + quote(r.date)
                        + ",\"time\":" + quote(r.time) + "}")
                .collect(Collectors.toList());
        send(exchange, "{\"success\":" + !rows.isEmpty() + ",\"data\":[" + String.join(",", rows) + "]}");
    }

    /** The data file's results, oldest first. */
    static List<Result> read(Path data) throws IOException {
        List<Result> results = new ArrayList<>();
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split(",");
            if (f.length == 4 && !line.startsWith("#")) {
                results.add(new Result(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim()));
            }
        }
        results.sort(Comparator.comparing(Result::when));
        return results;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            params.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        }
        return params;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
