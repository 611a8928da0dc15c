// Stand-in for a Mastodon-compatible server: the REST endpoints the app's jobs call, on 127.0.0.1, kept in memory.
package mastodon;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MastodonServer {
    /** An uploaded file with its form fields. */
    public static final class Media {
        public String fileName;
        public String type;
        public String description;
        public byte[] bytes;
    }

    /** A report as it arrived. */
    public static final class Report {
        public String accountId;
        public String comment;
        public boolean forward;
    }

    private static final Pattern LIST_ACCOUNTS = Pattern.compile("/api/v1/lists/([^/]+)/accounts");
    private static final Pattern ACCOUNT = Pattern.compile("/api/v1/accounts/([^/]+)/(lists|mute|unmute|statuses)");

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** The token a client must send as "Authorization: Bearer ...". */
    public volatile String accessToken;
    /** List id to title, and list id to its member account ids. */
    public final Map<String, String> lists = new LinkedHashMap<>();
    public final Map<String, Set<String>> members = new LinkedHashMap<>();
    public final Set<String> muted = new LinkedHashSet<>();
    public final List<Media> media = new ArrayList<>();
    /** Account id to its statuses (id and content), newest first. */
    public final Map<String, List<Map<String, String>>> statuses = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    /** The header fields of the last request that arrived. */
    public volatile Headers lastRequestHeaders;

    private MastodonServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static MastodonServer start() throws IOException {
        return new MastodonServer();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addList(String id, String title, String... accountIds) {
        lists.put(id, title);
        members.put(id, new LinkedHashSet<>(List.of(accountIds)));
    }

    /** Adds a status as the account's newest. */
    public synchronized void addStatus(String accountId, String id, String content) {
        statuses.computeIfAbsent(accountId, key -> new ArrayList<>()).add(0, Map.of("id", id, "content", content));
    }

    /** The fields of a form-urlencoded text, each name with its values in order. */
    private static Map<String, List<String>> form(String encoded) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                fields.computeIfAbsent(URLDecoder.decode(field[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                        .add(URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        lastRequestHeaders = exchange.getRequestHeaders();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Object answer;
        int status = 200;
        Matcher listAccounts = LIST_ACCOUNTS.matcher(path);
        Matcher account = ACCOUNT.matcher(path);
        if (accessToken == null || !("Bearer " + accessToken).equals(lastRequestHeaders.getFirst("Authorization"))) {
            status = 401;
            answer = Map.of("error", "The access token is invalid");
        } else if (method.equals("GET") && path.equals("/api/v1/lists")) {
            answer = listsWhere(null);
        } else if (method.equals("GET") && account.matches() && account.group(2).equals("lists")) {
            answer = listsWhere(account.group(1));
        } else if (method.equals("GET") && account.matches() && account.group(2).equals("statuses")) {
            // Statuses here hold only id and content, and paging parameters such as limit or
            // max_id are ignored, while Mastodon returns full status objects in pages; an unknown
            // account gives an empty list here, where Mastodon answers 404.
            answer = statuses.getOrDefault(account.group(1), List.of());
        } else if (method.equals("GET") && path.equals("/api/v1/accounts/relationships")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String id : form(exchange.getRequestURI().getRawQuery()).getOrDefault("id[]", List.of())) {
                // Only id and muting are returned, while Mastodon's relationship also carries
                // following, blocking and other fields.
                found.add(Map.of("id", id, "muting", muted.contains(id)));
            }
            answer = found;
        } else if (method.equals("POST") && path.equals("/api/v1/reports")) {
            Map<String, List<String>> fields = form(new String(body, StandardCharsets.UTF_8));
            Report report = new Report();
            // Any account id, even a blank or unknown one, is accepted here; status_ids[] is never
            // read, and Mastodon answers 404 for an account it cannot find.
            report.accountId = fields.getOrDefault("account_id", List.of("")).get(0);
            report.comment = fields.getOrDefault("comment", List.of("")).get(0);
            report.forward = fields.getOrDefault("forward", List.of("false")).get(0).equals("true");
            reports.add(report);
            answer = Map.of("id", String.valueOf(reports.size()), "comment", report.comment, "forwarded", report.forward);
        } else if ((method.equals("POST") || method.equals("DELETE")) && listAccounts.matches()) {
            Set<String> ids = members.get(listAccounts.group(1));
            if (ids == null) {
                status = 404;
                answer = Map.of("error", "Record not found");
            } else {
                List<String> changed = form(new String(body, StandardCharsets.UTF_8)).getOrDefault("account_ids[]", List.of());
                if (method.equals("POST")) {
                    ids.addAll(changed);
                } else {
                    ids.removeAll(changed);
                }
                answer = Map.of();
            }
        } else if (method.equals("POST") && account.matches()) {
            if (account.group(2).equals("mute")) {
                muted.add(account.group(1));
            } else {
                muted.remove(account.group(1));
            }
            answer = Map.of("id", account.group(1), "muting", muted.contains(account.group(1)));
        } else if (method.equals("POST") && path.equals("/api/v2/media")) {
            answer = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            if (answer == null) {
                status = 422;
                answer = Map.of("error", "Validation failed: File can't be blank");
            }
        } else {
            status = 404;
            answer = Map.of("error", "Record not found");
        }
        byte[] json = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

    /** The lists, or those holding the account, as id and title. */
    private List<Map<String, String>> listsWhere(String accountId) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map.Entry<String, String> list : lists.entrySet()) {
            if (accountId == null || members.get(list.getKey()).contains(accountId)) {
                found.add(Map.of("id", list.getKey(), "title", list.getValue()));
            }
        }
        return found;
    }

    /** Reads a multipart/form-data body; keeps its "file" part with the "description" field. */
    private Map<String, String> upload(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Media upload = new Media();
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)Content-Type: *([^\r\n]*)").matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (field.equals("file") && fileName.find()) {
                upload.fileName = fileName.group(1);
                upload.type = type.find() ? type.group(1) : null;
                upload.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (field.equals("description")) {
                upload.description = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        if (upload.bytes == null) {
            return null;
        }
        media.add(upload);
        return Map.of("id", String.valueOf(media.size()));
    }
}
