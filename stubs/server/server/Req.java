package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's back end: one request as the routes see it. The app's requests come as
 * proxy requests (absolute URI); {@link #path} is the URI's path with repeated slashes made one
 * (the app writes "...8888//SymeVia_service/..."). {@link #params} holds the query, a form body,
 * a JSON body's top-level values and a multipart body's text parts, in that order.
 */
public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts: field name to bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The body as UTF-8 text ("" when none). */
    public final String body;
    /** The body parsed as a JSON object, or null when it is not one. */
    public final JsonObject json;
    public final State state;

    Req(HttpExchange ex, State state) throws IOException {
        this.state = state;
        method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        path = decode(raw == null ? "/" : raw).replaceAll("/{2,}", "/");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] bytes = readAll(ex.getRequestBody());
        body = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        JsonObject parsed = null;
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            parseMultipart(bytes, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (body.trim().startsWith("{")) {
            try {
                parsed = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (RuntimeException notJson) {
                parsed = null;
            }
        } else if (!type.startsWith("application/json")) {
            parseForm(body);
        }
        json = parsed;
    }

    /** The parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter, or {@code fallback} when it is missing or empty. */
    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception badEscape) {
            return s;
        }
    }

    private void parseMultipart(byte[] bytes, String contentType) {
        String boundary = "--" + contentType.substring(contentType.toLowerCase().indexOf("boundary=") + 9)
                .replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so file parts come back unchanged.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] value = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
