package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's server (the real one can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver, listening on 127.0.0.1. It serves the paths that unnamed.ApiService
 * declares ("api/..."; token in "Authorization", JSON bodies) and answers in the app's envelope
 * {"Status": "1" | "2" (not found) | "0" (refused), "Message": ..., "Data": ...}. Every answer is
 * computed from the request and from the state it keeps, seeded from server-seed.json (users,
 * OTPs, albums, bhajans, lyrics, artists, genres, banners, notifications; per user likes,
 * playlists, downloads, notification reads; feedback; search counts). Any other GET path that a
 * Location-like field of that state names is served as a generated file: audio (a short WAV),
 * images (PNG), lyrics books (PDF) and zips of an album's songs or a lyrics album's pages.
 * Use: {@code new AppServer().start(0)} returns the port, {@link #baseUrl()}, {@link #stop()};
 * or run main with a port (0 or none = a free port).
 */
public class AppServer {
    static final String[] FILE_KEYS = {"Location", "BhajanCoverImagePath", "AlbumCoverImagePath", "FileLocation",
            "LyricsLocation", "ArtistImage", "BannerImage", "image_path", "PDFLocation", "ZipLocation", "Image"};
    static final String[] LIKE_KEYS = {"AlbumId", "BhajanId", "LyricsId", "AlbumLyricsId"};

    final JsonObject db;
    final Map<String, String> otps = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    public final JsonArray feedback = new JsonArray();
    final Random random = new Random();
    HttpServer http;
    ExecutorService executor;

    /** Loads the seed from the class path (test resources) or from stubs/server/data. */
    public AppServer() {
        this(loadSeed());
    }

    public AppServer(JsonObject seed) {
        db = seed.deepCopy();
        for (JsonElement s : db.getAsJsonArray("popular")) searches.put(s.getAsString(), 0);
    }

    static JsonObject loadSeed() {
        try (InputStream in = AppServer.class.getResourceAsStream("/server-seed.json")) {
            if (in != null) return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data/server-seed.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found", e);
        }
    }

    /** Starts listening on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for ApiClient2.setHost. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The OTP last issued for a phone number and not yet used (what the SMS would carry). */
    public synchronized String issuedOtp(String phone) {
        return otps.get(phone);
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server replacement listening on " + server.baseUrl());
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("api/")) {
                JsonObject body = new JsonObject();
                byte[] raw = readAll(ex.getRequestBody());
                if (raw.length > 0) {
                    JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                }
                JsonObject answer;
                synchronized (this) {
                    answer = api(ex.getRequestMethod(), path.substring(4), user(ex.getRequestHeaders().getFirst("Authorization")), body);
                }
                send(ex, answer == null ? 404 : 200, "application/json; charset=UTF-8",
                        (answer == null ? "{\"Status\":\"0\",\"Message\":\"No such call\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (this) {
                    file = "GET".equals(ex.getRequestMethod()) ? file(path) : null;
                }
                if (file == null) send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type(path), file);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- API ----

    /** Answers one call; null when the method and path name no call. */
    JsonObject api(String method, String call, JsonObject user, JsonObject in) {
        boolean get = "GET".equals(method);
        switch ((get ? "GET " : "POST ") + call) {
            case "GET appVersion": {
                JsonObject v = new JsonObject();
                v.addProperty("current_version", s(db, "appVersion"));
                return ok(one(v), null);
            }
            case "POST validateUser": {
                JsonObject u = find("users", "contact_no", phone(in));
                if (u == null) return answer("0", "This number is not registered", null);
                JsonObject data = new JsonObject();
                data.add("User", publicUser(u));
                data.addProperty("Timestamp", now());
                return ok(data, "Welcome back");
            }
            case "POST otp": {
                String phone = phone(in);
                if (phone.isEmpty()) return answer("0", "Phone number missing", null);
                String otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                otps.put(phone, otp);
                JsonObject data = new JsonObject();
                return ok(data, "OTP sent to " + phone);
            }
            case "POST signUp": return signUp(in);
            case "POST notificationCount": {
                String since = s(in, "Timestamp");
                int count = 0;
                for (JsonObject n : notifications(user)) if (s(n, "CreatedDate").compareTo(since) > 0) count++;
                JsonObject data = new JsonObject();
                data.addProperty("Count", String.valueOf(count));
                return ok(data, null);
            }
            case "POST feedback": {
                if (user == null) return refused();
                if (s(in, "Message").isEmpty() && s(in, "Problem").isEmpty()) return answer("0", "Please tell us the problem", null);
                JsonObject f = in.deepCopy();
                f.addProperty("contact_no", s(user, "contact_no"));
                f.addProperty("CreatedDate", now());
                feedback.add(f);
                return ok(message("Thank you for your feedback"), null);
            }
            case "POST updateProfile": {
                if (user == null) return refused();
                if (s(in, "Name").isEmpty() || s(in, "City").isEmpty()) return answer("0", "Name and city are needed", null);
                user.addProperty("fullname", s(in, "Name"));
                user.addProperty("city", s(in, "City"));
                return ok(publicUser(user), "Profile updated");
            }
            case "GET home": return ok(home(user), null);
            case "POST search": return ok(search(user, s(in, "SearchString").trim().toLowerCase(Locale.ROOT)), null);
            case "GET homeScreen": return ok(homeScreen(user), null);
            case "GET randomSongs": {
                List<JsonObject> songs = list("bhajans", x -> true);
                Collections.shuffle(songs, random);
                // The app shows each entry as an artist: one bhajan per artist.
                Set<String> artists = new HashSet<>();
                songs.removeIf(b -> !artists.add(s(b, "Artist").toLowerCase(Locale.ROOT)));
                return ok(each(songs.subList(0, Math.min(25, songs.size())), b -> bhajan(b, user)), null);
            }
            case "GET albums": {
                // In name order: the album list's "A to Z" shows the list as it comes. Each album
                // has its "bhajans": the downloads screen stores them all as "AllBhajan".
                List<JsonObject> albums = list("albums", x -> true);
                albums.sort((a, b) -> s(a, "Album").compareTo(s(b, "Album")));
                return ok(each(albums, a -> album(a, user, true)), null);
            }
            case "POST album": {
                JsonObject a = find("albums", "AlbumId", s(in, "AlbumId"));
                return a == null ? answer("2", "Album not found", null) : ok(album(a, user, true), null);
            }
            case "POST albumDownload": {
                JsonObject a = find("albums", "AlbumId", s(in, "AlbumId"));
                if (a == null) return answer("2", "Album not found", null);
                count(a, "Downloads", user, "AlbumId");
                JsonObject data = message("Download started");
                data.addProperty("FileLocation", s(a, "FileLocation"));
                return ok(data, null);
            }
            case "GET lyricsAlbums": return ok(each(list("lyricsAlbums", x -> true), a -> lyricsAlbum(a, user, false)), null);
            case "GET albumLyrics": return ok(albumLyricsGroups(user), null);
            case "POST lyricsFromAlbum": {
                JsonObject a = find("lyricsAlbums", "AlbumLyricsId", s(in, "AlbumLyricsId"));
                return a == null ? answer("2", "Lyrics album not found", null) : ok(lyricsAlbum(a, user, true), null);
            }
            case "GET lyrics": return ok(each(list("lyrics", x -> true), l -> lyric(l, user)), null);
            case "POST singleLyrics": {
                JsonObject l = find("lyrics", "LyricsId", s(in, "LyricsId"));
                return l == null ? answer("2", "Lyrics not found", null) : ok(one(lyric(l, user)), null);
            }
            case "POST lyricsDownload": return lyricsDownload(user, in);
            case "GET genres": return ok(each(list("genres", x -> true), g -> g.deepCopy()), null);
            case "POST genreBhajans":
                return ok(each(list("bhajans", b -> s(b, "GenresId").equals(s(in, "GenresId"))), b -> bhajan(b, user)), null);
            case "POST artistBhajans":
                return ok(each(list("bhajans", b -> s(b, "Artist").equalsIgnoreCase(s(in, "Artist"))), b -> bhajan(b, user)), null);
            case "GET bhajans": return ok(each(list("bhajans", x -> true), b -> bhajan(b, user)), null);
            case "POST like": return like(user, in);
            case "GET playlists": {
                if (user == null) return refused();
                JsonArray out = new JsonArray();
                for (JsonElement p : arr(user, "playlists")) out.add(playlist(p.getAsJsonObject()));
                return ok(out, null);
            }
            case "POST playlist": {
                JsonObject p = user == null ? null : findIn(arr(user, "playlists"), "playlistId", s(in, "playlistId"));
                if (p == null) return user == null ? refused() : answer("2", "Playlist not found", null);
                JsonArray out = new JsonArray();
                for (JsonElement id : arr(p, "bhajans")) {
                    JsonObject b = find("bhajans", "BhajanId", id.getAsString());
                    if (b != null) out.add(bhajan(b, user));
                }
                return ok(out, null);
            }
            case "POST addPlaylist": return addPlaylist(user, in);
            case "POST removePlaylist": {
                if (user == null) return refused();
                JsonArray lists = arr(user, "playlists");
                JsonObject p = findIn(lists, "playlistId", s(in, "playlistId"));
                if (p == null) return answer("2", "Playlist not found", null);
                // With a BhajanId only that bhajan leaves the playlist.
                if (!s(in, "BhajanId").isEmpty()) {
                    arr(p, "bhajans").remove(new com.google.gson.JsonPrimitive(s(in, "BhajanId")));
                    return ok(message("Bhajan removed from " + s(p, "playlistName")), null);
                }
                lists.remove(p);
                return ok(message("Playlist " + s(p, "playlistName") + " removed"), null);
            }
            case "GET favourites": {
                if (user == null) return refused();
                JsonObject data = new JsonObject();
                data.add("albums", each(list("albums", a -> liked(user, "AlbumId", s(a, "AlbumId"))), a -> album(a, user, false)));
                data.add("bhajans", each(list("bhajans", b -> liked(user, "BhajanId", s(b, "BhajanId"))), b -> bhajan(b, user)));
                data.add("lyrics", each(list("lyrics", l -> liked(user, "LyricsId", s(l, "LyricsId"))), l -> lyric(l, user)));
                data.add("albumLyrics", each(list("lyricsAlbums", a -> liked(user, "AlbumLyricsId", s(a, "AlbumLyricsId"))),
                        a -> lyricsAlbum(a, user, false)));
                return ok(data, null);
            }
            case "GET notifications": {
                if (user == null) return refused();
                String seen = s(user, "seen");
                JsonArray out = new JsonArray();
                for (JsonObject n : notifications(user)) {
                    JsonObject o = notification(n, user);
                    o.addProperty("isShow", s(n, "CreatedDate").compareTo(seen) > 0 ? "1" : "0");
                    out.add(o);
                }
                user.addProperty("seen", now());
                return ok(out, null);
            }
            default:
                return null;
        }
    }

    JsonObject signUp(JsonObject in) {
        String phone = phone(in);
        String otp = otps.get(phone);
        if (phone.isEmpty() || otp == null || !otp.equals(s(in, "OTP"))) return answer("0", "Invalid OTP", null);
        otps.remove(phone);
        JsonObject u = find("users", "contact_no", phone);
        if (u == null) {
            if (s(in, "Name").isEmpty()) return answer("0", "Please sign up first", null);
            u = new JsonObject();
            u.addProperty("fullname", s(in, "Name"));
            u.addProperty("contact_no", phone);
            u.addProperty("countryCode", s(in, "countryCode"));
            u.addProperty("country", s(in, "Country"));
            u.addProperty("city", s(in, "City"));
            u.addProperty("gender", s(in, "Gender"));
            u.addProperty("auth_token", UUID.randomUUID().toString());
            db.getAsJsonArray("users").add(u);
        }
        return ok(publicUser(u), "Logged in");
    }

    static JsonObject publicUser(JsonObject u) {
        JsonObject data = new JsonObject();
        for (String k : new String[]{"fullname", "contact_no", "countryCode", "country", "city", "gender", "auth_token"})
            data.addProperty(k, s(u, k));
        return data;
    }

    JsonObject home(JsonObject user) {
        List<Map.Entry<String, Integer>> terms = new ArrayList<>(searches.entrySet());
        terms.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray popular = new JsonArray();
        for (Map.Entry<String, Integer> t : terms.subList(0, Math.min(5, terms.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("search_string", t.getKey());
            popular.add(o);
        }
        JsonObject trending = new JsonObject();
        trending.add("top_albums", each(top("albums", "Downloads"), a -> album(a, user, false)));
        trending.add("top_bhajans", each(top("bhajans", "Played"), b -> bhajan(b, user)));
        trending.add("top_lyrics", each(top("lyrics", "Downloads"), l -> lyric(l, user)));
        trending.add("top_artist", each(list("artists", x -> true), a -> a.deepCopy()));
        JsonObject data = new JsonObject();
        data.add("popular", popular);
        data.add("trending", trending);
        return data;
    }

    JsonObject search(JsonObject user, String q) {
        if (!q.isEmpty()) searches.merge(q, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.add("albums", each(list("albums", a -> has(a, q, "Album")), a -> album(a, user, false)));
        data.add("bhajans", each(list("bhajans", b -> has(b, q, "Bhajan", "Artist")), b -> bhajan(b, user)));
        data.add("bhajanLyrics", each(list("lyrics", l -> has(l, q, "Lyrics")), l -> lyric(l, user)));
        data.add("artist", each(list("artists", a -> has(a, q, "Artist")), a -> a.deepCopy()));
        data.add("albumLyrics", each(list("lyricsAlbums", a -> has(a, q, "Album")), a -> lyricsAlbum(a, user, false)));
        return data;
    }

    JsonObject homeScreen(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("new_releases", each(list("banners", x -> true), b -> b.deepCopy()));
        data.add("albums", each(list("albums", x -> true), a -> album(a, user, false)));
        JsonObject satsang = find("albums", "AlbumId", s(db, "satsangAlbumId"));
        if (satsang != null) data.add("satsang", album(satsang, user, true));
        data.add("lyrics", each(list("lyricsAlbums", x -> true), a -> lyricsAlbum(a, user, false)));
        data.add("singlelyrics", each(list("lyrics", x -> true), l -> lyric(l, user)));
        List<JsonObject> latest = list("bhajans", x -> true);
        Collections.reverse(latest);
        data.add("bhajans", each(latest, b -> bhajan(b, user)));
        data.add("genres", each(list("genres", x -> true), g -> g.deepCopy()));
        return data;
    }

    /** Lyrics albums in the groups the lyrics screen reads: two named groups, the rest by letter. */
    JsonObject albumLyricsGroups(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("AkhandDhuniSahib", each(list("lyricsAlbums", a -> s(a, "Group").equals("AkhandDhuniSahib")), a -> lyricsAlbum(a, user, false)));
        data.add("SatramChalisa", each(list("lyricsAlbums", a -> s(a, "Group").equals("SatramChalisa")), a -> lyricsAlbum(a, user, false)));
        Map<String, JsonArray> letters = new java.util.TreeMap<>();
        for (JsonObject a : list("lyricsAlbums", a -> s(a, "Group").isEmpty()))
            letters.computeIfAbsent(s(a, "Album").substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray()).add(lyricsAlbum(a, user, false));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : letters.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("title", e.getKey());
            g.add("array", e.getValue());
            groups.add(g);
        }
        data.add("Lyrics", groups);
        return data;
    }

    JsonObject lyricsDownload(JsonObject user, JsonObject in) {
        JsonObject l = find("lyrics", "LyricsId", s(in, "LyricsId"));
        JsonObject data = message("Download counted");
        if (l != null) {
            data.addProperty("Downloads", count(l, "Downloads", user, "LyricsId"));
            data.addProperty("FileLocation", s(l, "Location"));
            return ok(data, null);
        }
        JsonObject a = find("lyricsAlbums", "AlbumLyricsId", s(in, "AlbumLyricsId"));
        if (a == null) return answer("2", "Lyrics not found", null);
        boolean pdf = "1".equals(s(in, "IsPDF"));
        data.addProperty("Downloads", count(a, pdf ? "PDFDownloads" : "Downloads", user, "AlbumLyricsId"));
        data.addProperty("FileLocation", s(a, pdf ? "PDFLocation" : "ZipLocation"));
        return ok(data, null);
    }

    JsonObject like(JsonObject user, JsonObject in) {
        if (user == null) return refused();
        for (String key : LIKE_KEYS) {
            String id = s(in, key);
            if (id.isEmpty()) continue;
            String table = key.equals("AlbumId") ? "albums" : key.equals("BhajanId") ? "bhajans"
                    : key.equals("LyricsId") ? "lyrics" : "lyricsAlbums";
            JsonObject item = find(table, key, id);
            if (item == null) return answer("2", "Not found", null);
            JsonArray likes = arr(arr2(user, "likes"), key);
            boolean like = "1".equals(s(in, "liked"));
            likes.remove(new com.google.gson.JsonPrimitive(id));
            if (like) likes.add(id);
            JsonObject data = message(like ? "Added to favourites" : "Removed from favourites");
            data.addProperty("liked", like ? "1" : "0");
            return ok(data, null);
        }
        return answer("0", "Nothing to like", null);
    }

    JsonObject addPlaylist(JsonObject user, JsonObject in) {
        if (user == null) return refused();
        JsonObject b = find("bhajans", "BhajanId", s(in, "BhajanId"));
        // No BhajanId: the playlist tab makes an empty playlist.
        if (b == null && !s(in, "BhajanId").isEmpty()) return answer("0", "Bhajan not found", message("Bhajan not found"));
        JsonArray lists = arr(user, "playlists");
        JsonObject p = findIn(lists, "playlistId", s(in, "playlistNameId"));
        if (p == null) p = findIn(lists, "playlistName", s(in, "playlistName"));
        if (p == null) {
            if (s(in, "playlistName").trim().isEmpty()) return answer("0", "Please enter a playlist name", message("Please enter a playlist name"));
            p = new JsonObject();
            p.addProperty("playlistId", "P" + (lists.size() + 1) + "-" + Integer.toHexString(random.nextInt(0xffff)));
            p.addProperty("playlistName", s(in, "playlistName").trim());
            p.add("bhajans", new JsonArray());
            lists.add(p);
        }
        JsonArray ids = arr(p, "bhajans");
        if (b == null) return ok(message("Playlist " + s(p, "playlistName") + " created"), null);
        if (ids.contains(new com.google.gson.JsonPrimitive(s(b, "BhajanId")))) {
            return answer("0", "Already in " + s(p, "playlistName"), message("Already in " + s(p, "playlistName")));
        }
        ids.add(s(b, "BhajanId"));
        JsonObject data = message("Added to " + s(p, "playlistName"));
        data.addProperty("playlistId", s(p, "playlistId"));
        return ok(data, null);
    }

    // ---- items as the app reads them ----

    JsonObject bhajan(JsonObject b, JsonObject user) {
        JsonObject o = b.deepCopy();
        JsonObject a = find("albums", "AlbumId", s(b, "AlbumId"));
        o.addProperty("Album", a == null ? "" : s(a, "Album"));
        JsonObject artist = find("artists", "Artist", s(b, "Artist"));
        o.addProperty("ArtistImage", artist == null ? "" : s(artist, "ArtistImage"));
        o.addProperty("liked", flag(liked(user, "BhajanId", s(b, "BhajanId"))));
        return o;
    }

    JsonObject album(JsonObject a, JsonObject user, boolean withSongs) {
        JsonObject o = a.deepCopy();
        List<JsonObject> songs = list("bhajans", b -> s(b, "AlbumId").equals(s(a, "AlbumId")));
        o.addProperty("TotalBhajans", String.valueOf(songs.size()));
        o.addProperty("liked", flag(liked(user, "AlbumId", s(a, "AlbumId"))));
        if (withSongs) o.add("bhajans", each(songs, b -> bhajan(b, user)));
        return o;
    }

    JsonObject lyric(JsonObject l, JsonObject user) {
        JsonObject o = l.deepCopy();
        JsonObject a = find("lyricsAlbums", "AlbumLyricsId", s(l, "AlbumLyricsId"));
        o.addProperty("Album", a == null ? "" : s(a, "Album"));
        JsonObject b = find("bhajans", "BhajanId", s(l, "BhajanId"));
        o.addProperty("Bhajan", b == null ? s(l, "Lyrics") : s(b, "Bhajan"));
        String liked = flag(liked(user, "LyricsId", s(l, "LyricsId")));
        o.addProperty("LyricsLiked", liked);
        o.addProperty("liked", liked);
        return o;
    }

    JsonObject lyricsAlbum(JsonObject a, JsonObject user, boolean withLyrics) {
        JsonObject o = a.deepCopy();
        List<JsonObject> pages = list("lyrics", l -> s(l, "AlbumLyricsId").equals(s(a, "AlbumLyricsId")));
        o.addProperty("TotalLyrics", String.valueOf(pages.size()));
        o.addProperty("Location", s(a, "LyricsLocation"));
        o.addProperty("liked", flag(liked(user, "AlbumLyricsId", s(a, "AlbumLyricsId"))));
        if (withLyrics) o.add("lyrics", each(pages, l -> lyric(l, user)));
        return o;
    }

    JsonObject playlist(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("playlistId", s(p, "playlistId"));
        o.addProperty("playlistName", s(p, "playlistName"));
        JsonArray ids = arr(p, "bhajans");
        o.addProperty("TotalBhajans", String.valueOf(ids.size()));
        JsonObject first = ids.size() == 0 ? null : find("bhajans", "BhajanId", ids.get(0).getAsString());
        o.addProperty("Bhajan", first == null ? "" : bhajan(first, null).toString());
        return o;
    }

    /** The seed's notifications and the user's own, newest first. */
    List<JsonObject> notifications(JsonObject user) {
        List<JsonObject> all = list("notifications", x -> true);
        if (user != null) for (JsonElement e : arr(user, "notifications")) all.add(e.getAsJsonObject());
        all.sort((a, b) -> s(b, "CreatedDate").compareTo(s(a, "CreatedDate")));
        return all;
    }

    JsonObject notification(JsonObject n, JsonObject user) {
        JsonObject o = n.deepCopy();
        JsonObject a = find("albums", "AlbumId", s(n, "AlbumId"));
        if (a != null) o.add("album", album(a, user, false));
        JsonObject b = find("bhajans", "BhajanId", s(n, "BhajanId"));
        if (b != null) o.add("bhajans", bhajan(b, user));
        // An audio notification is played as its bhajan: its fields are also at the top level
        // (the notification's own keep theirs).
        if (b != null) for (Map.Entry<String, JsonElement> f : bhajan(b, user).entrySet()) if (!o.has(f.getKey())) o.add(f.getKey(), f.getValue());
        JsonObject al = find("lyricsAlbums", "AlbumLyricsId", s(n, "AlbumLyricsId"));
        if (al != null) o.add("albumlyrics", lyricsAlbum(al, user, false));
        JsonObject l = find("lyrics", "LyricsId", s(n, "LyricsId"));
        if (l != null) o.add("lyrics", lyric(l, user));
        return o;
    }

    // ---- files ----

    /** The generated file for a path that the state names, or null. */
    byte[] file(String path) throws IOException {
        if (!findIn(db.getAsJsonArray("files"), path) && !known(db, path)) return null;
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp3": case "wav": return wav(path.hashCode());
            case "png": case "jpg": case "jpeg": return png(path.hashCode());
            case "pdf": return pdf(path);
            case "zip": return zip(path);
            default: return path.getBytes(StandardCharsets.UTF_8);
        }
    }

    static boolean known(JsonElement e, String path) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (known(x, path)) return true;
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    for (String k : FILE_KEYS) if (k.equals(f.getKey()) && path.equals(decode(f.getValue().getAsString()))) return true;
                } else if (known(f.getValue(), path)) return true;
            }
        }
        return false;
    }

    static boolean findIn(JsonArray files, String path) {
        for (JsonElement x : files) if (path.equals(decode(x.getAsString()))) return true;
        return false;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8").replaceAll("^/+", "");
        } catch (Exception e) {
            return s;
        }
    }

    /** A zip of an album's songs ("<Bhajan>.mp3"), of a lyrics album's pages, or else of every song. */
    byte[] zip(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            JsonObject album = find("albums", "FileLocation", path);
            JsonObject book = find("lyricsAlbums", "ZipLocation", path);
            if (book != null) {
                for (JsonObject l : list("lyrics", l -> s(l, "AlbumLyricsId").equals(s(book, "AlbumLyricsId")))) {
                    String loc = s(l, "Location");
                    zip.putNextEntry(new ZipEntry(loc.substring(loc.lastIndexOf('/') + 1)));
                    zip.write(file(loc));
                }
            } else {
                for (JsonObject b : list("bhajans", b -> album == null || s(b, "AlbumId").equals(s(album, "AlbumId")))) {
                    zip.putNextEntry(new ZipEntry(s(b, "Bhajan") + ".mp3"));
                    zip.write(wav(s(b, "Location").hashCode()));
                }
            }
        }
        return out.toByteArray();
    }

    /** Half a second of an 8 kHz, 8-bit mono tone whose pitch follows the seed. */
    static byte[] wav(int seed) {
        int rate = 8000, n = rate / 2;
        double hz = 220 + Math.floorMod(seed, 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    /** A 48x48 PNG of one colour taken from the seed. */
    static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = (seed & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing the title of the lyrics (or book) at that path. */
    byte[] pdf(String path) {
        JsonObject l = find("lyrics", "Location", path);
        JsonObject a = find("lyricsAlbums", "PDFLocation", path);
        String title = (l != null ? s(l, "Lyrics") : a != null ? s(a, "Album") : path).replaceAll("[()\\\\]", "");
        String text = "BT /F1 18 Tf 40 760 Td (" + title + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String type(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".mp3") || p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/png";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    // ---- state helpers ----

    JsonObject user(String token) {
        return token == null || token.isEmpty() ? null : find("users", "auth_token", token);
    }

    static String phone(JsonObject in) {
        String p = s(in, "PhoneNumber");
        return (p.isEmpty() ? s(in, "contact_no") : p).replaceAll("[^0-9]", "");
    }

    JsonObject find(String table, String key, String value) {
        return value.isEmpty() ? null : findIn(db.getAsJsonArray(table), key, value);
    }

    static JsonObject findIn(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (!value.isEmpty() && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    List<JsonObject> list(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> top(String table, String counter) {
        List<JsonObject> all = list(table, x -> true);
        all.sort((a, b) -> num(b, counter) - num(a, counter));
        return all.subList(0, Math.min(5, all.size()));
    }

    static JsonArray each(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(shape.apply(o));
        return out;
    }

    /** Raises an item's counter and records the download against the user; returns the new count. */
    String count(JsonObject item, String counter, JsonObject user, String idKey) {
        String n = String.valueOf(num(item, counter) + 1);
        item.addProperty(counter, n);
        if (user != null) {
            JsonObject d = new JsonObject();
            d.addProperty(idKey, s(item, idKey));
            d.addProperty("date", now());
            arr(user, "downloads").add(d);
        }
        return n;
    }

    static boolean liked(JsonObject user, String key, String id) {
        return user != null && arr(arr2(user, "likes"), key).contains(new com.google.gson.JsonPrimitive(id));
    }

    static boolean has(JsonObject o, String q, String... keys) {
        if (q.isEmpty()) return false;
        for (String k : keys) if (s(o, k).toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject arr2(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /** In UTC, as the app reads server dates. */
    static String now() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date());
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    static JsonObject ok(JsonElement data, String text) {
        return answer("1", text != null ? text : data.isJsonObject() && data.getAsJsonObject().has("Message")
                ? s(data.getAsJsonObject(), "Message") : "Success", data);
    }

    static JsonObject refused() {
        return answer("0", "Please log in", message("Please log in"));
    }

    static JsonObject answer(String status, String text, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", text);
        o.add("Data", data == null ? message(text) : data);
        return o;
    }
}
