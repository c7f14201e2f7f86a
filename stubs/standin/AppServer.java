/*
 * Stand-in for the app's server (http://mapi.example/app/<route>/<tag>), which can't be had. It
 * keeps users, sessions, orders, drivers and frequent routes in memory and answers each request
 * the app sends from what the requests said. Every answer is gzip without a Content-Encoding
 * header and starts with {"resultCode"; a refusal has no message, its reason is printed. SMS codes are printed on the console, since the phone is a
 * device. Drivers come from standin/drivers.tsv: those with a matching vehicle bid when an order
 * is confirmed. Driver moves and the phone's SMS are plain commands, typed on the console or posted
 * to /command: "pickup <orderId>", "deliver <orderId>", "code <mobile>" (the last code sent to it) and
 * "feedback" (the push ids the app acknowledged).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

public class AppServer {

    static final int SUCCESS = 0;
    static final int FAILED = 1;
    static final int INVALID_SESSION = 10006;
    static final int SELECTED_ALREADY = 70007;

    /** Requests that a shipper may send without a session. */
    private static final List<String> OPEN = Arrays.asList("user/sendCode", "user/login", "config/system",
            "config/districts", "config/priceTemplate", "pay/wxNotify");

    /** One template for every city: [starting price, starting km, price per further km] by vehicle type. */
    static final Map<Integer, double[]> PRICES = new HashMap<>();

    static {
        PRICES.put(1, new double[]{30, 5, 2.5});
        PRICES.put(2, new double[]{50, 5, 3.5});
        PRICES.put(8, new double[]{80, 5, 4.5});
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, ServerOrder> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> roster = new ArrayList<>();
    private final List<String> pushFeedback = new ArrayList<>();
    private int nextId = 1000;

    static class User {
        int userId;
        String mobile;
        String secret;
        String cityCode;
        String clientId;
        final List<Map<String, Object>> routes = new ArrayList<>();
    }

    /** Serialized with the field names of the app's OrderInfo; transient fields stay here. */
    static class ServerOrder {
        String orderId;
        String startLocation;
        double startLat;
        double startLng;
        String endLocation;
        double endLat;
        double endLng;
        String passby1;
        String passby2;
        String passby3;
        int status;
        int payChannel;
        int serviceType;
        int carType;
        long expectPickupTime;
        long createTime;
        long updateTime;
        float price;
        BigDecimal dealPrice;
        String cityCode;
        float distance;
        Map<String, Object> driverBaseInfo;
        transient int userId;
        transient List<Map<String, Object>> bids = new ArrayList<>();
        transient String prepayId;
        transient boolean paidByWeChat;
        transient int score;
    }

    public AppServer(int port) throws IOException {
        for (String line : readLines("/standin/drivers.tsv")) {
            String[] f = line.split("\t");
            Map<String, Object> driver = new LinkedHashMap<>();
            driver.put("driverId", Long.parseLong(f[0]));
            driver.put("name", f[1]);
            driver.put("mobile", f[2]);
            driver.put("carType", Integer.parseInt(f[3]));
            driver.put("plateNumber", f[4]);
            driver.put("lat", Double.parseDouble(f[5]));
            driver.put("lng", Double.parseDouble(f[6]));
            roster.add(driver);
        }
        // This binds to the loopback address only, so only clients on this machine reach it,
        // unlike the app's real server at mapi.example.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/", this::handle);
        http.createContext("/command", exchange -> {
            byte[] answer = command(readAll(exchange.getRequestBody()).trim()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        server.start();
        System.out.println("stand-in server on port " + server.http.getAddress().getPort()
                + "; commands: pickup <orderId>, deliver <orderId>, code <mobile>, feedback");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println(server.command(line.trim()));
        }
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The console commands: a driver's pickup or delivery of an order, or the last code sent to a
     * phone.
     */
    public synchronized String command(String line) {
        String[] words = line.split("\\s+");
        if (words.length == 2 && words[0].equals("code")) {
            return String.valueOf(codes.get(words[1]));
        }
        if (words[0].equals("feedback")) {
            return String.join(" ", pushFeedback);
        }
        ServerOrder order = words.length == 2 ? orders.get(words[1]) : null;
        if (order != null && words[0].equals("pickup") && order.status == 3) {
            setStatus(order, 4);
            return "order " + order.orderId + " picked up";
        }
        if (order != null && words[0].equals("deliver") && order.status == 4) {
            setStatus(order, 5);
            return "order " + order.orderId + " delivered";
        }
        return "usage: pickup <orderId> | deliver <orderId> | code <mobile> | feedback";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
        Object[] answer;
        synchronized (this) {
            User user = sessions.get(params.get("sk"));
            if (!OPEN.contains(path) && (user == null || !signatureMatches(params, user.secret))) {
                answer = refused(INVALID_SESSION, "invalid session for " + path);
            } else {
                answer = answer(path, params, user);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("resultCode", answer[0]);
        body.put("message", answer[1]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(bytes)) {
            zip.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private Object[] answer(String path, Map<String, String> p, User user) {
        switch (path) {
            case "user/sendCode": {
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(p.get("mobile"), code);
                System.out.println("SMS to " + p.get("mobile") + ": 您的验证码是：" + code + "。请不要把验证码泄露给其他人。");
                return ok(null);
            }
            case "user/login":
                return login(p);
            case "user/info":
                return ok(shipper(user));
            case "user/updateCity":
                user.cityCode = p.get("cityCode");
                return ok(null);
            case "user/updateClientId":
                user.clientId = p.get("clientId");
                return ok(null);
            case "config/system":
                return ok(Arrays.asList(config("order_expire_time", "30")));
            case "config/districts":
                return ok(gson.fromJson(String.join("\n", readLines("/standin/districts.json")), Object.class));
            case "config/priceTemplate":
                return ok(priceTemplate());
            case "order/create":
                return createOrder(p, user);
            case "order/list":
                return listOrders(user, Integer.parseInt(p.get("page")), Integer.parseInt(p.get("size")));
            case "push/feedback":
                pushFeedback.add(p.get("pushId"));
                return ok(null);
            case "route/list":
                return page(user.routes, Integer.parseInt(p.get("page")), Integer.parseInt(p.get("size")));
            case "route/delete":
                return user.routes.removeIf(r -> String.valueOf(r.get("routeId")).equals(p.get("routeId")))
                        ? ok(null) : failed("no such route");
            case "pay/wxNotify":
                return wxNotify(p.get("prepayId"));
            default:
                break;
        }
        ServerOrder order = orders.get(p.get("orderId"));
        if (order == null || order.userId != user.userId) {
            return failed("no such order");
        }
        switch (path) {
            case "order/detail":
                return ok(order);
            case "order/update":
                return updateOrder(order, p);
            case "order/evaluate":
                if (order.status != 8) {
                    return failed("not paid");
                }
                order.score = Integer.parseInt(p.get("driverScore"));
                return ok(order);
            case "order/robDrivers":
                Map<String, Object> bids = new LinkedHashMap<>();
                bids.put("list", order.bids);
                return ok(bids);
            case "pay/wxPrepay":
                return wxPrepay(order, Integer.parseInt(p.get("payType")));
            case "pay/wxResult":
                return ok(payInfo(order, order.paidByWeChat ? 4001 : 4006, 0));
            default:
                return failed("unknown request " + path);
        }
    }

    private Object[] login(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || p.get("code") == null || !p.get("code").equals(codes.get(mobile))) {
            return failed("wrong code");
        }
        codes.remove(mobile);
        User user = users.get(mobile);
        if (user == null) {
            user = new User();
            user.userId = nextId++;
            user.mobile = mobile;
            users.put(mobile, user);
        }
        String sessionKey = UUID.randomUUID().toString();
        user.secret = UUID.randomUUID().toString();
        sessions.put(sessionKey, user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("sessionKey", sessionKey);
        info.put("sessionSecret", user.secret);
        info.put("shipper", shipper(user));
        return ok(info);
    }

    private Object[] createOrder(Map<String, String> p, User user) {
        ServerOrder order = new ServerOrder();
        order.orderId = String.valueOf(nextId++);
        order.userId = user.userId;
        order.startLocation = p.get("startLocation");
        order.startLat = Double.parseDouble(p.get("startLat"));
        order.startLng = Double.parseDouble(p.get("startLng"));
        order.endLocation = p.get("endLocation");
        order.endLat = Double.parseDouble(p.get("endLat"));
        order.endLng = Double.parseDouble(p.get("endLng"));
        order.passby1 = p.get("passby1");
        order.passby2 = p.get("passby2");
        order.passby3 = p.get("passby3");
        order.distance = Float.parseFloat(p.get("distance"));
        order.carType = Integer.parseInt(p.get("carType"));
        order.serviceType = Integer.parseInt(p.get("serviceType"));
        order.expectPickupTime = Long.parseLong(p.get("pickupTime"));
        order.cityCode = cityCode(p.get("city"), user.cityCode);
        order.createTime = order.updateTime = System.currentTimeMillis();
        order.price = (float) estimate(order.carType, order.distance);
        orders.put(order.orderId, order);
        saveRoute(user, order);
        return ok(order);
    }

    /** The code of the city so named in the districts file, else the fallback. */
    private String cityCode(String name, String fallback) {
        Map<?, ?> districts = gson.fromJson(String.join("\n", readLines("/standin/districts.json")), Map.class);
        for (Object province : (List<?>) districts.get("provs")) {
            for (Object city : (List<?>) ((Map<?, ?>) province).get("cities")) {
                if (((Map<?, ?>) city).get("name").equals(name)) {
                    return (String) ((Map<?, ?>) city).get("code");
                }
            }
        }
        return fallback;
    }

    /** A route is kept once, the first time it is shipped along. */
    private void saveRoute(User user, ServerOrder order) {
        List<Map<String, Object>> stops = new ArrayList<>();
        for (String stop : new String[]{order.passby1, order.passby2, order.passby3}) {
            if (stop != null && !stop.isEmpty()) {
                stops.add(place(stop, 0, 0));
            }
        }
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("start", place(order.startLocation, order.startLat, order.startLng));
        route.put("stops", stops);
        route.put("destination", place(order.endLocation, order.endLat, order.endLng));
        for (Map<String, Object> known : user.routes) {
            if (known.get("start").equals(route.get("start")) && known.get("stops").equals(stops)
                    && known.get("destination").equals(route.get("destination"))) {
                return;
            }
        }
        route.put("routeId", nextId++);
        user.routes.add(0, route);
    }

    private Object[] listOrders(User user, int page, int size) {
        List<ServerOrder> mine = new ArrayList<>();
        for (ServerOrder order : orders.values()) {
            if (order.userId == user.userId) {
                mine.add(0, order);
            }
        }
        return page(mine, page, size);
    }

    /** Pages count from 1. */
    private Object[] page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(all.subList(from, to)));
        result.put("hasMore", to < all.size());
        return ok(result);
    }

    /**
     * One update call serves choosing a driver (driverId), paying (payChannel) and the shipper's
     * status changes: confirm 1, cancel -1 and received 6.
     */
    private Object[] updateOrder(ServerOrder order, Map<String, String> p) {
        if (p.containsKey("driverId")) {
            if (order.status != 2) {
                return order.status > 2 ? refused(SELECTED_ALREADY, "driver chosen already") : failed("no bids");
            }
            for (Map<String, Object> bid : order.bids) {
                if (String.valueOf(bid.get("driverId")).equals(p.get("driverId"))) {
                    order.driverBaseInfo = driverInfo(bid);
                    order.price = (Float) bid.get("price");
                    setStatus(order, 3);
                    return ok(order);
                }
            }
            return failed("this driver did not bid");
        }
        if (p.containsKey("payChannel")) {
            if (order.status != 6 && order.status != 7) {
                return failed("not received");
            }
            order.payChannel = Integer.parseInt(p.get("payChannel"));
            order.dealPrice = new BigDecimal(p.get("dealPrice"));
            setStatus(order, 8);
            return ok(order);
        }
        int status = Integer.parseInt(p.get("status"));
        if (status == 1 && order.status == 0) {
            if (p.containsKey("serviceType")) {
                order.serviceType = Integer.parseInt(p.get("serviceType"));
            }
            setStatus(order, 1);
            Object[] answer = ok(copy(order));
            dispatch(order);
            return answer;
        }
        if ((status == -1 && order.status >= 0 && order.status <= 3) || (status == 6 && order.status == 5)) {
            setStatus(order, status);
            return ok(order);
        }
        return failed("status " + order.status + " can't become " + status);
    }

    /** Every driver with a matching vehicle bids from the template price for the trip. */
    private void dispatch(ServerOrder order) {
        for (Map<String, Object> driver : roster) {
            int carType = (Integer) driver.get("carType");
            if (order.carType == 0 || (order.carType & carType) != 0) {
                double km = greatCircleKm(order.startLat, order.startLng, (Double) driver.get("lat"),
                        (Double) driver.get("lng"));
                Map<String, Object> bid = new LinkedHashMap<>();
                bid.put("driverId", driver.get("driverId"));
                bid.put("price", (float) estimate(carType, order.distance));
                bid.put("distance", (float) km);
                bid.put("costMinute", (int) Math.ceil(km / 30 * 60));
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("id", driver.get("driverId"));
                profile.put("name", driver.get("name"));
                profile.put("mobile", driver.get("mobile"));
                bid.put("driver", profile);
                bid.put("car", car(driver));
                order.bids.add(bid);
            }
        }
        if (!order.bids.isEmpty()) {
            setStatus(order, 2);
        }
    }

    private Object[] wxPrepay(ServerOrder order, int amount) {
        if (order.status != 6 && order.status != 7) {
            return failed("not received");
        }
        order.prepayId = "wx" + order.orderId + Long.toHexString(random.nextLong());
        order.dealPrice = BigDecimal.valueOf(amount, 2);
        setStatus(order, 7);
        return ok(payInfo(order, 4000, amount));
    }

    /** WeChat's word that a prepay id was paid. */
    private Object[] wxNotify(String prepayId) {
        // WeChat Pay's own notice is a signed XML post naming the merchant's order, and it expects
        // an XML reply. This one takes a form field prepayId, checks no signature and replies with
        // the app's gzip JSON.
        for (ServerOrder order : orders.values()) {
            if (prepayId != null && prepayId.equals(order.prepayId) && order.status == 7) {
                order.paidByWeChat = true;
                order.payChannel = 1;
                setStatus(order, 8);
                return ok(null);
            }
        }
        return failed("unknown prepay id");
    }

    private Map<String, Object> payInfo(ServerOrder order, int status, int amount) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("partnerId", "standin");
        info.put("nonceStr", Long.toHexString(random.nextLong()));
        info.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.put("orderId", order.orderId);
        info.put("payId", order.prepayId);
        info.put("status", status);
        info.put("amount", amount);
        // A WeChat Pay sign is built from the sorted fields joined with & plus the merchant key.
        // This sig is only an MD5 of the map's toString, and the WXAPIFactory here never checks a
        // sign.
        info.put("sig", md5(info.toString()));
        return info;
    }

    private void setStatus(ServerOrder order, int status) {
        order.status = status;
        order.updateTime = System.currentTimeMillis();
    }

    static double estimate(int carType, double km) {
        double[] price = PRICES.getOrDefault(carType & 8, PRICES.getOrDefault(carType & 2, PRICES.get(1)));
        return Math.round((price[0] + Math.max(0, km - price[1]) * price[2]) * 100) / 100.0;
    }

    private Map<String, Object> priceTemplate() {
        Map<String, Object> template = new LinkedHashMap<>();
        for (int type : new int[]{1, 2, 8}) {
            template.put("startingPrice" + type, PRICES.get(type)[0]);
            template.put("startingDistance" + type, PRICES.get(type)[1]);
            template.put("unitPrice" + type, PRICES.get(type)[2]);
        }
        template.put("carryWithLiftPrice", 50);
        template.put("carryWithoutLiftPrice", 10);
        return template;
    }

    private Map<String, Object> driverInfo(Map<String, Object> bid) {
        @SuppressWarnings("unchecked")
        Map<String, Object> driver = (Map<String, Object>) bid.get("driver");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", bid.get("driverId"));
        info.put("userName", driver.get("name"));
        info.put("mobile", driver.get("mobile"));
        info.put("licence", ((Map<?, ?>) bid.get("car")).get("plateNumber"));
        info.put("car", bid.get("car"));
        return info;
    }

    private static Map<String, Object> car(Map<String, Object> driver) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("carType", driver.get("carType"));
        car.put("plateNumber", driver.get("plateNumber"));
        return car;
    }

    private Map<String, Object> shipper(User user) {
        Map<String, Object> shipper = new LinkedHashMap<>();
        shipper.put("userId", user.userId);
        shipper.put("userName", user.mobile);
        shipper.put("mobile", user.mobile);
        return shipper;
    }

    private static Map<String, Object> place(String name, double lat, double lng) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("name", name);
        place.put("latitude", lat);
        place.put("longitude", lng);
        return place;
    }

    private static Map<String, Object> config(String key, String value) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("confKey", key);
        config.put("confValue", value);
        return config;
    }

    private ServerOrder copy(ServerOrder order) {
        return gson.fromJson(gson.toJson(order), ServerOrder.class);
    }

    private static Object[] ok(Object message) {
        return new Object[]{SUCCESS, message};
    }

    /** The app reads message as the answer's data, so a refusal carries its reason only on the console. */
    private static Object[] failed(String why) {
        return refused(FAILED, why);
    }

    private static Object[] refused(int code, String why) {
        System.out.println("refused (" + code + "): " + why);
        return new Object[]{code, null};
    }

    /** The app signs the other parameters, sorted by key, as key=value pairs followed by the secret. */
    private static boolean signatureMatches(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sig")) {
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return md5(sb + secret).equals(params.get("sig"));
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static double greatCircleKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static List<String> readLines(String resource) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AppServer.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
        return lines;
    }
}
