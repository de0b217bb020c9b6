package server;

/**
 * Stand-in for the app's back end: a small XML writer for answers that the app reads with
 * XmlPullParser. {@code new Xml("result").el("pass", "true").open("info").el("id", "1").close()}.
 */
public final class Xml {
    private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    private final java.util.ArrayDeque<String> open = new java.util.ArrayDeque<>();

    public Xml(String root) {
        open(root);
    }

    public Xml open(String tag) {
        sb.append('<').append(tag).append('>');
        open.push(tag);
        return this;
    }

    public Xml close() {
        sb.append("</").append(open.pop()).append('>');
        return this;
    }

    /** One element with text; a null value writes an empty element. */
    public Xml el(String tag, Object value) {
        sb.append('<').append(tag).append('>');
        if (value != null) {
            escape(String.valueOf(value));
        }
        sb.append("</").append(tag).append('>');
        return this;
    }

    private void escape(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                default: sb.append(c);
            }
        }
    }

    /** The document, with every still-open element closed. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(sb);
        for (String tag : open) {
            out.append("</").append(tag).append('>');
        }
        return out.toString();
    }
}
