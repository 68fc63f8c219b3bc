/*
 * Stand-in for the taxi service's back end (GUIDE.md "Hosts"): a plain HTTP server on 127.0.0.1 that keeps its
 * state in memory. The app's base-URL string resources point at it through the build setting standin.port
 * (build/resources.sh writes them), each back end under its own path: /config/ for configBaseUrl, /soldario/ for
 * soldarioApiBaseUrl, and so on. It answers the endpoints that launch calls; whatever else is asked for gets 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BackEndStandIn {

    private final HttpServer server;

    // State kept in memory: what config.json and the launch config answer, and the tokens this server issued.
    public volatile boolean configAvailable = true;
    public volatile int forceUpdateVersion = 0;
    public volatile String eulaUpdatedAt = "2020-01-01T00:00:00.000+09:00";
    public volatile String ppUpdatedAt = "2020-01-01T00:00:00.000+09:00";
    public volatile String areaUpdatedAt = "2020-01-01T00:00:00.000+09:00";
    public final Set<String> issuedTokens = Collections.synchronizedSet(new HashSet<>());

    private BackEndStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1 at the port of the given base URL (the app's configBaseUrl resource). */
    public static BackEndStandIn start(String baseUrl) throws IOException {
        int port = URI.create(baseUrl).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackEndStandIn standIn = new BackEndStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            switch (path) {
                case "/config/config.json":
                    if (!configAvailable) {
                        send(exchange, 503, "{}");
                    } else {
                        send(exchange, 200, appConfig());
                    }
                    break;
                case "/config/legalServiceArea.json":
                    send(exchange, 200, "{\"prefectureList\":[]}");
                    break;
                case "/config/taxiRestrictedArea.json":
                    send(exchange, 200, "{\"taxiRestrictedArea\":[],\"holiday\":[],\"updated_at\":\"" + areaUpdatedAt
                            + "\",\"locale\":\"ja\"}");
                    break;
                case "/soldario/v1/launch_config":
                case "/soldario/v1/user_launch_config":
                    // Only a user that this server signed in may read the launch config.
                    if (!isIssued(exchange)) {
                        send(exchange, 401, "{}");
                    } else if (path.endsWith("user_launch_config")) {
                        send(exchange, 200, "{\"reserve_limit\":1,\"reserve_available_period_start_minute\":30,"
                                + "\"reserve_available_period_end_day\":7,\"language\":\"ja\"}");
                    } else {
                        send(exchange, 200, "{\"area_section_update_datetime\":\"" + areaUpdatedAt + "\","
                                + "\"midnight_start_time\":\"22:00\",\"midnight_end_time\":\"05:00\","
                                + "\"reserve_type_list\":[],\"capability_list\":[],"
                                + "\"friend_program\":{\"detail_url\":\"\"}}");
                    }
                    break;
                default:
                    send(exchange, 404, "{}");
            }
        } finally {
            exchange.close();
        }
    }

    private boolean isIssued(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null) {
            return false;
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        return issuedTokens.contains(token);
    }

    private String appConfig() {
        return "{"
                + "\"eula\":{\"updated_at\":\"" + eulaUpdatedAt + "\"},"
                + "\"pp\":{\"updated_at\":\"" + ppUpdatedAt + "\"},"
                + "\"force_update\":{\"android\":{\"version\":" + forceUpdateVersion + "}},"
                + "\"taxi_restricted_area\":{\"updated_at\":\"" + areaUpdatedAt + "\"},"
                + "\"store_review_request\":{\"threshold\":3,\"available\":false,\"retry_before\":\"" + areaUpdatedAt
                + "\"},"
                + "\"cancel_alert\":{\"threshold\":0},"
                + "\"meter_fare_estimation\":{\"upper_coef\":1.2,\"lower_coef\":0.8},"
                + "\"feature_restrictions\":{\"car_type_v2\":false,\"mirairo\":false,\"ride_share\":false,"
                + "\"prefectures\":[]},"
                + "\"wrapping_cars\":[],"
                + "\"feature_settings\":{\"search_range\":3000,\"legal_service_area\":[]},"
                + "\"legal_service_area\":{\"updated_at\":\"" + areaUpdatedAt + "\"},"
                + "\"menu_banners\":[]"
                + "}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
