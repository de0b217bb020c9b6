package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Stand-in for the app's back end (http://203.0.113.x:8888/SymeVia_service/..., EStore-app-boss,
 * E2306_service, ...), which can't be had. An in-memory JDK HttpServer on 127.0.0.1; {@link #start()}
 * also points the JVM's http(s).proxyHost/proxyPort at it, so that all of the app's HTTP (Volley,
 * OkHttp, Glide, UIL) reaches it with no address in the app changed. Paths are routed by the
 * request's path alone; each part of the app registers its own in its routes class (see README.md).
 * A path with no route is logged to stderr ("stand-in: no route: GET /path") and answered 404.
 */
public final class StandInServer {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private static final Map<String, Route> exact = new HashMap<>();
    /** Longest prefix first. */
    private static final TreeMap<String, Route> prefixes = new TreeMap<>((a, b) ->
            a.length() != b.length() ? b.length() - a.length() : a.compareTo(b));
    private static HttpServer http;
    private static ServerSocket front;
    private static State state;

    private StandInServer() {
    }

    /**
     * Starts the stand-in once (later calls keep it and its state) and points the JVM's HTTP and
     * HTTPS proxy at it, on every call. Returns the port the app's requests go to.
     */
    public static synchronized int start() {
        if (http == null) {
            try {
                state = new State();
                StartRoutes.register();
                AccountRoutes.register();
                DoctorRoutes.register();
                ServiceRoutes.register();
                FollowUpRoutes.register();
                MallRoutes.register();
                OrderRoutes.register();
                MessageRoutes.register();
                OtherRoutes.register();
                // A thread takes its maker's daemon flag: made from a daemon thread, the server's
                // threads don't keep the JVM alive after the run.
                Thread maker = new Thread(StandInServer::open, "stand-in start");
                maker.setDaemon(true);
                maker.start();
                maker.join();
                if (front == null) {
                    throw new IllegalStateException("stand-in server did not start");
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        String port = String.valueOf(front.getLocalPort());
        for (String scheme : new String[] {"http", "https", "socks"}) {
            System.setProperty(scheme + (scheme.equals("socks") ? "ProxyHost" : ".proxyHost"), LOOPBACK.getHostAddress());
            System.setProperty(scheme + (scheme.equals("socks") ? "ProxyPort" : ".proxyPort"), port);
        }
        // Only this machine itself bypasses the proxy (the JDK's default list, made explicit).
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return front.getLocalPort();
    }

    /** Stops the stand-in, forgets its routes and state, and clears the proxy properties. */
    public static synchronized void stop() {
        if (http == null) {
            return;
        }
        http.stop(0);
        try {
            front.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        http = null;
        front = null;
        state = null;
        exact.clear();
        prefixes.clear();
        for (String key : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "socksProxyHost", "socksProxyPort"}) {
            System.clearProperty(key);
        }
    }

    /** Throws away what the app has done (users, orders, ...): a fresh state from the seed. */
    public static synchronized void reset() {
        try {
            state = new State();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The port the app's requests go to (0 when not started). */
    public static synchronized int port() {
        return front == null ? 0 : front.getLocalPort();
    }

    /** The current state (null when not started). */
    public static synchronized State state() {
        return state;
    }

    /** Routes one path (e.g. "/SymeVia_service/app/manager/version/check"), any method. */
    public static synchronized void on(String path, Route route) {
        if (exact.put(path.replaceAll("/{2,}", "/"), route) != null) {
            throw new IllegalStateException("stand-in: path routed twice: " + path);
        }
    }

    /** Routes every path that starts with {@code prefix} (exact routes win; longest prefix first). */
    public static synchronized void onPrefix(String prefix, Route route) {
        if (prefixes.put(prefix.replaceAll("/{2,}", "/"), route) != null) {
            throw new IllegalStateException("stand-in: prefix routed twice: " + prefix);
        }
    }

    /**
     * Answers a placeholder picture (Reply.picture, in the colour of its kind) for each path below
     * root + folder that is root joined to a name that the state's data gives; any other is not found.
     */
    static void onPictures(String root, String folder, int rgb, Function<State, List<String>> named) {
        onPrefix(root + folder, req ->
                named.apply(req.state).contains(req.path.substring(root.length())) ? Reply.picture(rgb) : Reply.notFound());
    }

    private static void open() {
        try {
            http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
            http.createContext("/", StandInServer::handle);
            http.start();
            front = new ServerSocket(0, 50, LOOPBACK);
            Thread accept = new Thread(StandInServer::accept, "stand-in proxy");
            accept.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        try {
            State current = state();
            Req req = new Req(ex, current);
            line = req.method + " " + req.path;
            Route route = route(req.path);
            if (route == null) {
                System.err.println("stand-in: no route: " + line);
                reply = Reply.notFound();
            } else {
                synchronized (current) {
                    reply = route.answer(req);
                }
            }
        } catch (Exception e) {
            System.err.println("stand-in: failed: " + line);
            e.printStackTrace();
            reply = Reply.text(500, "text/plain;charset=UTF-8", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static synchronized Route route(String path) {
        Route route = exact.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return route;
    }

    /*
     * The proxy port. The JDK's HttpURLConnection sends a URL's non-ASCII characters (Chinese
     * query values) and spaces as raw bytes, which Android's percent-encodes and HttpServer
     * refuses; this front percent-encodes them in the request line and passes the rest of the
     * connection through to the HttpServer. Answers carry "Connection: close", so a connection
     * holds one request.
     */
    private static void accept() {
        ServerSocket socket = front;
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> pipe(client), "stand-in connection").start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    /**
     * Clients that open plain sockets (the app's Apache HttpClient) come as SOCKS 5 (the JVM's
     * socksProxyHost): this takes the greeting and the CONNECT, whatever the address, and answers
     * that it succeeded; the HTTP request that follows is served like a proxied one.
     */
    private static void socks(InputStream in, OutputStream out) throws IOException {
        in.readNBytes(in.read());
        out.write(new byte[] {5, 0});
        byte[] head = in.readNBytes(4);
        int length = head[3] == 1 ? 4 : head[3] == 4 ? 16 : in.read();
        in.readNBytes(length + 2);
        out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    private static void pipe(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b = in.read();
            if (b == 5) {
                socks(in, c.getOutputStream());
                b = in.read();
            }
            for (; b != -1 && b != '\n'; b = in.read()) {
                bytes.write(b);
            }
            String first = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).trim();
            int a = first.indexOf(' ');
            int z = first.lastIndexOf(' ');
            if (a < 0 || z <= a) {
                return;
            }
            if (first.startsWith("CONNECT ")) {
                System.err.println("stand-in: no route: " + first.substring(0, z) + " (HTTPS is not served)");
                c.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            StringBuilder line = new StringBuilder(first.substring(0, a + 1));
            for (char ch : first.substring(a + 1, z).toCharArray()) {
                if (ch < 0x80 && ch > ' ' && "\"<>\\^`{|}".indexOf(ch) < 0) {
                    line.append(ch);
                } else {
                    line.append('%').append(String.format("%02X", (int) ch));
                }
            }
            line.append(first.substring(z)).append("\r\n");
            try (Socket back = new Socket(LOOPBACK, http.getAddress().getPort())) {
                back.getOutputStream().write(line.toString().getBytes(StandardCharsets.ISO_8859_1));
                Thread up = new Thread(() -> {
                    try {
                        in.transferTo(back.getOutputStream());
                        back.shutdownOutput();
                    } catch (IOException closed) {
                        // the answer is complete and the sockets are closed
                    }
                }, "stand-in upload");
                up.start();
                back.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("stand-in: connection failed: " + e);
        }
    }
}
