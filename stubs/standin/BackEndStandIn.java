/*
 * Stand-in for the taxi service's back end (GUIDE.md "Hosts"): a plain HTTP server on 127.0.0.1 that keeps its
 * state in memory. The app's base-URL string resources point at it through the build setting standin.port
 * (build/resources.sh writes them), each back end under its own path: /config/ for configBaseUrl, /soldario/ for
 * soldarioApiBaseUrl, /mt/ for mt_base_url and base_url (the MT API and its OAuth/Token; /system/, the base system,
 * answers the same), /expense/, /mirairo/, /help-proxy/ and /prize-detail-template/. It answers the endpoints that the jobs
 * call, from what each request carries and the state it keeps; whatever else is asked for gets 404. Sign-in accepts
 * only the tokens and SMS codes this server issued.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class BackEndStandIn {

    private final HttpServer server;

    // State kept in memory: what config.json and the launch config answer, and the tokens this server issued.
    public volatile boolean configAvailable = true;
    public volatile int forceUpdateVersion = 0;
    public volatile String eulaUpdatedAt = "2020-01-01T00:00:00.000+09:00";
    public volatile String ppUpdatedAt = "2020-01-01T00:00:00.000+09:00";
    public volatile String areaUpdatedAt = "2020-01-01T00:00:00.000+09:00";
    // config.json's store_review_request.driver_rating_high: a store review is asked after the highest driver rating.
    public volatile boolean driverRatingHigh = false;
    // config.json's menu banners (the drawer's), in the order they were put.
    private final List<Object> menuBanners = Collections.synchronizedList(new ArrayList<>());
    // When the news page (server_host_url's index.html) was last updated, as its date meta carries it; the offset is
    // written without a colon, which the app's "ZZZZZ" pattern reads on Android and on the JVM under Robolectric alike.
    public volatile String newsUpdatedAt = "2020-01-01T00:00:00+0900";
    // The user's language, as update_user_language last set it ("ja" or "en").
    public volatile String userLanguage = "ja";
    public final Set<String> issuedTokens = Collections.synchronizedSet(new HashSet<>());

    // The MT back end: the client credentials it gave the app, and what it issued since (app tokens, app keys, users
    // with their passwords and SMS codes, user tokens and refresh tokens), the cars it knows and the users' orders.
    public volatile String clientId = UUID.randomUUID().toString();
    public volatile String clientSecret = UUID.randomUUID().toString();
    private final Set<String> appTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> appKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> userTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> cars = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    // Expense services linked per app key (service id -> its config), and the help desk's uploads and tickets.
    private final Map<String, Map<String, Object>> expenseServices = new ConcurrentHashMap<>();
    private final Set<String> uploads = ConcurrentHashMap.newKeySet();
    public final List<Object> tickets = Collections.synchronizedList(new ArrayList<>());
    // The message templates GetMessageList hands out ({"messageId", "texts": [{"languageCode", "messageText"}]}).
    public final List<Map<String, Object>> messageTemplates = Collections.synchronizedList(new ArrayList<>());
    // The user's friend-referral codes (soldario API), in the order they were put.
    private final List<Map<String, Object>> friendCodes = Collections.synchronizedList(new ArrayList<>());
    // The user's coupons (soldario API) in the order they were put, and the codes that register one, by code.
    private final List<Map<String, Object>> coupons = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, Object>> couponCodes = new ConcurrentHashMap<>();
    // The VTS spots (soldario API), by id in the order they were put.
    private final Map<String, Map<String, Object>> vtsSpots = Collections.synchronizedMap(new LinkedHashMap<>());
    // The config documents' lists (prefectures, companies' extra info, QR payment types), the MT API's companies
    // (GetCompanyList; companies and their extra info put with putCompany/putCompanyExtraInfo) and the app keys that
    // linked a Mirairo account (none: no job links one).
    private final List<Object> prefectures = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> companyExtraInfos = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> qrPaymentTypes = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> companies = Collections.synchronizedList(new ArrayList<>());
    public final List<Object> landmarks = Collections.synchronizedList(new ArrayList<>());
    public final List<Object> taxiStops = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> mirairoUsers = ConcurrentHashMap.newKeySet();
    // The card gateway's steps of a credit card's registration (GetZenmedexURL's token, the script's encrypted value,
    // the token page's two tokens, the decide token with the card it decided), then AddCreditCardBy3DSecure's 3-D
    // Secure parameter (the card and the user it is for), which the 3-D Secure page takes to register the card.
    private final Set<String> zenmedexTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> zenmedexEncryptValues = ConcurrentHashMap.newKeySet();
    private final Set<String> zenmedexStrutsTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> zenmedexPageTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, String>> zenmedexDecided = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> zenmedexPending = new ConcurrentHashMap<>();
    // The card numbers whose issuer refuses the holder at the 3-D Secure page (refuseThreeDSecure).
    private final Set<String> threeDSecureRefused = ConcurrentHashMap.newKeySet();
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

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
                    // The service areas put, by prefecture (none: an empty list).
                    Map<String, List<Object>> byPrefecture = new LinkedHashMap<>();
                    for (String[] area : serviceAreas) {
                        byPrefecture.computeIfAbsent(area[0], k -> new ArrayList<>()).add(Map.of("name", area[1],
                                "city_list", List.of(area).subList(2, area.length)));
                    }
                    List<Object> prefectureList = new ArrayList<>();
                    byPrefecture.forEach((name, areas) -> prefectureList.add(Map.of("name", name, "serviceAreaList", areas)));
                    send(exchange, 200, JSON.toJson(Map.of("prefectureList", prefectureList)));
                    break;
                // The documents of the launch's company and QR payment fetches: the companies' extra info put, and
                // the prefectures and QR payment types (none are put).
                case "/config/prefectureList.json":
                    send(exchange, 200, JSON.toJson(Map.of("prefectureList", List.copyOf(prefectures))));
                    break;
                case "/config/companyExtraInfoList.json":
                    send(exchange, 200, JSON.toJson(Map.of("companyExtraInfoList", List.copyOf(companyExtraInfos))));
                    break;
                case "/config/qrPaymentType.json":
                    send(exchange, 200, JSON.toJson(Map.of("qr_payment_type", List.copyOf(qrPaymentTypes))));
                    break;
                // The landmarks and taxi stops the launch stores for the place suggestions (none were put).
                case "/config/suggestPlaces.json":
                    send(exchange, 200, JSON.toJson(Map.of("landmarks", List.copyOf(landmarks), "taxistops",
                            List.copyOf(taxiStops))));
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
                                + "\"reserve_available_period_end_day\":7,\"language\":\"" + userLanguage + "\"}");
                    } else {
                        send(exchange, 200, "{\"area_section_update_datetime\":\"" + areaSectionsUpdatedAt + "\","
                                + "\"midnight_start_time\":\"22:00\",\"midnight_end_time\":\"05:00\","
                                + "\"reserve_type_list\":" + JSON.toJson(List.copyOf(reserveTypes)) + ",\"capability_list\":"
                                + JSON.toJson(List.copyOf(capabilities)) + ","
                                + "\"friend_program\":{\"detail_url\":\"\"}}");
                    }
                    break;
                default:
                    route(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String path) throws IOException {
        // The base system (BASE_URL, baseSystemUrl) is the same back end as the MT API, with the same envelope; its
        // Retrofit services are rooted at baseSystemUrl + "OAuth/" and + "api/v1/" (RepositoryModule).
        if (path.equals("/mt/OAuth/Token") || path.equals("/system/Token") || path.equals("/system/OAuth/Token")) {
            token(exchange);
        } else if (path.startsWith("/system/api/v1/")) {
            mt(exchange, path.substring("/system/api/v1/".length()));
        } else if (path.startsWith("/mt/v1/") || path.startsWith("/system/")) {
            mt(exchange, path.substring(path.startsWith("/mt/") ? "/mt/v1/".length() : "/system/".length()));
        } else if (path.equals("/soldario/v1/decrypt_key") || path.equals("/soldario/v1/auth_token")) {
            rideProgram(exchange, path.substring("/soldario/v1/".length()));
        } else if (path.startsWith("/soldario/v1/point/")) {
            point(exchange, path.substring("/soldario/v1/point/".length()));
        } else if (path.equals("/soldario/v1/area_section_list")) {
            // The reservation's area sections, which the launch fetches when the launch config's update time is new.
            send(exchange, 200, JSON.toJson(Map.of("area_section_list", List.copyOf(areaSections))));
        } else if (path.equals("/soldario/v1/reserve_flat_rate_fee_list")) {
            // The airport flat-rate reservations' fees (reserve_type_id, area_section_id, flat_rate_reserve_fee).
            send(exchange, 200, JSON.toJson(Map.of("flat_rate_reserve_fee_list", List.copyOf(flatRateFees))));
        } else if (path.equals("/soldario/v1/reserve_slot") || path.equals("/soldario/v1/create_reserve_order")
                || path.equals("/soldario/v1/reserve_order_list") || path.startsWith("/soldario/v1/cancel_reserve_order/")
                || path.equals("/soldario/v1/reserve_order_list_by_order_no")) {
            reserve(exchange, path.substring("/soldario/v1/".length()));
        } else if (path.equals("/mirairo/v1/user") && !exchange.getRequestMethod().equals("POST")) {
            mirairoUser(exchange);
        } else if (path.equals("/business/corporation/app-users/accounts") && exchange.getRequestMethod().equals("GET")) {
            businessAccounts(exchange);
        } else if (path.equals("/business/corporation/app-users/accounts/attach") && exchange.getRequestMethod().equals("POST")) {
            businessAttach(exchange);
        } else if (path.startsWith("/zenmedex/")) {
            zenmedex(exchange, path.substring("/zenmedex/".length()));
        } else if (path.startsWith("/expense/v1/")) {
            expense(exchange, path.substring("/expense/v1/".length()));
        } else if (path.equals("/soldario/v1/rate_driver") && exchange.getRequestMethod().equals("POST")) {
            rateDriver(exchange);
        } else if (path.equals("/soldario/v1/rating_list_by_order_no")) {
            ratingList(exchange);
        } else if (path.equals("/soldario/v1/update_user_language") && exchange.getRequestMethod().equals("POST")) {
            updateUserLanguage(exchange);
        } else if (path.equals("/soldario/v1/friend_code_list")) {
            friendCodeList(exchange);
        } else if (path.equals("/soldario/v1/ticket_history") || path.equals("/soldario/v1/prize_history")) {
            rideProgramHistory(exchange, path.substring("/soldario/v1/".length()));
        } else if (path.equals("/soldario/v1/reverse_geo")) {
            reverseGeo(exchange);
        } else if (path.equals("/soldario/v1/coupon_history_list") || path.equals("/soldario/v1/register_coupon")
                || path.equals("/soldario/v1/register_friend_code")) {
            coupons(exchange, path.substring("/soldario/v1/".length()));
        } else if (path.equals("/soldario/v1/subscription_list") || path.equals("/soldario/v1/user_subscription_list")
                || path.equals("/soldario/v1/subscription_trial_status_list") || path.equals("/soldario/v1/subscription_payment_list")
                || path.equals("/soldario/v1/join_subscription")) {
            subscriptions(exchange, path.substring("/soldario/v1/".length()));
        } else if (path.startsWith("/soldario/v1/vts/spots")) {
            vtsSpots(exchange, path.substring("/soldario/v1/vts/spots".length()));
        } else if (path.equals("/receipt/v1/send_receipt") || path.equals("/receipt/v1/send_bulk_order_receipt")) {
            receipts(exchange, path.substring("/receipt/v1/".length()));
        } else if (path.startsWith("/help-proxy/v1/")) {
            helpProxy(exchange, path.substring("/help-proxy/v1/".length()));
        } else if (path.equals("/server-host/index.html")) {
            send(exchange, 200, "text/html; charset=utf-8", ("<html><head><meta name=\"date\" content=\"" + newsUpdatedAt
                    + "\"></head><body></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/prize-detail-template/ride_program/exchange_detail_template/")
                && path.endsWith(".html")) {
            // {type}-{language}.html: the exchange detail page of a prize type, in the page's language.
            String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".html".length());
            int dash = name.lastIndexOf('-');
            send(exchange, 200, "text/html; charset=utf-8", ("<html lang=\"" + name.substring(dash + 1)
                    + "\"><body data-type=\"" + name.substring(0, dash) + "\"></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "{}");
        }
    }

    // The points programme of the signed-in user: the points held and when they expire, the points added (by
    // month), the prizes on offer and the exchanges made. An exchange spends the prize's points; the status shows
    // the rest. Error codes as the app reads them: E00061 too few points, E00062 a prize that can't be exchanged.
    public volatile int points = 0;
    public volatile String pointExpireDatetime = "2099-12-31T00:00:00.000000+09:00";
    private final List<Map<String, Object>> pointAdds = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, Map<String, Object>> prizes = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> pointUses = Collections.synchronizedList(new ArrayList<>());

    /** Points the user earned at a time ("2026-12-01T10:00:00.000000+09:00"), of a type ("realtime", ...). */
    public synchronized void addPoints(String addDatetime, String type, int point) {
        Map<String, Object> add = new LinkedHashMap<>();
        add.put("add_datetime", addDatetime);
        add.put("point_list", List.of(Map.of("type", type, "point", point, "user_plan", "normal")));
        pointAdds.add(add);
        points += point;
    }

    /** A coupon prize on offer for a number of points, under one name in both languages the app shows. */
    public void putPrize(int id, int point, String name, boolean exchangeable) {
        Map<String, Object> prize = new LinkedHashMap<>();
        prize.put("point_prize_id", id);
        prize.put("type", "coupon");
        prize.put("point", point);
        prize.put("i18n_list", List.of(Map.of("name", name, "label", name, "language", "ja"),
                Map.of("name", name, "label", name, "language", "en")));
        prize.put("image_url", "");
        prize.put("detail_url", "");
        prize.put("prized_url", "");
        prize.put("exchangeable", exchangeable);
        prizes.put(id, prize);
    }

    // Reservations of the signed-in user, newest last: each slot (a start time) takes reserveSlotLimit of them; a
    // slot's id and fee id are handed out with it, and a reservation keeps what the create request carried.
    public volatile int reserveSlotLimit = 1;
    public final List<Map<String, Object>> areaSections = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> flatRateFees = Collections.synchronizedList(new ArrayList<>());
    // When the area sections last changed, as the soldario API writes its times (to the microsecond).
    public volatile String areaSectionsUpdatedAt = "2020-01-01T00:00:00.000000+09:00";
    // The launch config's reserve types, and the capabilities that enable one in an area section (none unless put).
    public final List<Map<String, Object>> reserveTypes = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> capabilities = Collections.synchronizedList(new ArrayList<>());
    public volatile int reserveFee = 500;
    private final Map<String, Integer> slotIds = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, Object>> reservations = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicLong nextReserveOrderId = new AtomicLong(1);

    /** The reservations held now, oldest first. */
    public List<Map<String, Object>> reservations() {
        synchronized (reservations) {
            return new ArrayList<>(reservations.values());
        }
    }

    private int slotRest(Object slotId) {
        int taken = 0;
        for (Map<String, Object> reservation : reservations()) {
            if (((Number) reservation.get("reserve_slot_id")).intValue() == ((Number) slotId).intValue()) {
                taken++;
            }
        }
        return reserveSlotLimit - taken;
    }

    /**
     * A reservation as a create_reserve_order request makes it, not yet paid or dispatched; the map is the one held, so
     * what the back end does later (its dispatch sets order_no, its billing payment_status) can be put on it.
     */
    public Map<String, Object> putReservation(Map<String, Object> request) {
        long id = nextReserveOrderId.getAndIncrement();
        Map<String, Object> reservation = new LinkedHashMap<>();
        reservation.put("reserve_order_id", id);
        reservation.put("reserve_no", String.format("R%08d", id));
        reservation.put("order_no", null);
        for (String key : new String[] {"reserve_slot_id", "reserve_datetime", "departure_point", "destination_point",
                "company_code_list", "reserve_type_id", "coupon_history_id", "payment_type",
                "encrypted_payment_value", "car_type_list"}) {
            reservation.put(key, request.get(key));
        }
        if (reservation.get("company_code_list") == null) {
            reservation.put("company_code_list", List.of());
        }
        reservation.put("system_fee", reserveFee);
        reservation.put("payment_status", "not_paid");
        reservation.put("reserve_status", "before_dispatch");
        reservation.put("message_key", "");
        reservations.put(id, reservation);
        return reservation;
    }

    @SuppressWarnings("unchecked")
    private void reserve(HttpExchange exchange, String path) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (path.equals("reserve_slot")) {
            Map<String, String> form = form(exchange);
            String start = form.get("start_datetime");
            int slotId = slotIds.computeIfAbsent(start, key -> slotIds.size() + 1);
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("reserve_slot_id", slotId);
            slot.put("reserve_slot_limit", reserveSlotLimit);
            slot.put("reserve_rest_count", Math.max(0, slotRest(slotId)));
            slot.put("reserve_fee", reserveFee);
            slot.put("encrypted_reserve_fee_id", "fee-" + slotId);
            slot.put("company_slot_limit_list", List.of());
            slot.put("start_datetime", start);
            slot.put("end_datetime", form.get("end_datetime"));
            answer.put("reserve_slot_list", List.of(slot));
        } else if (path.equals("create_reserve_order")) {
            Map<String, Object> request = (Map<String, Object>) parse(exchange);
            if (slotRest(request.get("reserve_slot_id")) <= 0) {
                send(exchange, 409, "{}");
                return;
            }
            answer.put("reserve_order", putReservation(request));
        } else if (path.equals("reserve_order_list")) {
            List<Map<String, Object>> newestFirst = reservations();
            Collections.reverse(newestFirst);
            String limit = query(exchange).get("limit");
            answer.put("reserve_order_list", limit == null ? newestFirst
                    : newestFirst.subList(0, Math.min(newestFirst.size(), Integer.parseInt(limit))));
        } else if (path.equals("reserve_order_list_by_order_no")) {
            // The reservations that became the named orders (a reservation's order_no is set once it is dispatched).
            List<String> orderNos = queryAll(exchange, "order_no_list[]");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> reservation : reservations()) {
                if (orderNos.contains(String.valueOf(reservation.get("order_no")))) {
                    found.add(reservation);
                }
            }
            answer.put("reserve_order_list", found);
        } else if (reservations.remove(Long.parseLong(path.substring("cancel_reserve_order/".length()))) == null) {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, JSON.toJson(answer));
    }

    private void point(HttpExchange exchange, String path) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (path.equals("status")) {
            answer.put("point", points);
            answer.put("expire_datetime", points > 0 ? pointExpireDatetime : null);
        } else if (path.equals("add-histories")) {
            Map<String, Integer> months = new LinkedHashMap<>();
            synchronized (pointAdds) {
                for (Map<String, Object> add : pointAdds) {
                    months.merge(month(add), total(add), Integer::sum);
                }
            }
            List<Object> list = new ArrayList<>();
            months.forEach((month, total) -> list.add(Map.of("month", month, "total_point", total)));
            answer.put("history_list", list);
        } else if (path.equals("add-histories/details")) {
            String month = query(exchange).get("month");
            List<Object> list = new ArrayList<>();
            int total = 0;
            synchronized (pointAdds) {
                for (Map<String, Object> add : pointAdds) {
                    if (month(add).equals(month)) {
                        list.add(add);
                        total += total(add);
                    }
                }
            }
            answer.put("total_point", total);
            answer.put("history_detail_list", list);
        } else if (path.equals("use-histories")) {
            answer.put("history_list", new ArrayList<>(pointUses));
        } else if (path.equals("prizes") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> f = form(exchange);
            Map<String, Object> prize = prizes.get(Integer.parseInt(f.getOrDefault("point_prize_id", "0")));
            int count = Integer.parseInt(f.getOrDefault("prize_count", "1"));
            String error = null;
            synchronized (this) {
                int cost = prize == null ? 0 : (Integer) prize.get("point") * count;
                if (prize == null || !(Boolean) prize.get("exchangeable") || count < 1) {
                    error = "E00062";
                } else if (cost > points) {
                    error = "E00061";
                } else {
                    points -= cost;
                    Map<String, Object> use = new LinkedHashMap<>();
                    use.put("use_datetime", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX")));
                    use.put("point_prize_id", prize.get("point_prize_id"));
                    Object name = ((Map<?, ?>) ((List<?>) prize.get("i18n_list")).get(0)).get("name");
                    use.put("i18n_list", List.of(Map.of("name", name, "language", "ja"), Map.of("name", name, "language", "en")));
                    use.put("prize_count", count);
                    use.put("total_point", cost);
                    pointUses.add(0, use);
                }
            }
            if (error != null) {
                send(exchange, 400, "{\"error_code\":\"" + error + "\"}");
                return;
            }
            answer.put("exchanged_url", prize.get("prized_url"));
        } else if (path.equals("prizes")) {
            answer.put("prize_list", new ArrayList<>(prizes.values()));
        } else if (path.startsWith("prizes/") && prizes.containsKey(Integer.parseInt(path.substring(7)))) {
            answer = prizes.get(Integer.parseInt(path.substring(7)));
        } else {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, JSON.toJson(answer));
    }

    // "2026-12-01T..." -> "202612", the month form the app sends and reads.
    private static String month(Map<String, Object> add) {
        String datetime = (String) add.get("add_datetime");
        return datetime.substring(0, 4) + datetime.substring(5, 7);
    }

    private static int total(Map<String, Object> add) {
        int total = 0;
        for (Object detail : (List<?>) add.get("point_list")) {
            total += (Integer) ((Map<?, ?>) detail).get("point");
        }
        return total;
    }

    /** What the stand-in texted to a phone number: the last SMS code it issued for it, or null. */
    public String smsCodeFor(String phoneCountryCode, String phoneNumber) {
        for (Map<String, Object> user : users.values()) {
            if (phoneCountryCode.equals(user.get("phoneCountryCode")) && phoneNumber.equals(user.get("phoneNumber"))) {
                return (String) user.get("smsCode");
            }
        }
        return null;
    }

    /** A car the back end tracks (what dispatch would assign), as GetCarInfo reports it; with carStatus 0 an empty one. */
    public void putCar(String companyCode, String radioNo, double lat, double lon, int carStatus) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("companyCode", companyCode);
        car.put("radioNo", radioNo);
        car.put("carPoint", Map.of("location", Map.of("lat", lat, "lon", lon)));
        car.put("carStatus", carStatus);
        // When the car last reported, which GetCarInfo's car carries (CarParam.timeStamp).
        car.put("timeStamp", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        cars.put(companyCode + "/" + radioNo, car);
    }

    /** A service area of a prefecture and its cities, as legalServiceArea.json lists it and GetAreaInfo finds it. */
    public void putServiceArea(String prefecture, String name, String... cities) {
        String[] area = new String[cities.length + 2];
        area[0] = prefecture;
        area[1] = name;
        System.arraycopy(cities, 0, area, 2, cities.length);
        serviceAreas.add(area);
    }

    private final List<String[]> serviceAreas = Collections.synchronizedList(new ArrayList<>());

    /** A taxi company of GetCompanyList (its code and name) and the prefecture it serves. */
    public void putCompany(String code, String name, String prefecture) {
        companies.add(Map.of("companyCode", code, "companyName", name, "iconUrl", "", "taxiServices", List.of(),
                "servicePrefecture", prefecture));
    }

    /** A company's extra info (companyExtraInfoList.json): its id and a service area, by legal area and name. */
    public void putCompanyExtraInfo(String code, String companyId, String legalServiceArea, String areaJa, String areaEn) {
        companyExtraInfos.add(Map.of("companyCode", code, "companyId", companyId, "serviceAreas",
                List.of(Map.of("legalServiceArea", legalServiceArea, "ja", areaJa, "en", areaEn))));
    }

    /** The fare the back end prices a ride with (GetPredeterminedRoute): the initial fare and the fare for each km begun. */
    public void putTariff(int initialFare, int farePerKm) {
        tariff = new int[] {initialFare, farePerKm};
    }

    private volatile int[] tariff;

    /** An order of a user (what dispatch would create), as GetOrderHistory reports it. */
    /** The user follows the link of the verification mail: the e-mail waiting for it becomes the login e-mail. */
    public void verifyEmail(String userId) {
        Map<String, Object> user = users.get(userId);
        user.put("email", user.remove("unverifiedEmail"));
    }

    /** The user whose verified login e-mail and password these are (OAuth/Token's e-mail login), or null. */
    private String emailLogin(String email, String password) {
        for (Map.Entry<String, Map<String, Object>> user : users.entrySet()) {
            if (email != null && email.equals(user.getValue().get("email"))
                    && password != null && password.equals(user.getValue().get("loginPassword"))) {
                return user.getKey();
            }
        }
        return null;
    }

    /** The state of a user (a copy), or null once the account is deleted. */
    public Map<String, Object> user(String userId) {
        Map<String, Object> user = users.get(userId);
        return user == null ? null : new LinkedHashMap<>(user);
    }

    public void putOrder(String userId, String orderNo, int orderStatus, int carStatus) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("orderStatus", orderStatus);
        order.put("carStatus", carStatus);
        order.put("userId", userId);
        orders.put(orderNo, order);
    }

    /**
     * Moves an order's car to another status (what the driver's device would report), as GetOrderHistory reports it;
     * the order's user gets the order-status push (UpdateOrderStatus) that GetPushMessage hands out.
     */
    @SuppressWarnings("unchecked")
    public void setCarStatus(String orderNo, int carStatus) {
        Map<String, Object> order = orders.get(orderNo);
        order.put("carStatus", carStatus);
        for (Object car : (List<Object>) order.getOrDefault("cars", List.of())) {
            ((Map<String, Object>) car).put("carStatus", carStatus);
        }
        push(order, "UpdateOrderStatus");
    }

    // A push to the user of an order, which GetPushMessage hands out.
    @SuppressWarnings("unchecked")
    private void push(Map<String, Object> order, String pushType) {
        Map<String, Object> user = users.get(String.valueOf(order.get("userId")));
        if (user != null) {
            ((List<Object>) user.computeIfAbsent("pushMessages", k -> Collections.synchronizedList(new ArrayList<>())))
                    .add(Map.of("pushType", pushType));
        }
    }

    /** A driver's device takes an order: its car (company, radio number, plate, ...) comes to the order, on its way. */
    @SuppressWarnings("unchecked")
    public void assignCar(String orderNo, Map<String, Object> car) {
        for (Object placed : (List<Object>) orders.get(orderNo).getOrDefault("cars", List.of())) {
            ((Map<String, Object>) placed).putAll(car);
        }
        setCarStatus(orderNo, 3);
    }

    /** An order as the back end holds it (what dispatch created, or putOrder), or null. */
    public Map<String, Object> order(String orderNo) {
        return orders.get(orderNo);
    }

    /** The orders of a user, as the back end holds them. */
    public List<Map<String, Object>> ordersOf(String userId) {
        List<Map<String, Object>> of = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (userId.equals(order.get("userId"))) {
                of.add(order);
            }
        }
        return of;
    }

    /**
     * A text the driver of an order sent (what the driver's device would send), as GetTextHistory reports it; the
     * order's user gets the driver's-text push (UpdateTextFromDriver) that GetPushMessage hands out.
     */
    @SuppressWarnings("unchecked")
    public void putDriverText(String orderNo, String messageText, java.time.OffsetDateTime sendDate) {
        Map<String, Object> text = new LinkedHashMap<>();
        text.put("fromCode", 2);
        text.put("sendDate", sendDate.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        text.put("companyCode", "");
        text.put("radioNo", "");
        text.put("messageId", null);
        text.put("messageText", messageText);
        text.put("parameters", List.of());
        ((List<Object>) orders.get(orderNo).computeIfAbsent("texts", k -> Collections.synchronizedList(new ArrayList<>())))
                .add(text);
        push(orders.get(orderNo), "UpdateTextFromDriver");
    }

    // OAuth/Token (form fields grant_type, client_id, client_secret, username, password, refresh_token).
    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String grant = String.valueOf(form.get("grant_type"));
        Map<String, Object> answer = new LinkedHashMap<>();
        String userId = null;
        if (grant.equals("client_credentials") && clientId.equals(form.get("client_id"))
                && clientSecret.equals(form.get("client_secret"))) {
            String token = UUID.randomUUID().toString();
            appTokens.add(token);
            answer.put("access_token", token);
            answer.put("token_type", "bearer");
        } else if (grant.equals("password") && users.containsKey(String.valueOf(form.get("username")))
                && users.get(form.get("username")).get("password").equals(form.get("password"))) {
            userId = form.get("username");
        } else if (grant.equals("password") && emailLogin(form.get("username"), form.get("password")) != null) {
            // LoginFragment's e-mail and password: the user's verified login e-mail and the password given with it.
            userId = emailLogin(form.get("username"), form.get("password"));
        } else if (grant.equals("refresh_token") && refreshTokens.containsKey(String.valueOf(form.get("refresh_token")))) {
            userId = refreshTokens.remove(form.get("refresh_token"));
        } else {
            send(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        if (userId != null) {
            String token = UUID.randomUUID().toString();
            String refresh = UUID.randomUUID().toString();
            userTokens.put(token, userId);
            refreshTokens.put(refresh, userId);
            answer.put("access_token", token);
            answer.put("token_type", "bearer");
            answer.put("refresh_token", refresh);
        }
        answer.put("expires_in", 3600);
        send(exchange, 200, JSON.toJson(answer));
    }

    // The MT API: POST v1/<Name> with the JSON body {"<Name>": {...}}, answered in the envelope
    // {"success", "errorCode", "errorMessage", "response"}; an unknown token gets HTTP 401.
    @SuppressWarnings("unchecked")
    private void mt(HttpExchange exchange, String name) throws IOException {
        String token = bearer(exchange);
        boolean appCall = name.equals("GetAppKey") || name.equals("RegisterPhoneNumber")
                || name.equals("SendResetPasswordMail");
        String userId = userTokens.get(token);
        if (appCall ? !appTokens.contains(token) : userId == null) {
            send(exchange, 401, "{}");
            return;
        }
        Object parsed = parse(exchange);
        Map<String, Object> p = parsed instanceof Map && ((Map<?, ?>) parsed).get(name) instanceof Map
                ? (Map<String, Object>) ((Map<?, ?>) parsed).get(name) : null;
        if (p == null || (!name.equals("GetAppKey") && !appKeys.contains(String.valueOf(p.get("appKey"))))) {
            mtAnswer(exchange, "F00092", null);
            return;
        }
        Map<String, Object> user = userId == null ? null : users.get(userId);
        Map<String, Object> order = p.get("orderNo") == null ? null : orders.get(String.valueOf(p.get("orderNo")));
        if (order != null && !order.get("userId").equals(userId)) {
            order = null;
        }
        Map<String, Object> response = new LinkedHashMap<>();
        switch (name) {
            case "GetAppKey":
                String appKey = UUID.randomUUID().toString();
                appKeys.add(appKey);
                response.put("appKey", appKey);
                break;
            case "RegisterPhoneNumber":
                String phone = String.valueOf(p.get("phoneNumber"));
                if (phone.isEmpty() || phone.equals("null")) {
                    mtAnswer(exchange, "F00092", null);
                    return;
                }
                String newId = String.valueOf(nextUserId.incrementAndGet());
                Map<String, Object> created = new ConcurrentHashMap<>();
                created.put("password", UUID.randomUUID().toString());
                created.put("phoneCountryCode", String.valueOf(p.get("phoneCountryCode")));
                created.put("phoneNumber", phone);
                created.put("smsCode", String.format("%04d", random.nextInt(10_000)));
                created.put("phoneNumberStatus", false);
                created.put("passengerName", "");
                // A new user's company setting is an empty one: CompanySettingPreference's fields are all optional, and
                // the launch (executeCompanyTask) stores a missing useCompanySetting as true.
                created.put("preferences", new ConcurrentHashMap<>(Map.of("companySetting_v2", "{}")));
                users.put(newId, created);
                response.put("userId", newId);
                response.put("userPassword", created.get("password"));
                break;
            case "AuthPhoneNumber":
                // 0 SUCCESS, 1 ERROR_INCORRECT (AuthPhoneNumberResultCode).
                boolean right = user.get("smsCode") != null && user.get("smsCode").equals(p.get("authenticationCode"));
                if (right) {
                    user.remove("smsCode");
                    user.put("phoneNumberStatus", true);
                }
                response.put("resultCode", right ? 0 : 1);
                break;
            case "GetUser":
                response.put("userId", Long.parseLong(userId));
                for (String key : new String[] {"passengerName", "gender", "birthday", "phoneCountryCode",
                        "phoneNumber", "phoneNumberStatus", "email"}) {
                    response.put(key, user.get(key));
                }
                // A user who never gave a gender reads as 3 (other), as the app reads an unknown one.
                response.putIfAbsent("gender", 3);
                response.put("emailStatus", user.get("email") != null);
                response.put("allowOrdering", Boolean.TRUE.equals(user.get("phoneNumberStatus")));
                break;
            case "RegisterUser":
            case "UpdateUser":
                for (String key : new String[] {"passengerName", "gender", "birthday"}) {
                    if (p.get(key) != null) {
                        user.put(key, p.get(key));
                    }
                }
                // A new login e-mail (with its password) waits for the user to verify it; GetUser reports the verified
                // one only.
                if (p.get("email") != null && !p.get("email").equals(user.get("email"))) {
                    user.put("unverifiedEmail", p.get("email"));
                }
                if (p.get("password") != null) {
                    user.put("loginPassword", p.get("password"));
                }
                break;
            case "UpdatePhoneNumber":
                // A user signed in by e-mail gives this device's number: the SMS code texted to it (AuthPhoneNumber)
                // confirms it.
                String newPhone = String.valueOf(p.get("phoneNumber"));
                if (newPhone.isEmpty() || newPhone.equals("null")) {
                    mtAnswer(exchange, "F00092", null);
                    return;
                }
                user.put("phoneCountryCode", String.valueOf(p.get("phoneCountryCode")));
                user.put("phoneNumber", newPhone);
                user.put("smsCode", String.format("%04d", random.nextInt(10_000)));
                user.put("phoneNumberStatus", false);
                break;
            case "SendResetPasswordMail":
                // The login page's password reset, with the app's token: 0 SUCCESS, the reset mail goes to the user whose
                // verified login e-mail it is; 1 MAIL_NOT_REGISTERED, no user has it (ResetPasswordResultCode).
                Map<String, Object> resetUser = null;
                for (Map<String, Object> known : users.values()) {
                    if (p.get("email") != null && p.get("email").equals(known.get("email"))) {
                        resetUser = known;
                    }
                }
                if (resetUser != null) {
                    resetUser.put("passwordResetMail", String.valueOf(p.get("languageCode")));
                }
                response.put("resultCode", resetUser != null ? 0 : 1);
                break;
            case "UnregisterUser":
                // The account and its tokens are gone.
                users.remove(userId);
                userTokens.values().removeIf(userId::equals);
                break;
            case "GetCarInfo":
                List<Object> found = new ArrayList<>();
                for (Object entry : (List<Object>) p.getOrDefault("cars", List.of())) {
                    Map<String, Object> car = (Map<String, Object>) ((Map<String, Object>) entry).get("car");
                    Map<String, Object> known = car == null ? null : cars.get(car.get("companyCode") + "/" + car.get("radioNo"));
                    if (known != null) {
                        found.add(Map.of("car", known));
                    }
                }
                if (found.isEmpty()) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                response.put("cars", found);
                break;
            case "GetEmptyCars":
                // The empty cars (put with carStatus 0, on no order) within the radius of currentPoint, of the companies
                // asked for (all when none), nearest first, at most maxCars.
                Map<String, Object> around = (Map<String, Object>) ((Map<String, Object>) p.get("currentPoint")).get("location");
                List<Map<String, Object>> empty = new ArrayList<>();
                for (Map<String, Object> car : cars.values()) {
                    Map<String, Object> at = (Map<String, Object>) ((Map<String, Object>) car.get("carPoint")).get("location");
                    int distance = (int) Math.round(meters((Double) around.get("lat"), (Double) around.get("lon"),
                            (Double) at.get("lat"), (Double) at.get("lon")));
                    List<Object> companies = (List<Object>) p.getOrDefault("companyCodes", List.of());
                    if (((Number) car.get("carStatus")).intValue() == 0 && distance <= ((Number) p.get("radius")).intValue()
                            && (companies.isEmpty() || companies.contains(car.get("companyCode")))) {
                        // When it would reach the point at 500 m a minute (the pace GetPredeterminedRoute times).
                        String arrival = java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                                .plusSeconds((long) Math.ceil(distance * 60 / 500.0))
                                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
                        empty.add(Map.of("companyCode", car.get("companyCode"), "radioNo", car.get("radioNo"),
                                "carPoint", car.get("carPoint"), "distance", distance, "predictedArrivalDate", arrival));
                    }
                }
                empty.sort(java.util.Comparator.comparingInt(car -> (Integer) car.get("distance")));
                response.put("cars", empty.subList(0, Math.min(empty.size(), ((Number) p.get("maxCars")).intValue())));
                break;
            case "GetPredeterminedRoute":
                // The straight way from the departure to the first destination, priced with the tariff put (none: no
                // relevant data), at 500 m a minute; every route type gets the same way.
                Map<String, Object> routeFrom = (Map<String, Object>) ((Map<String, Object>) p.get("departurePoint")).get("location");
                Map<String, Object> routeTo = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>)
                        ((List<Object>) p.get("destinations")).get(0)).get("destinationPoint")).get("location");
                int[] fareTable = tariff;
                if (fareTable == null) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                double lat1 = Math.toRadians((Double) routeFrom.get("lat")), lat2 = Math.toRadians((Double) routeTo.get("lat"));
                double dLon = Math.toRadians((Double) routeTo.get("lon") - (Double) routeFrom.get("lon"));
                int meters = (int) Math.round(6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
                        + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon))));
                int fare = fareTable[0] + fareTable[1] * (int) Math.ceil(meters / 1000.0);
                response.put("routeId", "R" + p.get("routeType") + "-" + nextUserId.incrementAndGet());
                response.put("routePath", Map.of("routes", List.of(Map.of("roadType", "general", "tollFlag", false,
                        "routeName", "", "pointName", "", "coordinates", List.of(routeFrom, routeTo)))));
                response.put("predeterminedFare", fare);
                response.put("additionalFee", Map.of("roadFee", 0));
                response.put("discountInfo", Map.of("distancedDiscountFee", 0,
                        "disabilityDiscount", Map.of("rate", 0, "discountFee", 0)));
                response.put("estimatedFare", fare);
                response.put("routeDistance", meters);
                response.put("requireTime", (int) Math.ceil(meters / 500.0));
                break;
            case "GetAreaInfo":
                // A departure whose address lies in a city of a service area put is served; any other is out of the
                // service area (G00032). A departure sent without its address (a point on the map) has the address
                // reverse_geo knows nearest to its point.
                String departureAddress = (String) p.get("departureAddress");
                if (departureAddress == null || departureAddress.isEmpty()) {
                    Map<String, Object> areaPoint = (Map<String, Object>) ((Map<String, Object>) p.get("departurePoint")).get("location");
                    Map<String, Object> areaAddress = nearestAddress((Double) areaPoint.get("lat"), (Double) areaPoint.get("lon"));
                    departureAddress = areaAddress == null ? "" : String.valueOf(((Map<String, Object>)
                            ((List<Object>) areaAddress.get("address_list")).get(0)).get("address"));
                }
                boolean served = false;
                synchronized (serviceAreas) {
                    for (String[] area : serviceAreas) {
                        for (int i = 2; i < area.length; i++) {
                            served |= departureAddress.contains(area[0] + area[i]);
                        }
                    }
                }
                if (!served) {
                    mtAnswer(exchange, "G00032", null);
                    return;
                }
                break;
            case "SetDestinations":
            case "CancelOrder":
                if (order == null) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                int status = ((Number) order.get("orderStatus")).intValue();
                // Only an order still running (1 INCOMPLETE, 4 RESERVE) takes new destinations or a cancel.
                if (status != 1 && status != 4) {
                    mtAnswer(exchange, "G00020", null);
                    return;
                }
                if (name.equals("CancelOrder")) {
                    order.put("orderStatus", 3);
                    // A car whose cancel the back end charges (isCancelFeeCollect) now has its fee to collect (0 BEFORE).
                    for (Object c : (List<Object>) order.getOrDefault("cars", List.of())) {
                        if (Boolean.TRUE.equals(((Map<String, Object>) c).get("isCancelFeeCollect"))) {
                            ((Map<String, Object>) c).put("collectedCancelFee", 0);
                        }
                    }
                } else {
                    order.put("destinations", answered(p.get("destinations")));
                }
                break;
            case "OrderDispatch":
                // Only a user whose phone number was verified may order (G00071, not registered); with checkExistOrder
                // a running order of the user (1 INCOMPLETE, 4 RESERVE) locks the dispatch (G00121, that order in the
                // payload). Otherwise the order is created as the request carried it, searching (carStatus 1).
                if (!Boolean.TRUE.equals(user.get("phoneNumberStatus"))) {
                    mtAnswer(exchange, "G00071", null);
                    return;
                }
                if (!(p.get("departurePoint") instanceof Map)) {
                    mtAnswer(exchange, "F00092", null);
                    return;
                }
                for (Map<String, Object> o : orders.values()) {
                    int running = ((Number) o.get("orderStatus")).intValue();
                    if (Boolean.TRUE.equals(p.get("checkExistOrder")) && o.get("userId").equals(userId)
                            && (running == 1 || running == 4)) {
                        // The running order's first car and the cancel fee it holds: not billed yet (0 BEFORE) until
                        // the back end bills it, by the order's payment method unless one was chosen for the fee.
                        Map<String, Object> lockedCar = (Map<String, Object>) ((List<Object>) o.getOrDefault("cars",
                                List.of(Map.of()))).get(0);
                        Map<String, Object> locked = new LinkedHashMap<>();
                        locked.put("orderNoWhenLocked", o.get("orderNo"));
                        locked.put("carIndexWhenLocked", lockedCar.getOrDefault("carIndex", 0));
                        locked.put("collectedCancelFee", lockedCar.getOrDefault("collectedCancelFee", 0));
                        locked.put("cancelFeePaymentMethod", lockedCar.getOrDefault("cancelFeePaymentMethod", o.get("desiredPaymentMethod")));
                        locked.put("cancelFee", lockedCar.getOrDefault("cancelFee", 0));
                        locked.put("collectedCancelFeeErrorCode", lockedCar.get("collectedCancelFeeErrorCode"));
                        mtAnswer(exchange, "G00121", locked);
                        return;
                    }
                }
                String orderNo = "N" + nextUserId.incrementAndGet();
                putOrder(userId, orderNo, 1, 1);
                Map<String, Object> placed = orders.get(orderNo);
                String[][] carried = {{"reserveCode", "reserveCode"}, {"reserveDate", "reserveDate"},
                        {"ensureCode", "ensureCode"}, {"fareType", "fareType"}, {"routeId", "routeId"},
                        {"specifiedDepartureAddress", "departureAddress"}, {"departurePoint", "departurePoint"},
                        {"pickupLocation", "pickUpLocation"}, {"pickupIsLandmark", "pickupIsLandmark"},
                        {"destinations", "destinations"}, {"passenger", "passenger"},
                        {"desiredPaymentMethod", "paymentMethod"}, {"zenmedexKaiinId", "zenmedexKaiinId"},
                        {"applePayToken", "applePayToken"}, {"cabKaiinId", "cabKaiinId"},
                        {"businessPaymentId", "businessPaymentId"}, {"useTollRoad", "useTollRoad"},
                        {"useDiscount", "useDiscount"}, {"couponHistoryId", "couponHistoryId"},
                        {"numberCars", "numberCars"}};
                for (String[] key : carried) {
                    placed.put(key[0], p.get(key[1]));
                }
                Map<String, Object> searchCondition = new LinkedHashMap<>();
                searchCondition.put("companyCodes", p.get("companyCodes"));
                searchCondition.put("carTypes", p.get("carTypes"));
                placed.put("searchCondition", searchCondition);
                // One car, searching until the driver's device moves it on (setCarStatus); the order's times are now;
                // with no passenger in the request, the user rides under their own name and phone.
                Map<String, Object> placedCar = new LinkedHashMap<>();
                placedCar.put("carIndex", 0);
                placedCar.put("carStatus", 1);
                placed.put("cars", List.of(placedCar));
                placed.put("orderChecked", false);
                String placedAt = java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
                placed.put("orderDate", placedAt);
                placed.put("updateDate", placedAt);
                placed.put("desiredSettlementType", "");
                placed.put("destinations", answered(p.get("destinations")));
                if (placed.get("passenger") == null) {
                    placed.put("passengerOfUser", Map.of("passengerName", String.valueOf(user.getOrDefault("passengerName", "")),
                            "phoneCountryCode", String.valueOf(user.get("phoneCountryCode")), "tel", String.valueOf(user.get("phoneNumber"))));
                }
                response.put("orderNo", orderNo);
                break;
            case "CheckOrder":
                // The user has seen the finished order (its receipt): it is checked.
                if (order == null) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                order.put("orderChecked", true);
                break;
            case "GetOrderHistory":
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> o : orders.values()) {
                    int orderStatus = ((Number) o.get("orderStatus")).intValue();
                    if (o.get("userId").equals(userId)
                            && (p.get("orderNo") == null || p.get("orderNo").equals(o.get("orderNo")))
                            && (p.get("orderStatusList") == null || ((List<Object>) p.get("orderStatusList")).contains((double) orderStatus))
                            && (p.get("carStatusList") == null || ((List<Object>) p.get("carStatusList")).contains(((Number) o.get("carStatus")).doubleValue()))
                            && (!Boolean.TRUE.equals(p.get("unfinishedOrderOnly")) || orderStatus == 1 || orderStatus == 4)) {
                        Map<String, Object> copy = new LinkedHashMap<>(o);
                        copy.remove("userId");
                        copy.remove("texts");
                        Object ownPassenger = copy.remove("passengerOfUser");
                        if (copy.get("passenger") == null && ownPassenger != null) {
                            copy.put("passenger", ownPassenger);
                        }
                        list.add(copy);
                    }
                }
                // pagingIndex is where the page starts (1 the first order, as the app's offset), of maxCount orders.
                int max = p.get("maxCount") == null ? list.size() : ((Number) p.get("maxCount")).intValue();
                int from = p.get("pagingIndex") == null ? 0 : Math.min(list.size(), Math.max(0, ((Number) p.get("pagingIndex")).intValue() - 1));
                response.put("orders", list.subList(from, Math.min(list.size(), from + max)));
                break;
            case "PaymentCancelFee":
                // The fee of the order's car at carIndex, still to collect (0 BEFORE), is charged to the method the
                // request names, a CAB card only if the user holds it; it is then being collected (1 COLLECTING). A fee
                // already collected answers G00122, one being collected G00123; no fee to collect, G00010.
                Map<String, Object> feeCar = null;
                for (Object c : order == null ? List.of() : (List<Object>) order.getOrDefault("cars", List.of())) {
                    if (p.get("carIndex") != null && ((Number) ((Map<String, Object>) c).get("carIndex")).intValue()
                            == ((Number) p.get("carIndex")).intValue()) {
                        feeCar = (Map<String, Object>) c;
                    }
                }
                Object collected = feeCar == null ? null : feeCar.get("collectedCancelFee");
                boolean heldCab = p.get("cabKaiinId") == null;
                for (Object c : (List<Object>) user.getOrDefault("cards", List.of())) {
                    heldCab |= String.valueOf(p.get("cabKaiinId")).equals(((Map<String, Object>) c).get("cabKaiinId"));
                }
                if (collected instanceof Number && ((Number) collected).intValue() == 2) {
                    mtAnswer(exchange, "G00122", null);
                    return;
                }
                if (collected instanceof Number && ((Number) collected).intValue() == 1) {
                    mtAnswer(exchange, "G00123", null);
                    return;
                }
                if (!(collected instanceof Number) || !heldCab) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                feeCar.put("collectedCancelFee", 1);
                feeCar.put("cancelFeePaymentMethod", p.get("paymentMethod"));
                feeCar.put("cancelFeeCabKaiinId", p.get("cabKaiinId"));
                break;
            case "PaymentQR":
                // The QR code on a car's device carries the device's id (imei, as the car assigned to the order carries
                // it): the car's running order (1 INCOMPLETE) is paid with the method the request names, a CAB card only
                // if the user holds it, and the car records it (actualPaymentMethod). No such car: G00010.
                Map<String, Object> qrCar = null;
                for (Map<String, Object> o : orders.values()) {
                    for (Object c : (List<Object>) o.getOrDefault("cars", List.of())) {
                        if (((Number) o.get("orderStatus")).intValue() == 1 && p.get("imei") != null
                                && p.get("imei").equals(((Map<String, Object>) c).get("imei"))) {
                            qrCar = (Map<String, Object>) c;
                            response.put("orderNo", o.get("orderNo"));
                        }
                    }
                }
                boolean heldQrCab = p.get("cabKaiinId") == null;
                for (Object c : (List<Object>) user.getOrDefault("cards", List.of())) {
                    heldQrCab |= String.valueOf(p.get("cabKaiinId")).equals(((Map<String, Object>) c).get("cabKaiinId"));
                }
                if (qrCar == null || !heldQrCab || !(p.get("paymentMethod") instanceof Number)) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                qrCar.put("actualPaymentMethod", ((Number) p.get("paymentMethod")).intValue());
                qrCar.put("qrCabKaiinId", p.get("cabKaiinId"));
                break;
            case "GetZenmedexURL":
                // The card gateway (the app's zenmedexApiBaseUrl, this server's /zenmedex/) and a token for its script.
                String gatewayToken = UUID.randomUUID().toString();
                zenmedexTokens.add(gatewayToken);
                response.put("url", base(exchange) + "zenmedex/");
                response.put("merchantId", "standin-merchant");
                response.put("token", gatewayToken);
                break;
            case "AddCreditCardBy3DSecure":
                // A card the gateway decided is registered once its 3-D Secure page is passed (zenmedex/memadd).
                Map<String, String> decided = zenmedexDecided.remove(String.valueOf(p.get("zenmedexToken")));
                if (decided == null) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                String memadd = UUID.randomUUID().toString();
                zenmedexPending.put(memadd, Map.of("userId", userId, "card", decided,
                        "description", String.valueOf(p.getOrDefault("description", ""))));
                response.put("postURL", base(exchange) + "zenmedex/memadd");
                response.put("merchantId", "standin-merchant");
                response.put("parametersOf4memadd", memadd);
                break;
            case "GetCreditCard":
                response.put("creditCards", new ArrayList<>((List<Object>) user.getOrDefault("cards", List.of())));
                break;
            case "AddCabCard":
                String cabCardNo = String.valueOf(p.get("cabCardNo"));
                if (cabCardNo.length() < 4 || p.get("cardPass") == null || p.get("cardExp") == null) {
                    mtAnswer(exchange, "F00092", null);
                    return;
                }
                // The card as GetCreditCard lists it: a CAB member id of this server's own, the number masked.
                Map<String, Object> cabCard = new LinkedHashMap<>();
                cabCard.put("cabKaiinId", "CAB" + nextUserId.incrementAndGet());
                cabCard.put("cardBrand", "");
                cabCard.put("maskedCardNo", "*".repeat(cabCardNo.length() - 4) + cabCardNo.substring(cabCardNo.length() - 4));
                cabCard.put("cardExp", p.get("cardExp"));
                cabCard.put("description", p.get("description"));
                cabCard.put("updateDate", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
                cabCard.put("premiumServiceSettlementTarget", false);
                List<Object> userCards = new ArrayList<>((List<Object>) user.getOrDefault("cards", List.of()));
                userCards.add(cabCard);
                user.put("cards", userCards);
                response.putAll(cabCard);
                response.remove("premiumServiceSettlementTarget");
                response.put("zenmedexResponseCode", "OK"); // the card was registered
                break;
            case "AuthorizeCabCard":
                // Only a CAB card this user registered here is authorized.
                boolean registered = false;
                for (Object c : (List<Object>) user.getOrDefault("cards", List.of())) {
                    registered |= String.valueOf(p.get("cabKaiinId")).equals(((Map<String, Object>) c).get("cabKaiinId"));
                }
                if (!registered) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                break;
            case "DeleteCabCard":
            case "DeleteCreditCard":
                // Removes the user's card of that member id; a card this user doesn't hold is refused.
                String idKey = name.equals("DeleteCabCard") ? "cabKaiinId" : "zenmedexKaiinId";
                List<Object> heldCards = new ArrayList<>((List<Object>) user.getOrDefault("cards", List.of()));
                if (p.get(idKey) == null || !heldCards.removeIf(c -> p.get(idKey).equals(((Map<String, Object>) c).get(idKey)))) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                user.put("cards", heldCards);
                break;
            case "GetFavoriteLocation":
                response.put("locations", new ArrayList<>((List<Object>) user.getOrDefault("favoriteLocations", List.of())));
                break;
            case "AddFavoriteLocation":
            case "UpdateFavoriteLocation":
            case "DeleteFavoriteLocation":
                // The user's favourite places: one added gets the next location id and index; an update replaces the
                // places of the ids it carries, a delete removes them.
                List<Map<String, Object>> favorites = (List<Map<String, Object>>) user.computeIfAbsent("favoriteLocations",
                        k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
                if (name.equals("AddFavoriteLocation")) {
                    Map<String, Object> favorite = new LinkedHashMap<>();
                    favorite.put("index", favorites.size());
                    favorite.put("locationId", nextUserId.incrementAndGet());
                    for (String key : new String[] {"kind", "name", "address", "pickupLocation", "favoritePoint"}) {
                        favorite.put(key, p.get(key));
                    }
                    favorites.add(favorite);
                    response.put("locationId", favorite.get("locationId"));
                    break;
                }
                for (Object entry : (List<Object>) p.getOrDefault("locations", List.of())) {
                    Object id = entry instanceof Map ? ((Map<?, ?>) entry).get("locationId") : entry;
                    int at = -1;
                    for (int i = 0; i < favorites.size(); i++) {
                        if (((Number) favorites.get(i).get("locationId")).longValue() == ((Number) id).longValue()) {
                            at = i;
                        }
                    }
                    if (at < 0) {
                        mtAnswer(exchange, "G00010", null);
                        return;
                    } else if (name.equals("DeleteFavoriteLocation")) {
                        favorites.remove(at);
                    } else {
                        Map<String, Object> favorite = new LinkedHashMap<>((Map<String, Object>) entry);
                        favorite.put("locationId", favorites.get(at).get("locationId"));
                        favorites.set(at, favorite);
                    }
                }
                break;
            case "SetUserPreference":
            case "GetUserPreference":
                // The user's preferences by key; a key never set answers G00010 (no relevant data), which the
                // default-payment and default-mode readers take as nothing stored yet.
                if (p.get("key") == null) {
                    mtAnswer(exchange, "F00092", null);
                    return;
                }
                Map<String, Object> preferences = (Map<String, Object>) user.computeIfAbsent("preferences",
                        k -> new ConcurrentHashMap<String, Object>());
                if (name.equals("SetUserPreference")) {
                    if (p.get("value") == null) {
                        preferences.remove(String.valueOf(p.get("key")));
                    } else {
                        preferences.put(String.valueOf(p.get("key")), p.get("value"));
                    }
                } else if (!preferences.containsKey(String.valueOf(p.get("key")))) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                } else {
                    response.put("value", preferences.get(String.valueOf(p.get("key"))));
                }
                break;
            case "GetCompanyList":
                response.put("companies", List.copyOf(companies));
                break;
            case "GetMessageList":
                response.put("messages", new ArrayList<>(messageTemplates));
                break;
            case "SendTextToDriver":
            case "GetTextHistory":
                // The texts between the user and the driver of an order of this user, in the order they were sent.
                if (order == null) {
                    mtAnswer(exchange, "G00010", null);
                    return;
                }
                List<Object> texts = (List<Object>) order.computeIfAbsent("texts",
                        k -> Collections.synchronizedList(new ArrayList<>()));
                if (name.equals("GetTextHistory")) {
                    response.put("messages", new ArrayList<>(texts));
                    break;
                }
                // Only an order still running (1 INCOMPLETE, 4 RESERVE) takes a message to its driver.
                int running = ((Number) order.get("orderStatus")).intValue();
                if (running != 1 && running != 4) {
                    mtAnswer(exchange, "G00020", null);
                    return;
                }
                Map<String, Object> text = new LinkedHashMap<>();
                text.put("fromCode", 1);
                text.put("sendDate", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
                text.put("companyCode", p.get("companyCode"));
                text.put("radioNo", p.get("radioNo"));
                text.put("messageId", p.get("messageId"));
                text.put("messageText", p.get("messageText"));
                text.put("parameters", p.getOrDefault("parameters", List.of()));
                texts.add(text);
                break;
            case "GetUserTotalDistance":
                // The metres the user rode: from each car's actual departure point to its actual destination point.
                double total = 0;
                for (Map<String, Object> o : ordersOf(userId)) {
                    for (Object c : (List<Object>) o.getOrDefault("cars", List.of())) {
                        Map<String, Object> rideFrom = (Map<String, Object>) ((Map<String, Object>) c).get("actualDeparturePoint");
                        Map<String, Object> rideTo = (Map<String, Object>) ((Map<String, Object>) c).get("actualDestinationPoint");
                        if (rideFrom != null && rideTo != null) {
                            Map<String, Object> a = (Map<String, Object>) rideFrom.get("location");
                            Map<String, Object> b = (Map<String, Object>) rideTo.get("location");
                            total += meters(((Number) a.get("lat")).doubleValue(), ((Number) a.get("lon")).doubleValue(),
                                    ((Number) b.get("lat")).doubleValue(), ((Number) b.get("lon")).doubleValue());
                        }
                    }
                }
                response.put("totalDistance", (int) Math.round(total));
                break;
            case "GetPushMessage":
                // The user's pushes not handed out yet.
                List<Object> pushes = (List<Object>) user.getOrDefault("pushMessages", new ArrayList<>());
                synchronized (pushes) {
                    response.put("pushMessages", new ArrayList<>(pushes));
                    pushes.clear();
                }
                break;
            default:
                send(exchange, 404, "{}");
                return;
        }
        mtAnswer(exchange, null, response);
    }

    // The ride programme's credentials (soldario API). decrypt_key gives a caller that names its client_token the key
    // to the client secret that the build put, encrypted, into the app (build/resources.sh writes both);
    // auth_token issues an auth token and its secret to a user whose Authorization is signed with a user token this
    // server issued. The soldario API then takes that auth token (isIssued).
    /** This server's base URL as the request reached it (scheme, the Host header, "/"). */
    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    // The card gateway (zenmedexApiBaseUrl) as the app and its 3-D Secure page call it: the script that carries an
    // encrypted value for a GetZenmedexURL token, the token page for that value, the decide page that takes the card
    // with both tokens and answers a decide token, and the 3-D Secure page (AddCreditCardBy3DSecure's postURL), which
    // registers the card with the user and sends the browser on to the app's redirect page (the Pb resource,
    // zenmedex/memadd-done/) with the new member id, or refuses (403) a card whose issuer refuses its holder.
    @SuppressWarnings("unchecked")
    private void zenmedex(HttpExchange exchange, String name) throws IOException {
        Map<String, String> q = query(exchange);
        Map<String, String> f = exchange.getRequestMethod().equals("POST") ? form(exchange) : Map.of();
        String html;
        switch (name) {
            case "CdGetJavaScript.do":
                if (!zenmedexTokens.contains(q.getOrDefault("k_TokenNinsyoCode", ""))) {
                    send(exchange, 403, "text/javascript", new byte[0]);
                    return;
                }
                String value = (UUID.randomUUID().toString() + UUID.randomUUID() + UUID.randomUUID() + UUID.randomUUID())
                        .replace("-", "").substring(0, 120);
                zenmedexEncryptValues.add(value);
                html = "var k = {encValue1:'" + value + "'};";
                break;
            case "SSTN015ReferStart.do":
                if (!zenmedexEncryptValues.contains(q.getOrDefault("EncryptValue", ""))) {
                    send(exchange, 403, "text/html", new byte[0]);
                    return;
                }
                String struts = UUID.randomUUID().toString();
                String page = UUID.randomUUID().toString();
                zenmedexStrutsTokens.add(struts);
                zenmedexPageTokens.add(page);
                html = "<html><body><form><input type=\"hidden\" name=\"strutsToken\" value=\"" + struts + "\">"
                        + "<input type=\"hidden\" name=\"jp.spsv.springsupport.message.TOKEN\" value=\"" + page
                        + "\"></form></body></html>";
                break;
            case "SSTN015Decide.do":
                String cardNo = f.getOrDefault("k_cardNo", "");
                if (!zenmedexTokens.contains(f.getOrDefault("k_tokenNinsyoCode", ""))
                        || !zenmedexStrutsTokens.remove(f.getOrDefault("strutsToken", ""))
                        || !zenmedexPageTokens.remove(f.getOrDefault("jp.spsv.springsupport.message.TOKEN", ""))
                        || cardNo.length() < 12 || f.getOrDefault("k_secCd", "").isEmpty()) {
                    html = "<html><body>error</body></html>"; // no token: the app's decide token is empty
                    break;
                }
                String decideToken = UUID.randomUUID().toString();
                zenmedexDecided.put(decideToken, Map.of("cardNo", cardNo,
                        "cardExp", f.getOrDefault("k_cardExpYear", "") + f.getOrDefault("k_cardExpMonth", "")));
                html = "<html><body><input type=\"hidden\" id=\"token\" value=\"" + decideToken + "\"></body></html>";
                break;
            case "memadd":
                Map<String, Object> pending = zenmedexPending.remove(f.getOrDefault("EncryptValue", ""));
                if (pending == null || threeDSecureRefused.contains(((Map<String, String>) pending.get("card")).get("cardNo"))) {
                    send(exchange, 403, "text/html", new byte[0]);
                    return;
                }
                Map<String, String> card = (Map<String, String>) pending.get("card");
                String number = card.get("cardNo");
                Map<String, Object> creditCard = new LinkedHashMap<>();
                creditCard.put("zenmedexKaiinId", "ZM" + nextUserId.incrementAndGet());
                creditCard.put("cardBrand", number.startsWith("4") ? "VISA" : "");
                creditCard.put("maskedCardNo", "*".repeat(number.length() - 4) + number.substring(number.length() - 4));
                creditCard.put("cardExp", card.get("cardExp"));
                creditCard.put("description", pending.get("description"));
                creditCard.put("updateDate", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
                creditCard.put("premiumServiceSettlementTarget", false);
                Map<String, Object> owner = users.get((String) pending.get("userId"));
                List<Object> ownerCards = new ArrayList<>((List<Object>) owner.getOrDefault("cards", List.of()));
                ownerCards.add(creditCard);
                owner.put("cards", ownerCards);
                exchange.getResponseHeaders().add("Location", base(exchange) + "zenmedex/memadd-done/?success=true&zenmeDexKaiinId="
                        + creditCard.get("zenmedexKaiinId"));
                send(exchange, 302, "text/html", new byte[0]);
                return;
            default:
                send(exchange, 404, "{}");
                return;
        }
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The card's issuer refuses its holder: the 3-D Secure page answers the card's form 403 and registers nothing. */
    public void refuseThreeDSecure(String cardNo) {
        threeDSecureRefused.add(cardNo);
    }

    private void rideProgram(HttpExchange exchange, String name) throws IOException {
        if (name.equals("decrypt_key")) {
            String clientToken = exchange.getRequestHeaders().getFirst("client_token");
            if (clientToken == null || clientToken.isEmpty() || DECRYPT_KEY == null) {
                send(exchange, 401, "{}");
            } else {
                send(exchange, 200, JSON.toJson(Map.of("decrypt_key", DECRYPT_KEY)));
            }
            return;
        }
        Map<String, String> auth = authHeader(exchange.getRequestHeaders().getFirst("Authorization"));
        String base = auth.get("auth_client_token") + "&" + auth.get("auth_nonce");
        for (String userToken : userTokens.keySet()) {
            if (signature(userToken, base).equals(auth.get("auth_signature"))) {
                String authToken = UUID.randomUUID().toString();
                issuedTokens.add(authToken);
                send(exchange, 200, JSON.toJson(Map.of("auth_token", authToken,
                        "auth_token_secret", UUID.randomUUID().toString())));
                return;
            }
        }
        send(exchange, 401, "{}");
    }

    /** The parts of a signed Authorization ("auth_client_token=..,auth_nonce=..,[auth_token=..,]auth_signature=.."). */
    private static Map<String, String> authHeader(String authorization) {
        Map<String, String> parts = new LinkedHashMap<>();
        for (String part : String.valueOf(authorization).split(",")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                parts.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        return parts;
    }

    /** The signature a signed Authorization carries: HMAC-SHA256 under the key, Base64, percent-encoded. */
    private static String signature(String key, String base) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(
                    java.net.URLEncoder.encode(key, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(
                    mac.doFinal(base.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8).replace("+", "%20");
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // The key to the ride programme's client secret, as build/resources.sh wrote it beside this class.
    private static final String DECRYPT_KEY = rideProgramKey();

    private static String rideProgramKey() {
        try (java.io.InputStream in = BackEndStandIn.class.getResourceAsStream("ride_program.properties")) {
            java.util.Properties properties = new java.util.Properties();
            if (in != null) {
                properties.load(in);
            }
            return properties.getProperty("decrypt_key");
        } catch (IOException e) {
            return null;
        }
    }

    // Mirairo: GET v1/user?appKey, the Mirairo account linked to an app key (DELETE unlinks it, as the account's deletion
    // asks); errors come as {"statusCode", "type", "message"} (MirairoResponse, MirairoError): an app key this server
    // never issued is ErrBadRequest, one with no linked account ErrNotFound.
    private void mirairoUser(HttpExchange exchange) throws IOException {
        String appKey = query(exchange).get("appKey");
        if (appKey == null || !appKeys.contains(appKey)) {
            send(exchange, 400, "{\"statusCode\":400,\"type\":\"ErrBadRequest\",\"message\":\"\"}");
        } else if (exchange.getRequestMethod().equals("DELETE") ? !mirairoUsers.remove(appKey) : !mirairoUsers.contains(appKey)) {
            send(exchange, 404, "{\"statusCode\":404,\"type\":\"ErrNotFound\",\"message\":\"\"}");
        } else {
            send(exchange, 200, "{\"statusCode\":200,\"type\":null,\"message\":null}");
        }
    }

    // A request's destinations (index, destinationAddress, destinationPoint, isLandmark) as the back end answers them:
    // the address the user specified under specifiedDestinationAddress, as the departure's under specifiedDepartureAddress.
    @SuppressWarnings("unchecked")
    private static List<Object> answered(Object destinations) {
        List<Object> answered = new ArrayList<>();
        for (Object given : destinations == null ? List.of() : (List<Object>) destinations) {
            Map<String, Object> destination = new LinkedHashMap<>((Map<String, Object>) given);
            destination.put("specifiedDestinationAddress", destination.remove("destinationAddress"));
            answered.add(destination);
        }
        return answered;
    }

    private void mtAnswer(HttpExchange exchange, String errorCode, Object response) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("success", errorCode == null);
        envelope.put("errorCode", errorCode);
        envelope.put("errorMessage", "");
        envelope.put("response", response);
        send(exchange, 200, JSON.toJson(envelope));
    }

    // Business: GET corporation/app-users/accounts?app_key, with a user's token: the business accounts the user
    // attached, as {"accounts": [...]}; errors come as {"error"}.
    @SuppressWarnings("unchecked")
    private void businessAccounts(HttpExchange exchange) throws IOException {
        String userId = userTokens.get(bearer(exchange));
        if (userId == null || !users.containsKey(userId)) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
        } else if (!appKeys.contains(query(exchange).get("app_key"))) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        } else {
            send(exchange, 200, JSON.toJson(Map.of("accounts",
                    new ArrayList<>((List<Object>) users.get(userId).getOrDefault("businessAccounts", List.of())))));
        }
    }

    // Business: POST corporation/app-users/accounts/attach {account_token, app_key}, with a user's token: the office
    // account the token was issued for (putBusinessAccountToken) joins the user's accounts, once, and is answered as
    // {account_id, group_name, billing_payment_id}; a token never issued answers {"error"}.
    @SuppressWarnings("unchecked")
    private void businessAttach(HttpExchange exchange) throws IOException {
        String userId = userTokens.get(bearer(exchange));
        Object body = parse(exchange);
        if (userId == null || !users.containsKey(userId)) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
        } else if (!(body instanceof Map) || !appKeys.contains(((Map<?, ?>) body).get("app_key"))) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        } else if (!businessAccountTokens.containsKey(String.valueOf(((Map<?, ?>) body).get("account_token")))) {
            send(exchange, 400, "{\"error\":\"W_SBZ_CRP_0001\"}");
        } else {
            Map<String, Object> account = businessAccountTokens.get(String.valueOf(((Map<?, ?>) body).get("account_token")));
            Map<String, Object> user = users.get(userId);
            List<Object> accounts = new ArrayList<>((List<Object>) user.getOrDefault("businessAccounts", List.of()));
            if (!accounts.contains(account)) {
                accounts.add(account);
            }
            user.put("businessAccounts", accounts);
            send(exchange, 200, JSON.toJson(Map.of("account_id", account.get("account_id"),
                    "group_name", account.get("group_name"), "billing_payment_id", account.get("billing_payment_id"))));
        }
    }

    private final Map<String, Map<String, Object>> businessAccountTokens = new ConcurrentHashMap<>();

    /** A token an office of this name issues to invite its staff (what its administrator would hand out); its account
     * bills the office and is no premium-service settlement target. */
    public void putBusinessAccountToken(String token, String groupName) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("account_id", "A" + nextUserId.incrementAndGet());
        account.put("group_name", groupName);
        account.put("billing_payment_id", "B" + nextUserId.incrementAndGet());
        account.put("premium_service_settlement_target", false);
        businessAccountTokens.put(token, account);
    }

    // Expense: GET service?appKey, POST/DELETE service/{serviceId}, GET receipt?appKey&orderNo, with a user's token;
    // errors come as {"statusCode", "type", "message"} (ExpenseAPIResponse, ExpenseError).
    @SuppressWarnings("unchecked")
    private void expense(HttpExchange exchange, String path) throws IOException {
        String userId = userTokens.get(bearer(exchange));
        if (userId == null) {
            send(exchange, 401, "{\"statusCode\":401,\"type\":\"ErrInvalidToken\",\"message\":\"\"}");
            return;
        }
        Map<String, String> query = query(exchange);
        String method = exchange.getRequestMethod();
        Object body = method.equals("POST") ? parse(exchange) : null;
        String appKey = body instanceof Map ? String.valueOf(((Map<?, ?>) body).get("appKey")) : query.get("appKey");
        if (appKey == null || !appKeys.contains(appKey) || (method.equals("POST")
                && !(body instanceof Map && ((Map<?, ?>) body).get("config") instanceof Map))) {
            send(exchange, 400, "{\"statusCode\":400,\"type\":\"ErrBadRequest\",\"message\":\"\"}");
            return;
        }
        Map<String, Object> linked = expenseServices.computeIfAbsent(appKey, k -> new ConcurrentHashMap<>());
        if (path.equals("service") && method.equals("GET")) {
            List<Object> list = new ArrayList<>();
            linked.forEach((id, config) -> list.add(Map.of("serviceId", id, "error", "", "config", config)));
            send(exchange, 200, JSON.toJson(list));
        } else if (path.startsWith("service/") && method.equals("POST")) {
            Map<String, Object> config = new LinkedHashMap<>((Map<String, Object>) ((Map<?, ?>) body).get("config"));
            config.remove("lang");
            linked.put(path.substring("service/".length()), config);
            send(exchange, 200, "{\"statusCode\":200}");
        } else if (path.startsWith("service/") && method.equals("DELETE")) {
            boolean removed = linked.remove(path.substring("service/".length())) != null;
            send(exchange, removed ? 200 : 404, removed ? "{\"statusCode\":200}"
                    : "{\"statusCode\":404,\"type\":\"ErrNotFound\",\"message\":\"\"}");
        } else if (path.equals("receipt") && method.equals("GET")) {
            // Each order's receipt went to every linked service if the order is the user's and finished (2 COMPLETE).
            List<Object> list = new ArrayList<>();
            for (String orderNo : String.valueOf(query.get("orderNo")).split(",")) {
                Map<String, Object> order = orders.get(orderNo);
                boolean sent = order != null && order.get("userId").equals(userId)
                        && ((Number) order.get("orderStatus")).intValue() == 2;
                List<Object> status = new ArrayList<>();
                linked.keySet().forEach(id -> status.add(Map.of("serviceId", id, "result", sent ? "success" : "error")));
                list.add(Map.of("orderNo", orderNo, "status", status));
            }
            send(exchange, 200, JSON.toJson(list));
        } else {
            send(exchange, 404, "{}");
        }
    }

    // The help desk proxy (x-api-key header): zendesk tickets and uploads, and the static map of a ride.
    private void helpProxy(HttpExchange exchange, String path) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("x-api-key");
        if (key == null || key.isEmpty()) {
            send(exchange, 403, "{}");
            return;
        }
        String method = exchange.getRequestMethod();
        if (path.equals("zendesk/support/ticket") && method.equals("POST")) {
            Object ticket = parse(exchange);
            tickets.add(ticket);
            send(exchange, ticket == null ? 400 : 201, ticket == null ? "{}" : "{\"id\":\"" + tickets.size() + "\"}");
        } else if (path.equals("zendesk/uploads") && method.equals("POST")) {
            String token = UUID.randomUUID().toString();
            uploads.add(token);
            send(exchange, 201, "{\"token\":\"" + token + "\",\"expires_at\":\"\"}");
        } else if (path.startsWith("zendesk/uploads/") && method.equals("DELETE")) {
            send(exchange, uploads.remove(path.substring("zendesk/uploads/".length())) ? 204 : 404, "");
        } else if (path.equals("googlemaps/staticmap") && method.equals("GET")) {
            // A blank map image of the asked size ("WxH").
            String[] size = String.valueOf(query(exchange).getOrDefault("size", "1x1")).split("x");
            BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                    BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else {
            send(exchange, 404, "{}");
        }
    }

    /** A friend-referral code of the signed-in user, as the soldario API's friend_code_list reports it. */
    public void putFriendCode(String code, int referrerTotalPrice, int refereeTotalPrice, String expireDatetime,
            String expireStatus) {
        Map<String, Object> friendCode = new LinkedHashMap<>();
        friendCode.put("friend_code_id", friendCodes.size() + 1);
        friendCode.put("code", code);
        friendCode.put("referrer_total_price", referrerTotalPrice);
        friendCode.put("referee_total_price", refereeTotalPrice);
        friendCode.put("expire_datetime", expireDatetime);
        friendCode.put("expire_status", expireStatus);
        friendCodes.add(friendCode);
    }

    // rate_driver (order_no, rating): the rider's rating of the driver is kept on that order; an order the back end
    // doesn't hold is not found.
    private void rateDriver(HttpExchange exchange) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        Map<String, String> f = form(exchange);
        Map<String, Object> order = orders.get(f.getOrDefault("order_no", ""));
        if (order == null) {
            send(exchange, 404, "{}");
            return;
        }
        order.put("rating", Double.parseDouble(f.get("rating")));
        send(exchange, 200, "{}");
    }

    // rating_list_by_order_no (query order_no_list[], repeated): the ratings rate_driver put on the named orders.
    private void ratingList(HttpExchange exchange) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        List<Object> ratings = new ArrayList<>();
        for (String orderNo : queryAll(exchange, "order_no_list[]")) {
            Map<String, Object> order = orders.get(orderNo);
            if (order != null && order.get("rating") != null) {
                ratings.add(Map.of("order_no", orderNo, "rating", order.get("rating")));
            }
        }
        send(exchange, 200, JSON.toJson(Map.of("rating_list", ratings)));
    }

    // update_user_language (form language, "ja" or "en"): the language user_launch_config then reports.
    private void updateUserLanguage(HttpExchange exchange) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        String language = form(exchange).get("language");
        if (!"ja".equals(language) && !"en".equals(language)) {
            send(exchange, 400, "{}");
            return;
        }
        userLanguage = language;
        send(exchange, 200, "{}");
    }

    // The subscription plans on offer, in the order they were put, and the user's subscription payments, newest first.
    // No plan is joined on this server: the join is billed, and billing answers unpaid (a failed payment is recorded
    // and the join refused), so the user holds no subscription and every plan with trial months may still be tried.
    private final List<Map<String, Object>> subscriptionPlans = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> subscriptionPayments = Collections.synchronizedList(new ArrayList<>());
    // The card processor's decline that billing records on the failed payment.
    public volatile String billingDeclineCode = "G00043";

    /** A plan on offer (type "premium_medium", ...) whose pages (for members, on trial, to pay) lie under pageUrl. */
    public void putSubscription(long id, String type, String pageUrl, int trialMonth, int price) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("subscription_id", id);
        plan.put("type", type);
        plan.put("free_detail_url", pageUrl + "/free");
        plan.put("pay_detail_url", pageUrl + "/pay");
        plan.put("detail_url", pageUrl + "/detail");
        plan.put("image_url", "");
        plan.put("trial_month", trialMonth);
        plan.put("price", price);
        subscriptionPlans.add(plan);
    }

    // subscription_list, user_subscription_list, subscription_trial_status_list, subscription_payment_list
    // (paging_index, paging_count), join_subscription (payment_type, subscription_id: billed, answered unpaid, E00041).
    private void subscriptions(HttpExchange exchange, String path) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        List<Map<String, Object>> plans;
        synchronized (subscriptionPlans) {
            plans = new ArrayList<>(subscriptionPlans);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (path.equals("subscription_list")) {
            answer.put("subscription_list", plans);
        } else if (path.equals("user_subscription_list")) {
            answer.put("user_subscription_list", List.of());
        } else if (path.equals("subscription_trial_status_list")) {
            List<Object> statuses = new ArrayList<>();
            for (Map<String, Object> plan : plans) {
                statuses.add(Map.of("subscription_id", plan.get("subscription_id"), "enable", (Integer) plan.get("trial_month") > 0));
            }
            answer.put("subscription_trial_status_list", statuses);
        } else if (path.equals("join_subscription")) {
            Map<String, String> f = form(exchange);
            Map<String, Object> plan = null;
            for (Map<String, Object> p : plans) {
                if (String.valueOf(p.get("subscription_id")).equals(f.get("subscription_id"))) {
                    plan = p;
                }
            }
            if (plan == null) {
                send(exchange, 404, "{}");
                return;
            }
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("payment_no", String.format("S%08d", subscriptionPayments.size() + 1));
            payment.put("subscription_id", plan.get("subscription_id"));
            payment.put("type", "user_failure");
            payment.put("fee", plan.get("price"));
            payment.put("payment_type", f.get("payment_type"));
            payment.put("payment_datetime", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX")));
            payment.put("error_code", billingDeclineCode);
            subscriptionPayments.add(0, payment);
            send(exchange, 400, "{\"error_code\":\"E00041\"}");
            return;
        } else {
            Map<String, String> q = query(exchange);
            int count = Integer.parseInt(q.getOrDefault("paging_count", "10"));
            int from = Math.min(subscriptionPayments.size(), Integer.parseInt(q.getOrDefault("paging_index", "0")) * count);
            synchronized (subscriptionPayments) {
                answer.put("total_count", subscriptionPayments.size());
                answer.put("subscription_payment_list", new ArrayList<>(subscriptionPayments.subList(from,
                        Math.min(subscriptionPayments.size(), from + count))));
            }
        }
        send(exchange, 200, JSON.toJson(answer));
    }

    // friend_code_list?paging_index&paging_count: one page (zero-based) of the user's codes and how many there are.
    private void friendCodeList(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        int count = Integer.parseInt(query.get("paging_count"));
        int from = Math.min(Integer.parseInt(query.get("paging_index")) * count, friendCodes.size());
        List<Object> page = new ArrayList<>(friendCodes.subList(from, Math.min(from + count, friendCodes.size())));
        send(exchange, 200, JSON.toJson(Map.of("total_count", friendCodes.size(), "friend_code_list", page)));
    }

    // The ride programme's tickets and won prizes of the user (soldario API), in the order they were put.
    private final List<Map<String, Object>> rideTickets = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> prizeHistories = Collections.synchronizedList(new ArrayList<>());

    /** A ride-programme ticket (description in Japanese and English), as ticket_history reports it. */
    public void putRideTicket(String descriptionJa, String descriptionEn, String obtainDatetime, String expireDatetime,
            String status) {
        rideTickets.add(Map.of("ticket_history_id", rideTickets.size() + 1, "description_list",
                List.of(Map.of("description", descriptionJa, "language", "ja"),
                        Map.of("description", descriptionEn, "language", "en")),
                "obtain_datetime", obtainDatetime, "expire_datetime", expireDatetime, "status", status));
    }

    /** A prize the user won (name in Japanese and English), as prize_history reports it. */
    public void putPrizeHistory(int prizeId, String nameJa, String nameEn, String obtainDatetime,
            String exchangeExpireDatetime, String status) {
        prizeHistories.add(Map.of("prize_id", prizeId, "prize_history_id", prizeHistories.size() + 1,
                "obtain_datetime", obtainDatetime, "exchange_expire_datetime", exchangeExpireDatetime, "status", status,
                "prize", Map.of("prize_id", prizeId, "name_list", List.of(Map.of("name", nameJa, "language", "ja"),
                        Map.of("name", nameEn, "language", "en")))));
    }

    // ticket_history?paging_index&paging_count&status (empty: every status) and prize_history?paging_index&paging_count:
    // one page (zero-based) of the tickets or won prizes and how many there are.
    private void rideProgramHistory(HttpExchange exchange, String endpoint) throws IOException {
        Map<String, String> query = query(exchange);
        List<Map<String, Object>> all = new ArrayList<>();
        String status = query.getOrDefault("status", "");
        synchronized (endpoint.equals("ticket_history") ? rideTickets : prizeHistories) {
            for (Map<String, Object> item : endpoint.equals("ticket_history") ? rideTickets : prizeHistories) {
                if (status.isEmpty() || status.equals(item.get("status"))) {
                    all.add(item);
                }
            }
        }
        int count = Integer.parseInt(query.get("paging_count"));
        int from = Math.min(Integer.parseInt(query.get("paging_index")) * count, all.size());
        List<Object> page = new ArrayList<>(all.subList(from, Math.min(from + count, all.size())));
        send(exchange, 200, JSON.toJson(Map.of("total_count", all.size(),
                endpoint.equals("ticket_history") ? "ticket_list" : "prize_history_list", page)));
    }

    // The addresses the soldario API's reverse_geo knows, each at its position ({"lat", "lon", "address_list"}).
    private final List<Map<String, Object>> addresses = Collections.synchronizedList(new ArrayList<>());

    /** The address at a position, in Japanese and English, as reverse_geo reports it. */
    public void putAddress(double lat, double lon, String addressJa, String addressEn) {
        addresses.add(Map.of("lat", lat, "lon", lon, "address_list", List.of(Map.of("address", addressJa, "language", "ja"),
                Map.of("address", addressEn, "language", "en"))));
    }

    // reverse_geo (form lat, lon): the address put at the position nearest to the given one; with none put, 404.
    private void reverseGeo(HttpExchange exchange) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        Map<String, String> form = form(exchange);
        Map<String, Object> nearest = nearestAddress(Double.parseDouble(form.get("lat")), Double.parseDouble(form.get("lon")));
        if (nearest == null) {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, JSON.toJson(Map.of("address_list", nearest.get("address_list"))));
    }

    // The address put at the position nearest to the given one, or null with none put.
    private Map<String, Object> nearestAddress(double lat, double lon) {
        Map<String, Object> nearest = null;
        synchronized (addresses) {
            for (Map<String, Object> address : addresses) {
                if (nearest == null || meters(lat, lon, (Double) address.get("lat"), (Double) address.get("lon"))
                        < meters(lat, lon, (Double) nearest.get("lat"), (Double) nearest.get("lon"))) {
                    nearest = address;
                }
            }
        }
        return nearest;
    }

    /** A coupon the user holds, as coupon_history_list reports it (status "unused", "using" or "used"). */
    public void putCoupon(String title, String discountType, int price, String expireDatetime, String status) {
        coupons.add(coupon(title, discountType, price, expireDatetime, status));
    }

    /** A coupon code the user may register once, for a coupon of this title, type, price and expiry. */
    public void putCouponCode(String code, String title, String discountType, int price, String expireDatetime) {
        couponCodes.put(code.toUpperCase(java.util.Locale.ROOT), coupon(title, discountType, price, expireDatetime, "unused"));
    }

    private Map<String, Object> coupon(String title, String discountType, int price, String expireDatetime,
            String status) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("coupon_history_id", nextUserId.incrementAndGet());
        coupon.put("discount_type", discountType);
        coupon.put("expire_datetime", expireDatetime);
        coupon.put("status", status);
        coupon.put("price", price);
        coupon.put("title_list", List.of(Map.of("title", title, "language", "ja"), Map.of("title", title, "language", "en")));
        coupon.put("description_list", List.of(Map.of("description", title, "language", "ja"),
                Map.of("description", title, "language", "en")));
        return coupon;
    }

    // coupon_history_list?status_list[]..&discount_type: the user's coupons in three lists (unused and not expired,
    // using, unused and expired), each only if its status was asked for, of the given discount type if one is given;
    // register_coupon (code): a code put with putCouponCode adds its coupon once, else error E00027; register_friend_code
    // (a friend's referral code) the same.
    private void coupons(HttpExchange exchange, String path) throws IOException {
        if (!isIssued(exchange)) {
            send(exchange, 401, "{}");
            return;
        }
        if (path.equals("register_coupon") || path.equals("register_friend_code")) {
            Map<String, Object> coupon = couponCodes.remove(form(exchange).getOrDefault("code", "")
                    .toUpperCase(java.util.Locale.ROOT));
            if (coupon == null) {
                send(exchange, 400, "{\"error_code\":\"E00027\"}");
                return;
            }
            coupons.add(coupon);
            send(exchange, 200, JSON.toJson(Map.of("coupon_history", coupon, "coupon_history_list", List.of(coupon))));
            return;
        }
        List<String> statuses = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (URLDecoder.decode(pair, StandardCharsets.UTF_8).startsWith("status_list[]=")) {
                statuses.add(URLDecoder.decode(pair, StandardCharsets.UTF_8).substring(14).toLowerCase(java.util.Locale.ROOT));
            }
        }
        String discountType = query(exchange).get("discount_type");
        String now = java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"));
        Map<String, List<Object>> lists = new LinkedHashMap<>();
        for (String list : new String[] {"available", "latest_expired", "using"}) {
            lists.put(list, new ArrayList<>());
        }
        synchronized (coupons) {
            for (Map<String, Object> coupon : coupons) {
                String list = coupon.get("status").equals("using") ? "using" : !coupon.get("status").equals("unused") ? null
                        : ((String) coupon.get("expire_datetime")).compareTo(now) > 0 ? "available" : "latest_expired";
                if (list != null && statuses.contains(list)
                        && (discountType == null || discountType.equalsIgnoreCase((String) coupon.get("discount_type")))) {
                    lists.get(list).add(coupon);
                }
            }
        }
        send(exchange, 200, JSON.toJson(Map.of("available_coupon_history_list", lists.get("available"),
                "latest_expired_coupon_history_list", lists.get("latest_expired"),
                "using_coupon_history_list", lists.get("using"))));
    }

    /** A VTS spot (a place where empty taxis pass), as the soldario API's vts/spots reports it. */
    public void putVtsSpot(String vtsId, double lat, double lon, int transitMinutes, String addressJa, String addressEn) {
        Map<String, Object> spot = new LinkedHashMap<>();
        spot.put("vts_id", vtsId);
        spot.put("lat", lat);
        spot.put("lon", lon);
        spot.put("transit_minutes", transitMinutes);
        spot.put("address", List.of(Map.of("address", addressJa, "language", "ja"),
                Map.of("address", addressEn, "language", "en")));
        vtsSpots.put(vtsId, spot);
    }

    // vts/spots?lat&lon&max_transit_minutes[&radius][&count]: the spots within the radius (3000 m when none is given)
    // whose taxis pass within the given minutes, nearest first; vts/spots/{id}?lat&lon: one spot with the walking
    // route from the given point (straight-line metres, 80 m a minute).
    private void vtsSpots(HttpExchange exchange, String rest) throws IOException {
        Map<String, String> query = query(exchange);
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        if (rest.startsWith("/")) {
            Map<String, Object> spot = vtsSpots.get(URLDecoder.decode(rest.substring(1), StandardCharsets.UTF_8));
            if (spot == null) {
                send(exchange, 404, "{}");
                return;
            }
            Map<String, Object> detail = new LinkedHashMap<>(spot);
            int meters = (int) Math.round(meters(lat, lon, (Double) spot.get("lat"), (Double) spot.get("lon")));
            detail.put("route_meters", meters);
            detail.put("route_minutes", (int) Math.ceil(meters / 80.0));
            send(exchange, 200, JSON.toJson(detail));
            return;
        }
        int maxMinutes = Integer.parseInt(query.get("max_transit_minutes"));
        double radius = query.containsKey("radius") ? Double.parseDouble(query.get("radius")) : 3000;
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : Integer.MAX_VALUE;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> spot : vtsSpots.values()) {
            if ((Integer) spot.get("transit_minutes") <= maxMinutes
                    && meters(lat, lon, (Double) spot.get("lat"), (Double) spot.get("lon")) <= radius) {
                Map<String, Object> item = new LinkedHashMap<>(spot);
                item.remove("address");
                found.add(item);
            }
        }
        found.sort((a, b) -> Double.compare(meters(lat, lon, (Double) a.get("lat"), (Double) a.get("lon")),
                meters(lat, lon, (Double) b.get("lat"), (Double) b.get("lon"))));
        send(exchange, 200, JSON.toJson(Map.of("vts_spot_list", found.subList(0, Math.min(count, found.size())))));
    }

    // The receipts the receipt service sent by e-mail, in the order they were asked for: the user, the orders, the
    // addressee and the address.
    public final List<Map<String, Object>> sentReceipts = Collections.synchronizedList(new ArrayList<>());

    // The receipt service (receiptBaseUrl), with the app's signed header and the user's app key and token in the body:
    // send_receipt (order_no_list) sends the receipts of the listed rides that are the user's and finished;
    // send_bulk_order_receipt (start_datetime, end_datetime) those of the user's finished rides ordered in the period,
    // counted in receipt_count, or E00055 when there is none to send.
    @SuppressWarnings("unchecked")
    private void receipts(HttpExchange exchange, String path) throws IOException {
        Object parsed = parse(exchange);
        Map<String, Object> p = parsed instanceof Map ? (Map<String, Object>) parsed : Map.of();
        String userId = userTokens.get(String.valueOf(p.get("user_token")));
        if (!isIssued(exchange) || userId == null || !appKeys.contains(String.valueOf(p.get("app_key")))) {
            send(exchange, 401, "{}");
            return;
        }
        List<String> orderNos = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            boolean asked = path.equals("send_receipt")
                    ? ((List<Object>) p.getOrDefault("order_no_list", List.of())).contains(order.get("orderNo"))
                    : order.get("orderDate") != null && !java.time.OffsetDateTime.parse((String) order.get("orderDate"))
                            .isBefore(java.time.OffsetDateTime.parse((String) p.get("start_datetime")))
                    && java.time.OffsetDateTime.parse((String) order.get("orderDate"))
                            .isBefore(java.time.OffsetDateTime.parse((String) p.get("end_datetime")));
            if (asked && userId.equals(order.get("userId")) && Integer.valueOf(2).equals(order.get("orderStatus"))) {
                orderNos.add((String) order.get("orderNo"));
            }
        }
        if (orderNos.isEmpty()) {
            send(exchange, 400, "{\"error_code\":\"E00055\"}");
            return;
        }
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("userId", userId);
        receipt.put("orderNos", orderNos);
        receipt.put("recipientName", p.get("recipient_name"));
        receipt.put("email", p.get("email"));
        sentReceipts.add(receipt);
        send(exchange, 200, JSON.toJson(path.equals("send_receipt") ? Map.of("success", true)
                : Map.of("success", true, "receipt_count", orderNos.size())));
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    // The JSON body as maps, lists, strings, doubles and booleans; null if it is not JSON.
    private static Object parse(HttpExchange exchange) throws IOException {
        String text = body(exchange);
        try {
            return JSON.fromJson(text);
        } catch (IOException | RuntimeException notJson) {
            return null;
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return decode(body(exchange));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return decode(exchange.getRequestURI().getRawQuery());
    }

    /** Every value of a query parameter that the request repeats (Retrofit's list form, "name[]=a&name[]=b"). */
    private static List<String> queryAll(HttpExchange exchange, String name) {
        List<String> values = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private boolean isIssued(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null) {
            return false;
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        // The app's signed header (auth_client_token=..,auth_nonce=..,auth_token=..,auth_signature=..) carries the
        // user's token as auth_token.
        String signedToken = authHeader(token).get("auth_token");
        if (signedToken != null && issuedTokens.contains(URLDecoder.decode(signedToken, StandardCharsets.UTF_8))) {
            return true;
        }
        return issuedTokens.contains(token);
    }

    /** A menu banner of config.json: its image by language, its link (none when null) and its period. */
    public void putMenuBanner(String name, String imgJa, String imgEn, String schema, String startAt, String stopAt) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("name", name);
        banner.put("img", Map.of("ja", imgJa, "en", imgEn));
        banner.put("schema", schema);
        banner.put("start_at", startAt);
        banner.put("stop_at", stopAt);
        menuBanners.add(banner);
    }

    private String appConfig() {
        return "{"
                + "\"eula\":{\"updated_at\":\"" + eulaUpdatedAt + "\"},"
                + "\"pp\":{\"updated_at\":\"" + ppUpdatedAt + "\"},"
                + "\"force_update\":{\"android\":{\"version\":" + forceUpdateVersion + "}},"
                + "\"taxi_restricted_area\":{\"updated_at\":\"" + areaUpdatedAt + "\"},"
                + "\"store_review_request\":{\"threshold\":3,\"available\":false,\"retry_before\":\"" + areaUpdatedAt
                + "\",\"driver_rating_high\":" + driverRatingHigh + "},"
                + "\"cancel_alert\":{\"threshold\":0},"
                + "\"meter_fare_estimation\":{\"upper_coef\":1.2,\"lower_coef\":0.8},"
                + "\"feature_restrictions\":{\"car_type_v2\":false,\"mirairo\":false,\"ride_share\":false,"
                + "\"prefectures\":[]},"
                + "\"wrapping_cars\":[],"
                + "\"feature_settings\":{\"search_range\":3000,\"legal_service_area\":[]},"
                + "\"legal_service_area\":{\"updated_at\":\"" + areaUpdatedAt + "\"},"
                + "\"menu_banners\":" + JSON.toJson(List.copyOf(menuBanners))
                + "}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
