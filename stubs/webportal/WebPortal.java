/*
 * Stand-in for the web portal server that the app talks to through WebPortalService, written for
 * this project. A small JSON:API server on the JDK's HttpServer; its data lives in memory and is
 * loaded at start from a seed file (stubs/webportal/seed.json). JDK only, so that it also runs as
 * a single-file program: java stubs/webportal/WebPortal.java [port] [seed file].
 */
package webportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the routes of WebPortalService under /v1.0/. Records are maps keyed by the seed's kind
 * names (the route names, e.g. "belt-log"); "_types" gives each kind's JSON:API type and "_rels"
 * its relationships (name to kind). Record keys starting with "_" are never sent.
 */
public class WebPortal {

    public static final String DEFAULT_SEED = "stubs/webportal/seed.json";

    private static final String PREFIX = "/v1.0/";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LOG_TYPE_DOCTOR = "1";
    private static final String LOG_TYPE_REPLACEMENT = "2";
    private static final String STATUS_CLOSED = "3";
    private static final String STATUS_CANCELLED = "4";
    /** Routes that WebPortalService sends with an empty Authorization header. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("country/all", "habasit-headquarter/all",
            "auth/login", "user/request-account", "user/accept-terms-of-use", "user/get-languages-for-username"));

    private final Map<String, String> types = new HashMap<>();
    private final Map<String, Map<String, String>> rels = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> data = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> requests = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private HttpServer server;

    /** Loads the seed; seedPath is relative to the working directory. */
    @SuppressWarnings("unchecked")
    public WebPortal(String seedPath) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) parse(new String(Files.readAllBytes(Paths.get(seedPath)), UTF_8));
        seed.remove("_about");
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.remove("_types")).entrySet()) {
            types.put(e.getKey(), (String) e.getValue());
            rels.put(e.getKey(), new HashMap<String, String>());
            data.put(e.getKey(), new LinkedHashMap<String, Map<String, Object>>());
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.remove("_rels")).entrySet()) {
            rels.get(e.getKey()).putAll((Map<String, String>) e.getValue());
        }
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            for (Object o : (List<Object>) e.getValue()) {
                Map<String, Object> r = (Map<String, Object>) o;
                for (Map.Entry<String, Object> f : r.entrySet()) {
                    f.setValue(seedValue(f.getValue(), f.getKey().equals("id") || rels.get(e.getKey()).containsKey(f.getKey())));
                }
                put(e.getKey(), r);
            }
        }
    }

    public static WebPortal start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    /** Port 0 takes a free local port. */
    public static WebPortal start(int port, String seedPath) throws IOException {
        return new WebPortal(seedPath).listen(port);
    }

    public static void main(String[] args) throws IOException {
        WebPortal portal = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Web portal stand-in listening at " + portal.baseUrl());
    }

    public WebPortal listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base URL, e.g. http://127.0.0.1:8089/v1.0/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Recorded form fields of the requests of one kind: account, service, advice, cockpit, change,
     * quote, order, resolve, terms. "_user" and "_language" hold the sender and Accept-Language; a
     * file part is a map with its filename and size.
     */
    public synchronized List<Map<String, Object>> requests(String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : requests.getOrDefault(kind, Collections.<Map<String, Object>>emptyList())) {
            list.add(new LinkedHashMap<>(r));
        }
        return list;
    }

    /** Stored records of one kind (e.g. "ticket", "belt-log", "belt-task", "user"), in id order of creation. */
    public synchronized List<Map<String, Object>> records(String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : data.get(kind).values()) {
            list.add(new LinkedHashMap<>(r));
        }
        return list;
    }

    public synchronized Map<String, Object> record(String kind, String id) {
        Map<String, Object> r = get(kind, id);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    private void handle(HttpExchange x) throws IOException {
        int code = 200;
        Object body;
        try {
            synchronized (this) {
                body = route(x);
            }
        } catch (Fail f) {
            code = f.code;
            body = f.body;
        } catch (Exception e) {
            code = 500;
            body = error("ServerException", String.valueOf(e));
        }
        StringBuilder b = new StringBuilder();
        write(b, body);
        byte[] out = b.toString().getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/vnd.api+json");
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    @SuppressWarnings("unchecked")
    private Object route(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getRawPath();
        if (!path.startsWith(PREFIX)) throw new Fail(404, error("NotFoundHttpException", path));
        String[] seg = path.substring(PREFIX.length()).split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i].replace("+", "%2B"));
        String route = seg[0] + "/" + (seg.length > 1 ? seg[1] : "");
        String arg = seg.length > 2 ? seg[2] : null;
        Map<String, Object> query = form(x.getRequestURI().getRawQuery());
        Map<String, Object> f = x.getRequestMethod().equals("POST") ? body(x) : new HashMap<String, Object>();
        Map<String, Object> me = null;
        if (!OPEN.contains(route)) {
            String auth = x.getRequestHeaders().getFirst("Authorization");
            me = auth == null ? null : get("user", tokens.get(auth.replaceAll("(?i)bearer\\s+", "").trim()));
            if (me == null) throw new Fail(401, error("AuthenticationException", "Unauthenticated."));
        }
        String attrs = (String) (query.containsKey("_attributes") ? query.get("_attributes") : f.get("_attributes"));
        switch (x.getRequestMethod() + " " + route) {
            case "POST auth/login":
                return login(x, f);
            case "GET user/me":
                return doc(Collections.singletonList(me), "user", attrs, false);
            case "GET user/all": {
                List<Map<String, Object>> users = new ArrayList<>();
                for (Map<String, Object> u : data.get("user").values()) {
                    if (query.get("roles") == null || !Collections.disjoint(list(u, "roles"), Arrays.asList(((String) query.get("roles")).split(",")))) users.add(u);
                }
                return doc(users, "user", attrs, true);
            }
            case "GET user/get-languages-for-username": {
                Set<Object> codes = languages(byName(arg));
                List<Map<String, Object>> terms = new ArrayList<>();
                for (Map<String, Object> t : data.get("term-of-use").values()) {
                    if (codes.contains(t.get("code"))) terms.add(t);
                }
                return doc(terms, "term-of-use", attrs, true);
            }
            case "POST user/accept-terms-of-use":
                byName(arg).put("_terms_accepted", true);
                f.put("username", arg);
                return record("terms", f, null, x);
            case "POST user/request-account":
                return record("account", f, me, x, "full_name", "client_name", "country_id", "email", "phone_number");
            case "POST service/request":
                return record("service", f, me, x, "datetime", "reference", "content");
            case "POST belt-doctor/ask-advice":
                return record("advice", f, me, x, "belt_id", "remarks");
            case "POST belt-log/cockpit-report":
                // every filter is optional: the app's cockpit sends only the ones chosen
                return record("cockpit", f, me, x);
            case "POST belt-change-request/store":
                return record("change", f, me, x, "belt_id", "changes");
            case "POST belt/quote":
                return record("quote", f, me, x, "belt_id", "amount", "installation_required");
            case "POST belt/order":
                return record("order", f, me, x, "belt_id", "amount", "installation_required");
            case "POST belt-doctor/log":
                need(f, "belt_id", "remarks");
                return log(f, me, f.get("belt_id"), LOG_TYPE_DOCTOR, null, attrs);
            case "POST belt/replace":
                need(f, "belt_id", "remarks", "planned");
                return log(f, me, arg, LOG_TYPE_REPLACEMENT, Boolean.valueOf((String) f.get("planned")), attrs);
            case "GET ticket/find":
                return doc(Collections.singletonList(find("ticket", arg, 404)), "ticket", attrs, false);
            case "POST ticket/store": {
                need(f, "client_location_id", "type_id", "status_id", "start_date", "end_date");
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", nextId("ticket"));
                t.put("start_date", day(f.get("start_date")));
                t.put("end_date", day(f.get("end_date")));
                t.put("updated_at", now(0));
                t.put("leading_service_technician", check("user", f.get("leading_service_technician_id")));
                t.put("client_location", check("client-location", f.get("client_location_id")));
                t.put("type", check("ticket-type", f.get("type_id")));
                t.put("status", check("ticket-status", f.get("status_id")));
                t.put("assigned_service_technicians", new ArrayList<Object>());
                put("ticket", t);
                return doc(Collections.singletonList(t), "ticket", attrs, false);
            }
            case "POST assigned-service-technician/store": {
                need(f, "ticket_id", "service_technician_id");
                Map<String, Object> a = assignment(find("ticket", arg, 404), check("user", f.get("service_technician_id")));
                return doc(Collections.singletonList(a), "assigned-service-technician", attrs, false);
            }
            case "POST ticket/cancel": {
                need(f, "ticket_id");
                Map<String, Object> t = find("ticket", f.get("ticket_id"), 404);
                t.put("status", STATUS_CANCELLED);
                t.put("updated_at", now(0));
                return doc(Collections.singletonList(t), "ticket", attrs, false);
            }
            case "POST ticket/resolve":
                return resolve(x, f, me);
            default:
                if (x.getRequestMethod().equals("GET") && seg.length == 2 && seg[1].equals("all") && types.containsKey(seg[0])) {
                    return doc(data.get(seg[0]).values(), seg[0], attrs, true);
                }
                throw new Fail(404, error("NotFoundHttpException", path));
        }
    }

    /** The token goes out in the Authorization header only, with an empty body; requests may send it bare or as "Bearer". */
    private Object login(HttpExchange x, Map<String, Object> f) {
        need(f, "username", "password");
        Map<String, Object> u = null;
        for (Map<String, Object> r : data.get("user").values()) {
            if (r.get("username").equals(f.get("username"))) u = r;
        }
        if (u == null || !f.get("password").equals(u.get("_password"))) {
            throw new Fail(401, error("InvalidCredentialsException", "These credentials do not match our records."));
        }
        if (Boolean.FALSE.equals(u.get("_terms_accepted"))) {
            Map<String, Object> e = error("App\\Exceptions\\UserNotAcceptTermsOfUseException", "The terms of use are not accepted.");
            Set<Object> codes = languages(u);
            e.put("language", codes.isEmpty() ? "en-us" : codes.iterator().next());
            throw new Fail(401, e);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) u.get("id"));
        x.getResponseHeaders().set("Authorization", token);
        return Collections.emptyMap();
    }

    /** A belt doctor log (planned null) or a replacement, which also starts the belt's life anew. */
    private Object log(Map<String, Object> f, Map<String, Object> me, Object beltId, String type, Boolean planned, String attrs) {
        Map<String, Object> belt = find("belt", beltId, 422);
        Map<String, Object> status = get("belt-status-data", belt.get("status_data"));
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", nextId("belt-log"));
        l.put("remarks", f.get("remarks"));
        if (f.get("photo") instanceof Map) l.put("photo_filename", ((Map<?, ?>) f.get("photo")).get("filename"));
        l.put("created_at", now(0));
        l.put("planned", planned);
        l.put("type", type);
        l.put("belt", belt.get("id"));
        l.put("user", me.get("id"));
        if (status != null) {
            l.put("state", status.get("state"));
            l.put("state_diagnose", status.get("state_diagnose"));
            l.put("custom_state_diagnose", status.get("custom_state_diagnose"));
            LocalDateTime installed = LocalDateTime.parse(String.valueOf(status.get("installation_date")), DATE);
            long days = Duration.between(installed, LocalDateTime.now()).toDays();
            l.put("actual_belt_lifetime", String.valueOf(days * number(status, "work_hours_per_day") * number(status, "work_days_per_week") / 7));
            if (planned != null) {
                status.put("installation_date", now(0));
                belt.put("updated_at", now(0));
            }
        }
        put("belt-log", l);
        return doc(Collections.singletonList(l), "belt-log", attrs, false);
    }

    /** Stores the belt tasks, closes the ticket and puts remarks and signature on the sender's assignment. */
    @SuppressWarnings("unchecked")
    private Object resolve(HttpExchange x, Map<String, Object> f, Map<String, Object> me) {
        need(f, "ticket_id", "customer_remark", "belt_tasks", "ticket_logs", "signature");
        Map<String, Object> ticket = find("ticket", f.get("ticket_id"), 404);
        for (Object o : (List<Object>) parse((String) f.get("belt_tasks"))) {
            Map<String, Object> j = (Map<String, Object>) o;
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("id", nextId("belt-task"));
            task.put("ticket", ticket.get("id"));
            task.put("belt", check("belt", j.get("belt_id")));
            task.put("state", check("belt-state", j.get("belt_state_id")));
            task.put("state_diagnose", check("belt-state-diagnose", j.get("belt_state_diagnose_id")));
            for (String k : new String[]{"custom_state_diagnose", "stretched", "tuned", "returned", "planned", "remarks"}) {
                task.put(k, j.get(k));
            }
            Object photo = f.get("belt_task_photos[" + j.get("belt_id") + "]");
            if (photo instanceof Map) task.put("photo_filename", ((Map<?, ?>) photo).get("filename"));
            put("belt-task", task);
            Map<String, Object> status = get("belt-status-data", get("belt", task.get("belt")).get("status_data"));
            if (status != null) {
                status.put("state", task.get("state"));
                status.put("state_diagnose", task.get("state_diagnose"));
            }
        }
        Map<String, Object> a = assignment(ticket, (String) me.get("id"));
        a.put("remark", f.get("remark"));
        a.put("customer_remarks", f.get("customer_remark"));
        a.put("signature_url", "signatures/" + ((Map<?, ?>) f.get("signature")).get("filename"));
        ticket.put("status", STATUS_CLOSED);
        ticket.put("_ticket_logs", parse((String) f.get("ticket_logs")));
        return record("resolve", f, me, x);
    }

    /** The ticket's assignment of that user, made if there is none. */
    private Map<String, Object> assignment(Map<String, Object> ticket, String userId) {
        List<Object> ids = list(ticket, "assigned_service_technicians");
        ticket.put("assigned_service_technicians", ids);
        ticket.put("updated_at", now(0));
        for (Object id : ids) {
            Map<String, Object> a = get("assigned-service-technician", id);
            if (a != null && userId.equals(a.get("user"))) return a;
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", nextId("assigned-service-technician"));
        a.put("user", userId);
        put("assigned-service-technician", a);
        ids.add(a.get("id"));
        return a;
    }

    private Object record(String kind, Map<String, Object> f, Map<String, Object> me, HttpExchange x, String... fields) {
        need(f, fields);
        if (f.containsKey("belt_id")) find("belt", f.get("belt_id"), 422);
        Map<String, Object> r = new LinkedHashMap<>(f);
        r.put("_user", me == null ? null : me.get("username"));
        r.put("_language", x.getRequestHeaders().getFirst("Accept-Language"));
        r.put("_at", now(0));
        requests.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>()).add(r);
        return Collections.singletonMap("meta", Collections.singletonMap("message", kind + " request received"));
    }

    /**
     * A JSON:API document. attrs is the _attributes list: a plain name is an attribute of the
     * resource itself, "a.b.name" is attribute name of the resource reached through the
     * relationships a and b, which then go in "included". Without attrs every attribute and the
     * direct relationships are sent.
     */
    private Map<String, Object> doc(Collection<Map<String, Object>> records, String kind, String attrs, boolean many) {
        Map<String, Set<String>> sel = null;
        if (attrs != null) {
            sel = new HashMap<>();
            for (String a : attrs.split(",")) {
                int dot = a.trim().lastIndexOf('.');
                sel.computeIfAbsent(dot < 0 ? "" : a.trim().substring(0, dot), k -> new HashSet<String>()).add(a.trim().substring(dot + 1));
            }
        }
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        List<Object> primary = new ArrayList<>();
        for (Map<String, Object> r : records) primary.add(resource(kind, r, "", sel, out));
        List<Object> included = new ArrayList<>();
        for (Map<String, Object> r : out.values()) {
            boolean isPrimary = false;
            for (Object p : primary) isPrimary |= p == r;
            if (!isPrimary) included.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", many ? primary : primary.isEmpty() ? null : primary.get(0));
        d.put("included", included);
        return d;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> resource(String kind, Map<String, Object> rec, String path, Map<String, Set<String>> sel, Map<String, Map<String, Object>> out) {
        Map<String, Object> r = out.get(kind + "/" + rec.get("id"));
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put("type", types.get(kind));
            r.put("id", rec.get("id"));
            r.put("attributes", new LinkedHashMap<String, Object>());
            r.put("relationships", new LinkedHashMap<String, Object>());
            out.put(kind + "/" + rec.get("id"), r);
        }
        Map<String, String> rl = rels.get(kind);
        Set<String> want = sel == null ? null : sel.get(path);
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("_") && !k.equals("id") && !rl.containsKey(k) && e.getValue() != null && (sel == null || want != null && want.contains(k))) {
                ((Map<String, Object>) r.get("attributes")).put(k, e.getValue());
            }
        }
        for (Map.Entry<String, String> e : rl.entrySet()) {
            String sub = path.isEmpty() ? e.getKey() : path + "." + e.getKey();
            Object v = rec.get(e.getKey());
            boolean wanted = sel == null && path.isEmpty();
            for (String p : sel == null ? Collections.<String>emptySet() : sel.keySet()) wanted |= p.equals(sub) || p.startsWith(sub + ".");
            if (v == null || !wanted) continue;
            List<Object> links = new ArrayList<>();
            for (Object id : v instanceof List ? (List<Object>) v : Collections.singletonList(v)) {
                Map<String, Object> target = get(e.getValue(), id);
                if (target == null) continue;
                Map<String, Object> link = new LinkedHashMap<>();
                link.put("type", types.get(e.getValue()));
                link.put("id", target.get("id"));
                links.add(link);
                resource(e.getValue(), target, sub, sel, out);
            }
            if (v instanceof List || !links.isEmpty()) {
                ((Map<String, Object>) r.get("relationships")).put(e.getKey(), Collections.singletonMap("data", v instanceof List ? links : links.get(0)));
            }
        }
        return r;
    }

    private Map<String, Object> get(String kind, Object id) {
        return id == null ? null : data.get(kind).get(String.valueOf(id));
    }

    private Map<String, Object> find(String kind, Object id, int code) {
        Map<String, Object> r = get(kind, id);
        if (r == null) throw new Fail(code, error("ModelNotFoundException", "No " + kind + " with id " + id));
        return r;
    }

    /** The id of an existing record, or null for null; an unknown id answers 422. */
    private String check(String kind, Object id) {
        return id == null ? null : (String) find(kind, id, 422).get("id");
    }

    private Map<String, Object> byName(String username) {
        for (Map<String, Object> u : data.get("user").values()) {
            if (u.get("username").equals(username)) return u;
        }
        throw new Fail(404, error("ModelNotFoundException", "No user " + username));
    }

    /** Language codes of the user's headquarter, in its order. */
    private Set<Object> languages(Map<String, Object> user) {
        Set<Object> codes = new LinkedHashSet<>();
        Map<String, Object> hq = get("habasit-headquarter", user.get("habasit-headquarter"));
        for (Object id : hq == null ? Collections.emptyList() : list(hq, "languages")) codes.add(get("language", id).get("code"));
        return codes;
    }

    private void put(String kind, Map<String, Object> r) {
        data.get(kind).put((String) r.get("id"), r);
    }

    private String nextId(String kind) {
        long max = 0;
        for (String id : data.get(kind).keySet()) max = Math.max(max, Long.parseLong(id));
        return String.valueOf(max + 1);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> r, String key) {
        return r.get(key) == null ? new ArrayList<Object>() : (List<Object>) r.get(key);
    }

    private static long number(Map<String, Object> r, String key) {
        return r.get(key) instanceof Number ? ((Number) r.get(key)).longValue() : 0;
    }

    private static void need(Map<String, Object> f, String... fields) {
        Map<String, Object> missing = new LinkedHashMap<>();
        for (String k : fields) {
            if (f.get(k) == null) missing.put(k, Collections.singletonList("The " + k + " field is required."));
        }
        if (!missing.isEmpty()) {
            Map<String, Object> e = error("ValidationException", "The given data was invalid.");
            e.put("errors", missing);
            throw new Fail(422, e);
        }
    }

    private static Map<String, Object> error(String type, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("type", type);
        e.put("message", message);
        return e;
    }

    /** Now plus the given days, in the portal's date format. */
    private static String now(double days) {
        return LocalDateTime.now().withNano(0).plusSeconds((long) (days * 86400)).format(DATE);
    }

    private static Object day(Object date) {
        return String.valueOf(date).matches("\\d{4}-\\d\\d-\\d\\d") ? date + " 00:00:00" : date;
    }

    /** Ids become strings; "@N" stands for the date N days from the start (e.g. "@-30"). */
    @SuppressWarnings("unchecked")
    private static Object seedValue(Object v, boolean id) {
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(seedValue(o, id));
            return l;
        }
        if (v instanceof String && ((String) v).matches("@-?\\d+")) return now(Double.parseDouble(((String) v).substring(1)));
        return id && v != null ? String.valueOf(v) : v;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> form(String s) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    /** Form fields of a url-encoded or multipart body; a file part becomes {filename, size}. */
    private static Map<String, Object> body(HttpExchange x) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = x.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) return form(new String(bytes.toByteArray(), UTF_8));
        Map<String, Object> m = new LinkedHashMap<>();
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(bytes.toByteArray(), LATIN_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(split, 0));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (split < 0 || !name.find()) continue;
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                Map<String, Object> upload = new LinkedHashMap<>();
                upload.put("filename", file.group(1));
                upload.put("size", (long) value.length());
                m.put(name.group(1), upload);
            } else {
                m.put(name.group(1), new String(value.getBytes(LATIN_1), UTF_8));
            }
        }
        return m;
    }

    /** Reads JSON into maps, lists, strings, longs, doubles, booleans and null. */
    static Object parse(String s) {
        return parse(s, new int[]{0});
    }

    private static Object parse(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            p[0]++;
            while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
            if (s.charAt(p[0]) == (c == '{' ? '}' : ']')) {
                p[0]++;
            } else {
                do {
                    if (c == '{') {
                        String key = (String) parse(s, p);
                        while (s.charAt(p[0]) != ':') p[0]++;
                        p[0]++;
                        m.put(key, parse(s, p));
                    } else {
                        l.add(parse(s, p));
                    }
                    while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
                } while (s.charAt(p[0]++) == ',');
            }
            return c == '{' ? m : l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (p[0]++; (c = s.charAt(p[0]++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(p[0]++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(p[0], p[0] + 4), 16);
                        p[0] += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                b.append(c);
            }
            return b.toString();
        }
        int start = p[0];
        while (p[0] < s.length() && ",]} \t\r\n".indexOf(s.charAt(p[0])) < 0) p[0]++;
        String t = s.substring(start, p[0]);
        if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
        if (t.equals("null")) return null;
        return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                b.append(',');
            }
            close(b, '}');
        } else if (v instanceof Collection) {
            b.append('[');
            for (Object o : (Collection<?>) v) {
                write(b, o);
                b.append(',');
            }
            close(b, ']');
        } else if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else {
            b.append(v);
        }
    }

    private static void close(StringBuilder b, char end) {
        if (b.charAt(b.length() - 1) == ',') b.setLength(b.length() - 1);
        b.append(end);
    }

    /** Ends a request with an error status and a JSON body. */
    private static class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> body;

        Fail(int code, Map<String, Object> body) {
            super((String) body.get("message"));
            this.code = code;
            this.body = body;
        }
    }
}
