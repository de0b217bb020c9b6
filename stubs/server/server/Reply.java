package server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's back end: an answer to one request (status, content type, UTF-8 body).
 * XML for the app's XmlGetRequest/XmlPostRequest callers, JSON (Gson) for the others.
 */
public final class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply xml(Xml xml) {
        return xml(xml.toString());
    }

    public static Reply xml(String xml) {
        return text(200, "text/xml;charset=UTF-8", xml);
    }

    /** Any object Gson can write: a bean, a Map, a List, a JsonElement, a number. */
    public static Reply json(Object value) {
        return text(200, "application/json;charset=UTF-8", GSON.toJson(value));
    }

    public static Reply text(String text) {
        return text(200, "text/plain;charset=UTF-8", text);
    }

    public static Reply text(int status, String type, String text) {
        return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    public static Reply notFound() {
        return text(404, "text/plain;charset=UTF-8", "not found");
    }
}
