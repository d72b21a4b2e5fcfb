/*
 * Stub backend: stands in for the job-search app's server API (the host the app's request classes
 * in src/main/java/request and com/stepstone/base/network call), which can't be reached from here.
 * Plain JDK (com.sun.net.httpserver), test sources only: never compiled into the app.
 *
 * It answers from the data it holds and changes: listings (seeded from seed.json beside this file)
 * searched by what/where/radius/filters, paged, with counts; a listing by id; users who register
 * and log in with e-mail and password, with access tokens issued, checked and refreshed; per user
 * the profile, saved jobs, applications, alerts, profile sections (GraphQL mutations) and
 * uploaded files, stored and read back; filter and autocomplete lists drawn from the listings.
 *
 * Start: javac -d target/stub stubs/backend/stubbackend/*.java && java -cp target/stub stubbackend.StubBackend [port] [seed.json]
 * (port 0 = any free port).
 * Paths under "pns/" (the app's push host) reach the same routes.
 */
package stubbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubBackend {

    /** Listing fields a search may filter on by a query parameter of the same name. */
    static final List<String> FILTER_FIELDS = List.of("sector", "contractType", "workType", "company", "city");
    static final int PAGE_SIZE = 50;
    static final long ACCESS_TOKEN_SECONDS = 3600;

    private final HttpServer server;
    private final List<Map<String, Object>> listings;
    private final Map<String, double[]> cities = new LinkedHashMap<>();
    private final List<Map<String, Object>> languages;
    /** Per listing id, the questions its employer asks with an application. */
    private final Map<String, Object> screeningQuestions;
    private final Map<String, User> users = new LinkedHashMap<>();
    /** Accounts that a social sign-in opens for new e-mails, held until their session is first used. */
    private final Map<String, User> socialSignUps = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final Map<String, String> magicLinks = new LinkedHashMap<>();
    private final Map<String, String> magicLinkTokens = new LinkedHashMap<>();
    /** The sign-in links mailed so far, oldest first, each with the e-mail it went to. */
    private final Map<String, String> mailedLinks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> installations = new LinkedHashMap<>();
    private int nextId = 1;

    static final class User {
        final String email;
        String id, password, firstName, lastName;
        final List<String> savedJobs = new ArrayList<>();
        final List<Map<String, Object>> applications = new ArrayList<>();
        final Map<String, Map<String, Object>> alerts = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> files = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> sections = new TreeMap<>();
        final List<Map<String, Object>> screeningAnswers = new ArrayList<>();

        User(String email) {
            this.email = email;
        }
    }

    record Token(String email, long expiresAt) { }

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    @SuppressWarnings("unchecked")
    private StubBackend(int port, Path seed) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(seed));
        listings = (List<Map<String, Object>>) data.get("listings");
        // A job ad names its employer by id (the ad links to the company page).
        listings.forEach(l -> l.putIfAbsent("companyId", String.valueOf(l.get("company")).toLowerCase(Locale.ROOT).replace(' ', '-')));
        languages = (List<Map<String, Object>>) data.get("languages");
        screeningQuestions = (Map<String, Object>) data.getOrDefault("screeningQuestions", Map.of());
        for (Object o : (List<Object>) data.get("cities")) {
            Map<String, Object> c = (Map<String, Object>) o;
            cities.put(((String) c.get("name")).toLowerCase(Locale.ROOT),
                    new double[]{((Number) c.get("lat")).doubleValue(), ((Number) c.get("lon")).doubleValue()});
        }
        for (Object o : (List<Object>) data.getOrDefault("users", List.of())) {
            Map<String, Object> u = (Map<String, Object>) o;
            register((String) u.get("email"), (String) u.get("password"), (String) u.get("firstName"), (String) u.get("lastName"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A job ad's web address: its page on this host.
        listings.forEach(l -> l.putIfAbsent("url", baseUrl() + "job/" + l.get("id")));
        server.createContext("/", this::handle);
    }

    /** Starts the stub on the port (0: a free one) with the seed data of the file. */
    public static StubBackend start(int port, Path seed) throws IOException {
        StubBackend backend = new StubBackend(port, seed);
        backend.server.start();
        return backend;
    }

    /** The seed file beside this source, seen from the project directory. */
    public static Path defaultSeed() {
        return Paths.get(System.getProperty("stub.backend.seed", "stubs/backend/stubbackend/seed.json"));
    }

    /** Base URL to set as the app's host, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubBackend backend = start(port, args.length > 1 ? Paths.get(args[1]) : defaultSeed());
        System.out.println("stub backend listening on " + backend.baseUrl());
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object answer;
            synchronized (this) {
                answer = route(exchange);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = Json.write(envelope(String.valueOf(e.status), e.getMessage(), null)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = Json.write(envelope("400", String.valueOf(e.getMessage()), null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
        if (path.startsWith("pns/")) path = path.substring(4);
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String[] p = path.split("/");

        switch (method + " " + p[0]) {
            case "GET search": case "GET offers": return search(q);
            case "GET filters": return envelope("200", null, filters());
            case "GET autocomplete": return envelope("200", null, autocomplete(first(q, "what"), first(q, "type")));
            case "GET skills":
                if (p.length > 1 && p[1].equals("skillToSkill")) return envelope("200", null, relatedSkills(q.getOrDefault("skill", List.of())));
                return envelope("200", null, skillsFor(first(q, "title"), intParam(q, "limit", 0)));
            case "POST autocomplete": {
                Map<String, Object> b = body(raw);
                Object text = b.containsKey("text") ? b.get("text") : b.get("what");
                return envelope("200", null, autocomplete(text == null ? "" : text.toString(), b.get("type") == null ? null : b.get("type").toString())
                        .stream().map(m -> m.get("id")).collect(Collectors.toList()));
            }
            case "GET status": return envelope("200", null, Map.of("status", "ok", "listings", listings.size()));
            case "GET installation": return envelope("200", null, Map.of("installations", installations.size()));
            case "POST users":
                if (p.length > 1 && p[1].equals("status")) return userStatus(body(raw));
                if (p.length > 1 && p[1].equals("register")) return registerUser(body(raw));
                if (p.length > 1 && p[1].equals("magiclink")) return sendMagicLink(body(raw));
                break;
            case "POST oauth":
                if (p.length > 1 && p[1].equals("token")) return login(body(raw));
                if (p.length > 1 && p[1].equals("refresh")) return refresh(body(raw));
                if (p.length > 1 && p[1].equals("magiclink")) return magicLinkLogin(body(raw));
                if (p.length > 1 && p[1].equals("social")) return socialLogin(body(raw));
                break;
            case "POST installation": {
                Map<String, Object> b = body(raw);
                installations.put(String.valueOf(b.get("installationId")), b);
                return envelope("200", null, null);
            }
            case "GET listings":
                if (p.length == 2 && p[1].equals("count")) return envelope("200", null, Map.of("count", matching(q).size()));
                if (p.length == 2) return envelope("200", null, listing(p[1]));
                if (p.length == 3 && p[2].equals("similar")) return envelope("200", null, Map.of("items", similar(p[1], intParam(q, "limit", 10))));
                if (p.length == 3 && p[2].equals("screening-questions")) return envelope("200", null, Map.of("questions", screeningQuestions(p[1])));
                break;
            default:
                break;
        }
        User user = authorised(ex);
        switch (method + " " + p[0]) {
            case "POST listings":
                if (p.length == 3 && p[2].equals("apply")) return apply(user, p[1], body(raw));
                break;
            case "GET recommendations":
                if (p.length == 3 && p[1].equals("user")) return envelope("200", null, Map.of("items", recommendations(user, q)));
                break;
            case "GET users":
                if (p.length > 1 && p[1].equals("skills")) return envelope("200", null, Map.of("items", user.sections.getOrDefault("skills", List.of())));
                return envelope("200", null, profile(user));
            case "POST users":
                if (p.length > 1 && p[1].equals("skills")) {
                    Map<String, Object> skill = new LinkedHashMap<>(body(raw));
                    skill.put("id", String.valueOf(nextId++));
                    user.sections.computeIfAbsent("skills", k -> new ArrayList<>()).add(skill);
                    return envelope("200", null, skill);
                }
                break;
            case "DELETE users":
                if (p.length > 2 && p[1].equals("skills")) {
                    if (!user.sections.getOrDefault("skills", new ArrayList<>()).removeIf(sk -> p[2].equals(sk.get("id")))) {
                        throw new HttpError(404, "no skill " + p[2]);
                    }
                    return envelope("200", null, null);
                }
                break;
            case "PUT users": {
                Map<String, Object> b = body(raw);
                if (b.get("firstName") != null) user.firstName = (String) b.get("firstName");
                if (b.get("lastName") != null) user.lastName = (String) b.get("lastName");
                return envelope("200", null, profile(user));
            }
            case "GET favourites":
                if (p.length > 1 && p[1].equals("ids")) return envelope("200", null, user.savedJobs);
                return envelope("200", null, user.savedJobs.stream().map(this::listing).collect(Collectors.toList()));
            case "POST favourites": case "POST jobs": {
                Map<String, Object> b = body(raw);
                List<String> ids = new ArrayList<>();
                if (b.get("listingIds") instanceof List) ((List<?>) b.get("listingIds")).forEach(o -> ids.add(String.valueOf(o)));
                else ids.add(String.valueOf(b.get("listingId")));
                for (String id : ids) {
                    listing(id);
                    if (!user.savedJobs.contains(id)) user.savedJobs.add(id);
                }
                return envelope("200", null, user.savedJobs);
            }
            case "DELETE favourites":
                user.savedJobs.remove(p.length > 1 ? p[1] : first(q, "listingId"));
                return envelope("200", null, user.savedJobs);
            case "GET applications":
                if (p.length > 1 && p[1].equals("status")) return envelope("200", null, Map.of("confirmed", user.applications, "pending", List.of()));
                if (p.length > 1) {
                    return envelope("200", null, user.applications.stream().filter(a -> p[1].equals(a.get("jobApplicationId"))).findFirst()
                            .orElseThrow(() -> new HttpError(404, "no application " + p[1])));
                }
                return envelope("200", null, Map.of("totalApplications", user.applications.size(), "items", user.applications));
            case "POST screening": {
                Map<String, Object> answers = new LinkedHashMap<>(body(raw));
                answers.put("id", nextId++);
                user.screeningAnswers.add(answers);
                return envelope("200", null, Map.of("id", answers.get("id")));
            }
            case "GET jobagents":
                if (p.length > 1) {
                    Map<String, Object> alert = user.alerts.get(p[1]);
                    if (alert == null) throw new HttpError(404, "no alert " + p[1]);
                    alert.put("count", matching(toQuery(alert)).size());
                    return envelope("200", null, p.length > 2 ? Map.of("id", p[1], "status", alert.get("status")) : alert);
                }
                return envelope("200", null, user.alerts.values().stream().filter(a -> a.get("email") != null).map(StubBackend::emailAlert).collect(Collectors.toList()));
            case "POST jobagents": {
                Map<String, Object> alert = new LinkedHashMap<>(body(raw));
                if (p.length > 1 && p[1].equals("active")) alert.put("active", true);
                String id = String.valueOf(nextId++);
                alert.put("id", id);
                alert.put("status", "active");
                alert.put("count", matching(toQuery(alert)).size());
                user.alerts.put(id, alert);
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("id", id);
                created.put("alertId", id);
                created.put("pendingId", id);
                created.put("newAccount", false);
                created.put("utagData", Map.of("events", List.of("jobagent_creation"), "source", String.valueOf(alert.getOrDefault("source", "app"))));
                return envelope("200", null, created);
            }
            case "PUT jobagents": {
                String id = p.length > 1 ? p[1] : first(q, "jobAgentId");
                Map<String, Object> alert = user.alerts.get(id);
                if (alert == null) throw new HttpError(404, "no alert " + id);
                alert.putAll(body(raw));
                alert.put("id", id);
                return envelope("200", null, alert);
            }
            case "DELETE jobagents": {
                String id = p.length > 1 ? p[1] : first(q, "jobAgentId");
                if (user.alerts.remove(id) == null) throw new HttpError(404, "no alert " + id);
                return envelope("200", null, null);
            }
            case "GET attachments":
                if (p.length == 2) return file(user, p[1]).get("bytes");
                return envelope("200", null, Map.of("attachments", user.files.values().stream().map(this::fileInfo).collect(Collectors.toList())));
            case "POST attachments": {
                String id = String.valueOf(nextId++);
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("serverId", id);
                f.put("name", first(q, "name") == null ? "file-" + id : first(q, "name"));
                f.put("type", first(q, "type"));
                f.put("bytes", raw);
                user.files.put(id, f);
                return envelope("200", null, fileInfo(f));
            }
            case "DELETE attachments":
                file(user, p.length > 1 ? p[1] : first(q, "serverId"));
                user.files.remove(p.length > 1 ? p[1] : first(q, "serverId"));
                return envelope("200", null, null);
            case "POST graphql": return graphql(user, String.valueOf(body(raw).get("query")));
            default:
                break;
        }
        throw new HttpError(404, "no route " + method + " " + path);
    }

    // ----- listings -------------------------------------------------------------------------------

    private Map<String, Object> search(Map<String, List<String>> q) {
        List<Map<String, Object>> found = matching(q);
        String sort = first(q, "sort");
        if ("date".equals(sort)) {
            found.sort(Comparator.comparing((Map<String, Object> l) -> (String) l.get("datePosted")).reversed());
        }
        int offset = intParam(q, "offset", 0);
        int limit = intParam(q, "limit", PAGE_SIZE);
        List<Map<String, Object>> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> l : page) {
            Map<String, Object> offer = new LinkedHashMap<>(l);
            offer.put("section", "main");
            items.add(offer);
        }
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("totalOffers", found.size());
        paging.put("mainOffersSize", found.size());
        paging.put("regionalOffersSize", 0);
        paging.put("recommendedOffersSize", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("offset", offset);
        data.put("totalOffers", found.size());
        data.put("paging", paging);
        data.put("pageInfo", Map.of("isLast", offset + limit >= found.size()));
        return envelope("200", null, data);
    }

    /** Listings whose title, company, description or skills hold every word of "what", within "radius" km of "where", with every filter. */
    private List<Map<String, Object>> matching(Map<String, List<String>> q) {
        String what = first(q, "what");
        String where = first(q, "where");
        int radius = intParam(q, "radius", -1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : listings) {
            if (what != null && !what.isBlank()) {
                String text = (l.get("title") + " " + l.get("company") + " " + l.get("description") + " " + l.get("skills")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : what.toLowerCase(Locale.ROOT).split("[\\s,]+")) {
                    if (!word.isEmpty() && !text.contains(word)) all = false;
                }
                if (!all) continue;
            }
            if (where != null && !where.isBlank() && !near(l, where, radius)) continue;
            boolean filtersMatch = true;
            for (String field : FILTER_FIELDS) {
                List<String> wanted = q.get(field);
                if (wanted != null && !wanted.isEmpty() && !wanted.stream().anyMatch(w -> w.equalsIgnoreCase(String.valueOf(l.get(field))))) {
                    filtersMatch = false;
                }
            }
            if (filtersMatch) out.add(l);
        }
        return out;
    }

    private boolean near(Map<String, Object> listing, String where, int radiusKm) {
        String city = String.valueOf(listing.get("city"));
        if (city.equalsIgnoreCase(where.trim())) return true;
        double[] from = cities.get(where.trim().toLowerCase(Locale.ROOT));
        double[] to = cities.get(city.toLowerCase(Locale.ROOT));
        if (radiusKm <= 0 || from == null || to == null) return false;
        double dLat = Math.toRadians(to[0] - from[0]), dLon = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) <= radiusKm;
    }

    private Map<String, Object> listing(String id) {
        return listings.stream().filter(l -> id.equals(l.get("id"))).findFirst()
                .orElseThrow(() -> new HttpError(404, "no listing " + id));
    }

    private Object screeningQuestions(String id) {
        return screeningQuestions.getOrDefault(listing(id).get("id"), List.of());
    }

    private List<Map<String, Object>> similar(String id, int limit) {
        Object sector = listing(id).get("sector");
        return listings.stream().filter(l -> !id.equals(l.get("id")) && sector.equals(l.get("sector")))
                .limit(limit).collect(Collectors.toList());
    }

    /**
     * Jobs recommended to a user: listings in the sectors of their saved jobs first, then the rest;
     * their saved jobs and the ids in "exclude" (comma-separated) left out, at most "limit".
     */
    private List<Map<String, Object>> recommendations(User user, Map<String, List<String>> q) {
        List<String> excluded = new ArrayList<>(user.savedJobs);
        String exclude = first(q, "exclude");
        if (exclude != null) for (String id : exclude.split(",")) excluded.add(id.trim());
        List<Object> sectors = listings.stream().filter(l -> user.savedJobs.contains(l.get("id")))
                .map(l -> l.get("sector")).collect(Collectors.toList());
        return listings.stream().filter(l -> !excluded.contains(l.get("id")))
                .sorted(Comparator.comparing((Map<String, Object> l) -> sectors.contains(l.get("sector")) ? 0 : 1))
                .limit(intParam(q, "limit", PAGE_SIZE)).collect(Collectors.toList());
    }

    /** Each filter field with its values and how many listings have each. */
    private Map<String, Object> filters() {
        List<Object> groups = new ArrayList<>();
        for (String field : FILTER_FIELDS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> l : listings) counts.merge(String.valueOf(l.get(field)), 1, Integer::sum);
            List<Object> values = new ArrayList<>();
            counts.forEach((v, n) -> values.add(Map.of("value", v, "count", n)));
            groups.add(Map.of("name", field, "values", values));
        }
        return Map.of("filters", groups);
    }

    /**
     * Cities for type "where", else job titles, companies and skills, that start a word with the text;
     * each as a suggestion with its text (id), its kind (type) and its value (description).
     */
    private List<Map<String, Object>> autocomplete(String text, String type) {
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT);
        Map<String, String> pool = new TreeMap<>();
        for (Map<String, Object> l : listings) {
            if ("where".equals(type)) {
                pool.putIfAbsent((String) l.get("city"), "geocity");
                continue;
            }
            pool.putIfAbsent((String) l.get("title"), "job_title");
            pool.putIfAbsent((String) l.get("company"), "company");
            for (Object s : (List<?>) l.get("skills")) pool.putIfAbsent((String) s, "skill");
        }
        return pool.entrySet().stream()
                .filter(e -> (" " + e.getKey().toLowerCase(Locale.ROOT)).contains(" " + t)).limit(10)
                .map(e -> Map.<String, Object>of("id", e.getKey(), "type", e.getValue(), "description", e.getKey()))
                .collect(Collectors.toList());
    }

    private List<String> skillsFor(String title, int limit) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("what", title);
        List<String> skills = matching(toQuery(q)).stream()
                .flatMap(l -> ((List<?>) l.get("skills")).stream().map(String::valueOf))
                .distinct().collect(Collectors.toList());
        return limit > 0 && skills.size() > limit ? skills.subList(0, limit) : skills;
    }

    /** Skills that listings asking for any of the given skills also ask for. */
    private List<String> relatedSkills(List<String> skills) {
        List<String> wanted = skills.stream().map(sk -> sk.toLowerCase(Locale.ROOT)).collect(Collectors.toList());
        return listings.stream()
                .map(l -> ((List<?>) l.get("skills")).stream().map(String::valueOf).collect(Collectors.toList()))
                .filter(ls -> ls.stream().anyMatch(sk -> wanted.contains(sk.toLowerCase(Locale.ROOT))))
                .flatMap(List::stream)
                .filter(sk -> !wanted.contains(sk.toLowerCase(Locale.ROOT)))
                .distinct().collect(Collectors.toList());
    }

    // ----- users and tokens -----------------------------------------------------------------------

    /**
     * "Mails" a known user a sign-in link (see {@link #mailedMagicLink}): its token logs in once
     * (oauth/refresh, sent as coming from a link), its secret activates the account (oauth/magiclink).
     */
    private Map<String, Object> sendMagicLink(Map<String, Object> b) {
        String email = String.valueOf(b.get("email")).toLowerCase(Locale.ROOT);
        if (!users.containsKey(email)) throw new HttpError(404, "unknown user");
        String token = UUID.randomUUID().toString();
        String secret = UUID.randomUUID().toString();
        magicLinkTokens.put(token, email);
        magicLinks.put(secret, email);
        mailedLinks.put("com.stepstone.installed://magiclink?token=" + token + "&secr=" + secret, email);
        return envelope("200", null, null);
    }

    /** The sign-in link last mailed to the e-mail (the app's link scheme), or null. */
    public synchronized String mailedMagicLink(String email) {
        return mailedLinks.entrySet().stream().filter(m -> m.getValue().equals(email.toLowerCase(Locale.ROOT)))
                .reduce((first, last) -> last).map(Map.Entry::getKey).orElse(null);
    }

    /** Every sign-in link mailed so far, oldest first, with the e-mail it went to: what the phone's mail app shows. */
    public synchronized Map<String, String> mails() {
        return new LinkedHashMap<>(mailedLinks);
    }

    private Map<String, Object> magicLinkLogin(Map<String, Object> b) {
        String email = magicLinks.remove(String.valueOf(b.get("secretHash")));
        if (email == null) throw new HttpError(401, "invalid_link");
        return envelope("200", null, tokens(users.get(email)));
    }

    /**
     * A social token is the provider's id token, a JWT whose claims name the account (email, given_name, family_name;
     * its signature is not checked here). A new e-mail gets an account under the token's name, opened once its session
     * is used (until then the e-mail is free to register); a known user keeps its own.
     */
    private Map<String, Object> socialLogin(Map<String, Object> b) {
        String[] parts = String.valueOf(b.get("token")).split("\\.");
        if (parts.length < 2) throw new HttpError(401, "invalid_token");
        @SuppressWarnings("unchecked")
        Map<String, Object> claims = (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        String email = String.valueOf(claims.get("email")).toLowerCase(Locale.ROOT);
        boolean isNew = !users.containsKey(email);
        User user = isNew ? socialSignUps.computeIfAbsent(email, e -> newUser(e, null, (String) claims.getOrDefault("given_name", ""), (String) claims.getOrDefault("family_name", ""))) : users.get(email);
        Map<String, Object> t = tokens(user);
        t.put("email", user.email);
        t.put("firstName", user.firstName);
        t.put("lastName", user.lastName);
        t.put("isNewUser", isNew);
        t.put("status", "OK");
        t.put("pictureUrl", "");
        return envelope("200", null, t);
    }

    private User register(String email, String password, String firstName, String lastName) {
        if (email == null || !email.contains("@")) throw new HttpError(400, "invalid e-mail");
        if (users.containsKey(email.toLowerCase(Locale.ROOT))) throw new HttpError(409, "user_exists");
        User user = newUser(email.toLowerCase(Locale.ROOT), password, firstName, lastName);
        users.put(user.email, user);
        return user;
    }

    private User newUser(String email, String password, String firstName, String lastName) {
        User user = new User(email);
        user.id = String.valueOf(nextId++);
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        return user;
    }

    /** The account of a session's e-mail; a social sign-up's account opens here. */
    private User account(String email) {
        return users.computeIfAbsent(email, socialSignUps::remove);
    }

    private Map<String, Object> userStatus(Map<String, Object> body) {
        String email = String.valueOf(body.get("email")).toLowerCase(Locale.ROOT);
        return envelope("200", null, Map.of("status", users.containsKey(email) ? "USER_EXISTS" : "USER_NOT_EXISTS"));
    }

    private Map<String, Object> registerUser(Map<String, Object> b) {
        User user = register((String) b.get("email"), (String) b.get("password"), (String) b.get("firstName"), (String) b.get("lastName"));
        return envelope("200", null, tokens(user));
    }

    /** The app sends the credentials URL-encoded, as form values are. */
    private Map<String, Object> login(Map<String, Object> b) {
        String email = URLDecoder.decode(String.valueOf(b.containsKey("username") ? b.get("username") : b.get("email")), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        User user = users.get(email);
        if (user == null || user.password == null || !user.password.equals(URLDecoder.decode(String.valueOf(b.get("password")), StandardCharsets.UTF_8))) {
            throw new HttpError(401, "invalid_credentials");
        }
        return envelope("200", null, tokens(user));
    }

    private Map<String, Object> refresh(Map<String, Object> b) {
        String token = String.valueOf(b.get("refresh_token"));
        String email = refreshTokens.remove(token);
        if (email == null && Boolean.TRUE.equals(b.get("magicLink"))) email = magicLinkTokens.remove(token);
        if (email == null) throw new HttpError(401, "invalid_refresh_token");
        return envelope("200", null, tokens(account(email)));
    }

    /** Lets every access token issued so far expire, as an hour's wait would. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((access, token) -> new Token(token.email(), 0));
    }

    private Map<String, Object> tokens(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(user.email, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000));
        refreshTokens.put(refresh, user.email);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", access);
        t.put("refresh_token", refresh);
        t.put("expires_in", ACCESS_TOKEN_SECONDS);
        t.put("token_type", "Bearer");
        t.put("email", user.email);
        t.put("user_id", user.id);
        return t;
    }

    private User authorised(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new HttpError(401, "missing token");
        Token token = accessTokens.get(header.substring(7).trim());
        if (token == null) throw new HttpError(401, "unknown token");
        if (token.expiresAt() < System.currentTimeMillis()) throw new HttpError(401, "expired token");
        return account(token.email());
    }

    private Map<String, Object> profile(User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", user.id);
        profile.put("email", user.email);
        profile.put("firstName", user.firstName);
        profile.put("lastName", user.lastName);
        profile.putAll(user.sections);
        Map<String, Object> workPreferences = new LinkedHashMap<>();
        workPreferences.put("jobTitles", user.sections.getOrDefault("workPreferencesJobTitles", List.of()));
        workPreferences.put("jobLocations", user.sections.getOrDefault("workPreferencesJobLocations", List.of()));
        profile.put("workPreferences", workPreferences);
        return profile;
    }

    // ----- per-user data --------------------------------------------------------------------------

    private Map<String, Object> apply(User user, String listingId, Map<String, Object> body) {
        Map<String, Object> job = listing(listingId);
        Map<String, Object> application = new LinkedHashMap<>(body);
        application.put("screeningAnswers", screeningAnswers(listingId, body.get("screeningAnswers")));
        String id = String.valueOf(nextId++);
        application.put("jobApplicationId", id);
        application.put("listingId", listingId);
        application.put("title", job.get("title"));
        application.put("companyName", job.get("company"));
        application.put("location", job.get("city"));
        application.put("status", "sent");
        user.applications.add(application);
        return envelope("200", null, Map.of("jobApplicationId", id));
    }

    /**
     * The answers sent with an application to a listing, each with the question it answers: every
     * question of the listing needs one (a text, or a yes / no value), and only its questions are
     * answered.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> screeningAnswers(String listingId, Object sent) {
        List<Map<String, Object>> questions = (List<Map<String, Object>>) screeningQuestions(listingId);
        List<Map<String, Object>> answers = sent instanceof List ? (List<Map<String, Object>>) sent : List.of();
        for (Map<String, Object> answer : answers) {
            if (questions.stream().noneMatch(q -> q.get("id").equals(answer.get("questionId"))))
                throw new HttpError(400, "listing " + listingId + " asks no question " + answer.get("questionId"));
        }
        List<Map<String, Object>> stored = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            Map<String, Object> answer = answers.stream().filter(a -> question.get("id").equals(a.get("questionId"))).findFirst().orElse(Map.of());
            Object given = "YES_NO".equals(question.get("type")) ? answer.get("value") : answer.get("text");
            if (given == null || given.toString().isBlank()) throw new HttpError(400, "question " + question.get("id") + " is not answered");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("questionId", question.get("id"));
            entry.put("question", question.get("text"));
            entry.put("answer", given instanceof Boolean ? ((Boolean) given ? "Yes" : "No") : given.toString().trim());
            stored.add(entry);
        }
        return stored;
    }

    private Map<String, Object> file(User user, String id) {
        Map<String, Object> f = user.files.get(id);
        if (f == null) throw new HttpError(404, "no file " + id);
        return f;
    }

    private Map<String, Object> fileInfo(Map<String, Object> f) {
        Map<String, Object> info = new LinkedHashMap<>(f);
        info.put("size", ((byte[]) info.remove("bytes")).length);
        info.put("url", "attachments/" + info.get("serverId"));
        return info;
    }

    private static final Pattern OPERATION = Pattern.compile("(mutation\\s*)?\\{\\s*(\\w+)\\s*(\\(([^)]*)\\))?");
    private static final Pattern ARGUMENT = Pattern.compile("(\\w+)\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|\\[[^\\]]*]|[\\w.-]+)");

    /**
     * GraphQL: "languages" lists languages matching a keyword; a mutation "createX", "updateX" or
     * "deleteX" changes the user's profile section X; "profile" reads the sections back.
     */
    private Map<String, Object> graphql(User user, String query) {
        Matcher op = OPERATION.matcher(query);
        if (!op.find()) throw new HttpError(400, "unreadable query");
        String name = op.group(2);
        Map<String, Object> args = new LinkedHashMap<>();
        if (op.group(4) != null) {
            Matcher a = ARGUMENT.matcher(op.group(4).replaceFirst("^\\s*input\\s*:\\s*\\{", ""));
            while (a.find()) args.put(a.group(1), a.group(3) != null ? a.group(3) : a.group(2));
        }
        if (name.equals("languages")) {
            String keyword = String.valueOf(args.getOrDefault("keyword", "")).toLowerCase(Locale.ROOT);
            String excluded = String.valueOf(args.getOrDefault("excludedIds", "[]"));
            List<Map<String, Object>> found = languages.stream()
                    .filter(l -> String.valueOf(l.get("name")).toLowerCase(Locale.ROOT).contains(keyword))
                    .filter(l -> !excluded.matches(".*\\b" + l.get("id") + "\\b.*"))
                    .collect(Collectors.toList());
            return Map.of("data", Map.of("languages", found));
        }
        if (name.equals("profile")) return Map.of("data", Map.of("profile", profile(user)));
        Matcher m = Pattern.compile("^(create|update|delete)(\\w+)$").matcher(name);
        if (!m.matches()) throw new HttpError(400, "unknown operation " + name);
        String section = Character.toLowerCase(m.group(2).charAt(0)) + m.group(2).substring(1) + "s";
        List<Map<String, Object>> items = user.sections.computeIfAbsent(section, k -> new ArrayList<>());
        Object id;
        if (m.group(1).equals("create")) {
            id = nextId++;
            Map<String, Object> item = new LinkedHashMap<>(args);
            item.put("id", id);
            items.add(item);
        } else {
            id = Long.parseLong(String.valueOf(args.get("id")));
            Map<String, Object> item = items.stream().filter(i -> String.valueOf(i.get("id")).equals(String.valueOf(args.get("id"))))
                    .findFirst().orElseThrow(() -> new HttpError(404, "no " + section + " " + args.get("id")));
            if (m.group(1).equals("delete")) items.remove(item);
            else { item.putAll(args); item.put("id", id); }
        }
        return Map.of("data", Map.of("result", Map.of("id", id)));
    }

    // ----- helpers --------------------------------------------------------------------------------

    private static Map<String, Object> envelope(String code, String description, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("description", description);
        m.put("data", data);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(byte[] raw) {
        if (raw.length == 0) return new LinkedHashMap<>();
        Object parsed = Json.parse(new String(raw, StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) throw new HttpError(400, "JSON object expected");
        return (Map<String, Object>) parsed;
    }

    /** An alert sent by e-mail as the list of them gives it: with its search's what and where as keyword and location. */
    private static Map<String, Object> emailAlert(Map<String, Object> alert) {
        Map<String, Object> item = new LinkedHashMap<>(alert);
        Object what = alert.get("what");
        item.put("keyword", what instanceof Map ? ((Map<?, ?>) what).get("description") : what);
        item.put("location", alert.get("where"));
        return item;
    }

    private static Map<String, List<String>> toQuery(Map<String, Object> values) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        values.forEach((k, v) -> {
            if (v != null) q.put(k, v instanceof List ? ((List<?>) v).stream().map(String::valueOf).collect(Collectors.toList()) : List.of(String.valueOf(v)));
        });
        return q;
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int intParam(Map<String, List<String>> q, String key, int fallback) {
        String v = first(q, key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
