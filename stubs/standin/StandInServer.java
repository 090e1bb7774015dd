/*
 * Stand-in server for the tests and the start command. The real servers can't be had, so this
 * one plays both of them:
 *  - the news site (a WordPress REST API: posts with _embed, the nav menu endpoint, uploads,
 *    video embed pages), reached as https://news-portal.example and https://newsportal.example;
 *  - the app's own API (form-encoded POSTs under https://newsportal.example/api/).
 * Every answer is computed from the request and the small in-memory data below. It routes by
 * path only (the Host header is ignored); a hosts file maps the site names to 127.0.0.1.
 *
 * Usage: java -cp <classpath with gson> standin.StandInServer <keystore.p12> <password> [port]
 *        [address] (HTTPS, port 443 on 127.0.0.1 by default), or  standin.StandInServer - - [port]  for plain HTTP
 *        (port 8080 by default) for manual checks with curl.
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * All state is static: main starts an HTTP or HTTPS server whose only handler is handle, which
 * normalizes the path and passes it to route. Each endpoint returns a Reply, or throws one to stop
 * early; handle writes either kind the same way.
 */
public class StandInServer {
    static final String SITE = "https://newsportal.example", MEDIA = "https://news-portal.example";
    /**
     * serializeNulls keeps keys such as "data": null in API replies instead of dropping them, and
     * disableHtmlEscaping leaves the HTML in rendered fields and embeds unescaped.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter WP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter SQL_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Post dates count back from this fixed instant, so every run serves the same feed.
     */
    static final LocalDateTime BASE_DATE = LocalDateTime.of(2024, 3, 15, 12, 30, 0);
    static final SecureRandom RND = new SecureRandom();

    // ---- site data: terms, posts, banners -------------------------------------------------
    record Term(int id, String name, String taxonomy) {
        /**
         * The slug is just the lower-cased name, for example "Gujarat" gives "gujarat", which also
         * forms the term link below.
         */
        String slug() { return name.toLowerCase(Locale.ROOT); }
        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id); o.addProperty("name", name); o.addProperty("slug", slug());
            o.addProperty("taxonomy", taxonomy);
            // Only the taxonomy "category" gets a /category/ link; any other taxonomy, such as
            // post_tag, gets /tag/.
            o.addProperty("link", SITE + (taxonomy.equals("category") ? "/category/" : "/tag/") + slug() + "/");
            return o;
        }
    }
    record Post(int id, String title, String slug, String content, boolean video, Term category,
                List<Term> tags, LocalDateTime dateGmt) {}
    record Banner(int id, String location, String created, String expiry) {}

    /**
     * Posts take categories 1 + i % 4, so only ids 2 to 5 are used and Uncategorized (id 1) has no
     * posts, though it still appears in the menu.
     */
    static final List<Term> CATEGORIES = List.of(new Term(1, "Uncategorized", "category"),
            new Term(2, "Gujarat", "category"), new Term(3, "India", "category"),
            new Term(4, "Sports", "category"), new Term(5, "Business", "category"));
    static final Term FEATURED = new Term(7, "Featured", "post_tag"), TRENDING = new Term(8, "Trending", "post_tag");
    static final String[] TOPICS = {"Monsoon rains", "State budget", "Cricket final", "Share market",
            "Navratri festival", "Civic polls", "River bridge", "Startup fund", "Temple trust", "Port expansion"};
    static final String[] ANGLES = {"latest update", "key facts", "what happens next"};
    static final List<Post> POSTS = new ArrayList<>();   // newest first
    /**
     * One above the highest listed id, 130; it is not in POSTS, and route answers 401 for it
     * before any lookup.
     */
    static final int PRIVATE_POST_ID = 131;              // a private post: never listed, 401 when asked for
    static final List<Banner> BANNERS = List.of(new Banner(1, "home", "2024-03-01 10:00:00", "2030-12-31"),
            new Banner(2, "home", "2024-03-02 10:00:00", "2030-12-31"),
            new Banner(3, "home", "2024-03-03 10:00:00", "2030-12-31"),
            new Banner(4, "detail", "2024-03-04 10:00:00", "2030-12-31"));

    static {
        // Builds 30 posts with ids 130 down to 101 and dates going back in time, so appending in
        // loop order keeps POSTS newest first.
        for (int i = 0; i < 30; i++) {
            // For i = 13 the topic is TOPICS[3] and the angle ANGLES[1], giving "Share market: key
            // facts"; i / 10 stays within 0 to 2 for 30 posts.
            String title = TOPICS[i % TOPICS.length] + ": " + ANGLES[i / TOPICS.length];
            // For i = 13 this picks CATEGORIES.get(2), India, with id 3.
            Term cat = CATEGORIES.get(1 + i % 4);
            List<Term> tags = new ArrayList<>();
            if (i == 2) tags.add(FEATURED);                 // the one featured post, not the newest
            // Posts i = 0, 6, 12, 18 and 24 (ids 130, 124, 118, 112 and 106) carry the Trending
            // tag.
            if (i % 6 == 0) tags.add(TRENDING);
            String content = "<p><strong>" + title + "</strong> reported from our " + cat.name() + " desk.</p>"
                    + "<p>Story number " + (i + 1) + " of the stand-in feed, with a short second paragraph.</p>";
            // For i = 0 the slug is "monsoon-rains-latest-update-130". Posts with i % 8 == 3 (ids
            // 127, 119, 111 and 103) are videos, and each step back subtracts 7 hours 11 minutes
            // from the date.
            POSTS.add(new Post(130 - i, title, title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-")
                    .replaceAll("^-|-$", "") + "-" + (130 - i), content, i % 8 == 3, cat, tags,
                    BASE_DATE.minusHours(7L * i).minusMinutes(11L * i)));
        }
    }

    /**
     * Builds one post in the shape the WordPress REST API gives with _embed: rendered text fields,
     * term id lists, and an _embedded block with the featured image and terms.
     */
    static JsonObject postJson(Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id());
        // date is date_gmt moved forward by 5 hours 30 minutes; date_gmt is the stored value
        // unchanged.
        o.addProperty("date", p.dateGmt().plusHours(5).plusMinutes(30).format(WP_DATE));
        o.addProperty("date_gmt", p.dateGmt().format(WP_DATE));
        o.addProperty("link", SITE + "/" + p.slug() + "/");
        o.addProperty("slug", p.slug());
        o.addProperty("status", "publish");
        o.addProperty("type", "post");
        o.addProperty("format", p.video() ? "video" : "standard");
        o.add("title", rendered(p.title()));
        o.add("content", rendered(p.content()));
        // The excerpt is the first paragraph, including its closing tag: the + 4 covers the four
        // characters of "</p>", which every generated content has.
        o.add("excerpt", rendered(p.content().substring(0, p.content().indexOf("</p>") + 4)));
        // The media id is 1000 + post id, the same value as the embedded media object below.
        o.addProperty("featured_media", 1000 + p.id());
        JsonObject meta = new JsonObject();
        JsonArray embeds = new JsonArray();
        // Non-video posts get an empty mvp_video_embed array; video posts get one iframe pointing
        // at this server's /embed/<id> page.
        if (p.video()) embeds.add("<iframe src=\\\"" + MEDIA + "/embed/" + p.id()
                + "\\\" width=\\\"640\\\" height=\\\"360\\\" frameborder=\\\"0\\\" allowfullscreen></iframe>");
        meta.add("mvp_video_embed", embeds);
        o.add("metadata", meta);
        JsonArray cats = new JsonArray(), tagIds = new JsonArray(), catTerms = new JsonArray(), tagTerms = new JsonArray();
        cats.add(p.category().id()); catTerms.add(p.category().json());
        for (Term t : p.tags()) { tagIds.add(t.id()); tagTerms.add(t.json()); }
        o.add("categories", cats);
        o.add("tags", tagIds);
        JsonObject media = new JsonObject();
        media.addProperty("id", 1000 + p.id());
        media.addProperty("source_url", MEDIA + "/wp-content/uploads/" + p.id() + ".png");
        JsonArray mediaArr = new JsonArray(), terms = new JsonArray();
        // wp:term is an array of two arrays, categories first and then tags, the per-taxonomy
        // grouping WordPress uses.
        mediaArr.add(media); terms.add(catTerms); terms.add(tagTerms);
        JsonObject embedded = new JsonObject();
        embedded.add("wp:featuredmedia", mediaArr);
        embedded.add("wp:term", terms);
        o.add("_embedded", embedded);
        return o;
    }

    /**
     * WordPress wraps text fields such as title and content in an object with a single rendered
     * key.
     */
    static JsonObject rendered(String s) { JsonObject o = new JsonObject(); o.addProperty("rendered", s); return o; }

    // ---- app API data: users kept in memory ---------------------------------------------
    static final Map<String, Map<String, String>> USERS = new HashMap<>();   // by kg_user_id
    /**
     * Maps a trimmed mobile number to a user id, so a second signin with the same number reaches
     * the same user.
     */
    static final Map<String, String> USER_BY_MOBILE = new HashMap<>();
    static final Map<String, String> REFERRED_BY = new HashMap<>();         // user id -> referrer id
    /**
     * Grows by one for each new user and is never reused; it is only touched inside the
     * synchronized block in route.
     */
    static int nextUserId = 1;

    // ---- HTTP plumbing --------------------------------------------------------------------
    static class Reply extends Exception {
        private static final long serialVersionUID = 1L;
        /**
         * Extra headers are copied into the response in insertion order before Content-Type is
         * set.
         */
        final int code; final String type; final byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        /**
         * The four-argument super constructor turns off the stack trace and suppression, so
         * throwing a Reply to answer a request stays cheap.
         */
        Reply(int code, String type, byte[] body) { super(null, null, false, false); this.code = code; this.type = type; this.body = body; }
        static Reply json(int code, JsonElement e) {
            return new Reply(code, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
        /**
         * WordPress error body: {"code", "message", "data": {"status"}}, where status repeats the
         * HTTP code.
         */
        static Reply wpError(int code, String err, String message) {
            JsonObject o = new JsonObject(), data = new JsonObject();
            o.addProperty("code", err); o.addProperty("message", message);
            data.addProperty("status", code); o.add("data", data);
            return json(code, o);
        }
        /**
         * The app API envelope; its status is 1 for success and 0 for failure, separate from the
         * HTTP code, so a failed check can still come with HTTP 200.
         */
        static Reply api(int code, int status, String message, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status); o.addProperty("message", message); o.add("data", data);
            return json(code, o);
        }
    }

    /**
     * Used for both query strings and form bodies. A pair without '=' gets an empty value and a
     * repeated key keeps its last value, so "a=1&b&a=2" gives a=2, b="". URLDecoder also turns '+'
     * into a space.
     */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            // A trailing slash is dropped, except on the root, so "/wp-json/wp/v2/posts/" routes
            // like "/wp-json/wp/v2/posts".
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            r = route(ex.getRequestMethod(), path, parseForm(ex.getRequestURI().getRawQuery()), ex);
        } catch (Reply reply) {
            r = reply;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception other than a Reply becomes a 500 in WordPress error shape, with the
            // exception text as the message.
            r = Reply.wpError(500, "internal_error", String.valueOf(e));
        }
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", r.type);
        // For sendResponseHeaders a length of -1 means no body; any other reply is sent with its
        // exact byte length.
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    /**
     * These patterns are used with matches(), so the whole path must fit;
     * "/wp-json/wp/v2/posts/12/x" fails here and falls through to rest_no_route.
     */
    static final Pattern POST_ID = Pattern.compile("/wp-json/wp/v2/posts/(\\d+)");
    /**
     * Uploads and banners share one image generator keyed by the number, so "/banners/5.png" and
     * "/wp-content/uploads/5.png" give the same picture.
     */
    static final Pattern UPLOAD = Pattern.compile("/(?:wp-content/uploads|banners)/(\\d+)\\.png");
    static final Pattern EMBED = Pattern.compile("/embed/(\\d+)");

    static Reply route(String method, String path, Map<String, String> q, HttpExchange ex) throws Exception {
        boolean get = method.equals("GET");
        Matcher m;
        if (path.startsWith("/api/")) {
            // Any method other than POST under /api/ is refused with 405, in the app envelope.
            if (!method.equals("POST")) return Reply.api(405, 0, "Method not allowed", null);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The 8 pool threads can run requests at once, and API calls change USERS,
            // USER_BY_MOBILE, REFERRED_BY and nextUserId, so each call runs under this lock.
            // substring(5) strips "/api/", so "/api/signin" calls "signin".
            synchronized (USERS) { return api(path.substring(5), parseForm(body)); }
        }
        if (get && path.equals("/wp-json/wp/v2/posts")) return posts(q);
        if (get && (m = POST_ID.matcher(path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            if (id == PRIVATE_POST_ID) return Reply.wpError(401, "rest_forbidden", "Sorry, you are not allowed to do that.");
            for (Post p : POSTS) if (p.id() == id) return Reply.json(200, postJson(p));
            return Reply.wpError(404, "rest_post_invalid_id", "Invalid post ID.");
        }
        if (get && path.equals("/RfpkFQnHp0JeRSsC56uQ/wp-json/nevbar/menu")) return menu(q);
        if (get && (m = UPLOAD.matcher(path)).matches()) return png(Integer.parseInt(m.group(1)));
        if (get && (m = EMBED.matcher(path)).matches()) return embed(Integer.parseInt(m.group(1)));
        // Any other path that contains /wp-json gets a WordPress-style 404; everything else gets a
        // plain-text one.
        if (path.contains("/wp-json")) return Reply.wpError(404, "rest_no_route", "No route was found matching the URL and request method.");
        return new Reply(404, "text/plain; charset=UTF-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A missing parameter gives def. A present one must parse, after trimming, to a number from 1
     * to max, or the request fails with 400; "0", "abc" and per_page=101 all fail this way.
     */
    static int intParam(Map<String, String> q, String name, int def, int max) throws Reply {
        String v = q.get(name);
        if (v == null) return def;
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= 1 && n <= max) return n;
        } catch (NumberFormatException ignored) { }
        throw Reply.wpError(400, "rest_invalid_param", "Invalid parameter(s): " + name);
    }

    // ---- WordPress endpoints --------------------------------------------------------------
    static Reply posts(Map<String, String> q) throws Reply {
        // Filters are applied in order (search, then categories, then slug) to a copy of POSTS,
        // and only the result is paginated.
        int page = intParam(q, "page", 1, Integer.MAX_VALUE), perPage = intParam(q, "per_page", 10, 100);
        List<Post> found = new ArrayList<>(POSTS);
        String search = q.get("search");
        if (search != null && !search.isEmpty()) {
            String s = search.toLowerCase(Locale.ROOT);
            // The search ignores case and matches within the title or the raw content HTML, so
            // markup words such as "strong" match every post.
            found.removeIf(p -> !p.title().toLowerCase(Locale.ROOT).contains(s) && !p.content().toLowerCase(Locale.ROOT).contains(s));
        }
        // Blank entries are skipped, a list of only blanks leaves the posts unfiltered, and any
        // entry that is not a number fails the request with 400.
        if (q.get("categories") != null) {
            Set<Integer> ids = new HashSet<>();
            for (String c : q.get("categories").split(",")) {
                if (c.isBlank()) continue;
                try { ids.add(Integer.parseInt(c.trim())); }
                catch (NumberFormatException e) { throw Reply.wpError(400, "rest_invalid_param", "Invalid parameter(s): categories"); }
            }
            if (!ids.isEmpty()) found.removeIf(p -> !ids.contains(p.category().id()));
        }
        if (q.get("slug") != null) {
            // A slug parameter that is present but empty becomes the set {""}, which no post
            // matches, so the result is empty.
            Set<String> slugs = Arrays.stream(q.get("slug").split(",")).map(String::trim).collect(Collectors.toSet());
            found.removeIf(p -> !slugs.contains(p.slug()));
        }
        // pages rounds up: 30 posts at per_page 7 give 5 pages. With no matches pages is 0, and
        // any page number returns an empty array instead of 400.
        int total = found.size(), pages = (total + perPage - 1) / perPage;
        if (total > 0 && page > pages)
            throw Reply.wpError(400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.");
        JsonArray arr = new JsonArray();
        // Both ends are clamped to total, so the last page can be short: page 5 at per_page 7
        // gives posts 28 to 29.
        for (Post p : found.subList(Math.min(total, (page - 1) * perPage), Math.min(total, page * perPage))) arr.add(postJson(p));
        Reply r = Reply.json(200, arr);
        r.headers.put("X-WP-Total", String.valueOf(total));
        r.headers.put("X-WP-TotalPages", String.valueOf(pages));
        return r;
    }

    /**
     * The menu holds 6 items: the 5 categories with About inserted at index 2, giving
     * Uncategorized, Gujarat, About, India, Sports, Business. Page 2 at per_page 4 gives Sports
     * and Business, and a page past the end gives an empty array rather than an error.
     */
    static Reply menu(Map<String, String> q) throws Reply {
        int page = intParam(q, "page", 1, Integer.MAX_VALUE), perPage = intParam(q, "per_page", 10, 100);
        List<JsonObject> items = new ArrayList<>();
        for (Term c : CATEGORIES) items.add(menuItem(c.id(), c.name(), "category"));
        items.add(2, menuItem(42, "About", "page"));   // a non-category entry among the categories
        JsonArray arr = new JsonArray();
        items.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(arr::add);
        return Reply.json(200, arr);
    }

    static JsonObject menuItem(int id, String title, String object) {
        JsonObject o = new JsonObject();
        // object_id is sent as a string even though it comes from an int id.
        o.addProperty("object_id", String.valueOf(id)); o.addProperty("title", title); o.addProperty("object", object);
        return o;
    }

    static Reply png(int n) throws IOException {
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        // The hue is n × 0.137 with only its fraction kept: n = 1 gives 0.137 and n = 130 gives
        // about 0.81, so nearby numbers get visibly different colours.
        Color c = Color.getHSBColor((n * 0.137f) % 1f, 0.6f, 0.9f);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    static Reply embed(int id) throws Reply {
        // Only video posts have an embed page; any other id, listed or not, gets a plain-text 404.
        Post post = POSTS.stream().filter(p -> p.id() == id && p.video()).findFirst()
                .orElseThrow(() -> new Reply(404, "text/plain; charset=UTF-8", "No such video".getBytes(StandardCharsets.UTF_8)));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + post.title().replace("&", "&amp;").replace("<", "&lt;") + "</title></head>"
                + "<body style=\"margin:0;background:#000\"><video src=\"/embed/" + id + ".mp4\" controls playsinline"
                + " style=\"width:100%;height:100vh\"></video></body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- app API --------------------------------------------------------------------------
    static Reply api(String name, Map<String, String> f) {
        // API timestamps come from the wall clock at call time, unlike the fixed post dates.
        String now = LocalDateTime.now().format(SQL_DATE);
        switch (name) {
            case "getBanner": {
                String loc = f.getOrDefault("location", "");
                // An empty or missing location is a failure (status 0); a location with no banners
                // still succeeds, with an empty list.
                if (loc.isEmpty()) return Reply.api(200, 0, "location is required", null);
                JsonArray arr = new JsonArray();
                for (Banner b : BANNERS) {
                    if (!b.location().equals(loc)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("ads_id", String.valueOf(b.id()));
                    o.addProperty("banner_name", MEDIA + "/banners/" + b.id() + ".png");
                    o.addProperty("location", b.location()); o.addProperty("status", "1");
                    o.addProperty("created_at", b.created()); o.addProperty("updated_at", b.created());
                    o.addProperty("expiry_date", b.expiry());
                    arr.add(o);
                }
                return Reply.api(200, 1, arr.size() == 0 ? "No banners found" : "Banner list", arr);
            }
            case "signin": {
                String mobile = f.getOrDefault("mobile_num", "").trim();
                if (mobile.isEmpty()) return Reply.api(200, 0, "Please enter mobile number", null);
                // For an unknown mobile the inner get gives null, and HashMap.get(null) gives null
                // as well, so the user is created below.
                Map<String, String> u = USERS.get(USER_BY_MOBILE.get(mobile));
                if (u == null) {
                    u = new LinkedHashMap<>();
                    String id = String.valueOf(nextUserId++);
                    u.put("kg_user_id", id); u.put("mobile_num", mobile); u.put("kg_otp", "");
                    u.put("kg_onboarding", "0");
                    for (String k : List.of("kg_name", "kg_email", "kg_city", "kg_dob", "kg_gender")) u.put(k, "");
                    u.put("kg_referral_code", newReferralCode()); u.put("kg_profile_id", "");
                    u.put("nTotReferralCnt", "0"); u.put("status", "1");
                    u.put("created_at", now); u.put("updated_at", now);
                    USERS.put(id, u); USER_BY_MOBILE.put(mobile, id);
                }
                // Every signin, new user or not, gets a fresh 4-digit pin, and the reply returns
                // the whole user map, pin included.
                u.put("kg_otp", newPin()); u.put("updated_at", now);
                return Reply.api(200, 1, "OTP sent successfully", GSON.toJsonTree(u));
            }
            // The three methods share the id check. A missing id is a status-0 failure with HTTP
            // 200, while an unknown id gets HTTP 401 "Session expired".
            case "profile": case "getprofile": case "resendOtp": {
                String id = f.getOrDefault("kg_user_id", "").trim();
                if (id.isEmpty()) return Reply.api(200, 0, "kg_user_id is required", null);
                Map<String, String> u = USERS.get(id);
                if (u == null) return Reply.api(401, 0, "Session expired", null);
                if (name.equals("getprofile")) return Reply.api(200, 1, "Profile details", GSON.toJsonTree(u));
                if (name.equals("resendOtp")) {
                    u.put("kg_otp", newPin()); u.put("updated_at", now);
                    JsonObject d = new JsonObject(); d.addProperty("kg_otp", u.get("kg_otp"));
                    return Reply.api(200, 1, "OTP sent successfully", d);
                }
                // kg_name must be non-blank. The other four fields are then overwritten with
                // trimmed values, and a field left out of the form becomes "".
                if (f.getOrDefault("kg_name", "").trim().isEmpty()) return Reply.api(200, 0, "kg_name is required", null);
                for (String k : List.of("kg_name", "kg_email", "kg_city", "kg_dob", "kg_gender"))
                    u.put(k, f.getOrDefault(k, "").trim());
                String code = f.getOrDefault("kg_referral_code", "").trim();
                // A referral counts only once per user, and the check skips the user's own code.
                // Codes are made only of upper-case letters and are unique, so at most one owner
                // can match, and the comparison ignores case.
                if (!code.isEmpty() && !REFERRED_BY.containsKey(id)) {
                    for (Map<String, String> owner : USERS.values()) {
                        if (owner != u && owner.get("kg_referral_code").equalsIgnoreCase(code)) {
                            REFERRED_BY.put(id, owner.get("kg_user_id"));
                            owner.put("nTotReferralCnt", String.valueOf(Integer.parseInt(owner.get("nTotReferralCnt")) + 1));
                        }
                    }
                }
                // A successful profile update marks onboarding done and sets the profile id to the
                // user id.
                u.put("kg_onboarding", "1"); u.put("kg_profile_id", id); u.put("updated_at", now);
                return Reply.api(200, 1, "Profile updated successfully", GSON.toJsonTree(u));
            }
            default:
                return Reply.api(404, 0, "Unknown API method: " + name, null);
        }
    }

    /**
     * Gives a pin from 1000 to 9999, so it always has four digits.
     */
    static String newPin() { return String.valueOf(1000 + RND.nextInt(9000)); }

    /**
     * Draws "KG" followed by six random capital letters (26^6 choices) and draws again until no
     * existing user has the code.
     */
    static String newReferralCode() {
        while (true) {
            StringBuilder sb = new StringBuilder("KG");
            for (int i = 0; i < 6; i++) sb.append((char) ('A' + RND.nextInt(26)));
            String code = sb.toString();
            if (USERS.values().stream().noneMatch(u -> u.get("kg_referral_code").equals(code))) return code;
        }
    }

    // ---- start ----------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        // The server uses HTTPS only when there are at least two arguments and the first is not
        // "-"; with "- -" or fewer than two arguments it serves plain HTTP.
        boolean https = args.length >= 2 && !args[0].equals("-");
        int port = args.length >= 3 ? Integer.parseInt(args[2]) : (https ? 443 : 8080);
        InetSocketAddress addr = new InetSocketAddress(args.length >= 4 ? args[3] : "127.0.0.1", port);
        HttpServer server;
        if (https) {
            char[] pass = args[1].toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            // The same password opens the PKCS12 keystore and its key.
            try (InputStream in = new FileInputStream(args[0])) { ks.load(in, pass); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            // Null trust managers and a null random source select the JDK defaults; only the
            // server's own key is set.
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(addr, 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            server = s;
        } else {
            server = HttpServer.create(addr, 50);
        }
        server.createContext("/", StandInServer::handle);
        // Post data is fixed after class loading and is only read, so the lock at the /api/ route
        // is the only synchronization the 8 threads need.
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("standin ready on " + port);
        // The ready line is flushed right away, so a process reading this output sees it as soon
        // as the server starts.
        System.out.flush();
    }
}
