package server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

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

    /**
     * A plain placeholder picture (PNG) for a picture that the stand-in's data names: one solid
     * disc in the colour of its kind (doctor, lecture, gift, goods, forum, poster, post, news). No
     * real picture is drawn.
     */
    public static Reply picture(int rgb) {
        BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillOval(4, 4, 72, 72);
        g.dispose();
        return png(image);
    }

    /** The image as a PNG answer. */
    public static Reply png(BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes("image/png", png.toByteArray());
    }

    public static Reply notFound() {
        return text(404, "text/plain;charset=UTF-8", "not found");
    }
}
