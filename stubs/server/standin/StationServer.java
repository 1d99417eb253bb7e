/*
 * Stand-in for the station's servers, iTunes search and the live stream (test side only, never
 * packaged). It answers every host in stubs/server/hosts on 127.0.0.1, ports 80 and 88 (HTTP),
 * 443 (HTTPS, keystore from -Dstandin.keystore, default target/stand-in.jks, password "stand-in")
 * and 9300 (the ICY stream). Its answers come from the state kept in Station.java.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts and stops the listeners. Every HTTP(S) path is answered the same on every host and port:
 * the API paths from Station, then videos, program recordings, the blog and images.
 */
public final class StationServer {
    static final int METAINT = 16000, BYTES_PER_SECOND = 16000, BURST = 3 * BYTES_PER_SECOND;

    private static volatile Station station = new Station();
    private static final List<HttpServer> servers = new ArrayList<>();
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private static ServerSocket streamSocket;
    private static ExecutorService pool;
    private static byte[] video, recording;

    private StationServer() {
    }

    private static Process process;

    /**
     * Runs the listeners in a JVM of their own (the app's host installs security providers that the
     * stand-in's TLS can't work with) and waits until they answer; later calls return at once, and
     * so does a call while another run's stand-in is listening.
     */
    public static synchronized void start() {
        if (process != null || listening()) return;
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
        for (String name : System.getProperties().stringPropertyNames())
            if (name.startsWith("standin.") || name.equals("jdk.net.hosts.file")) command.add("-D" + name + "=" + System.getProperty(name));
        command.add(StationServer.class.getName());
        try {
            process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 600 && !listening(); i++) {
            if (!process.isAlive()) throw new IllegalStateException("the stand-in did not start");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 9300)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts all listeners in this JVM. */
    static synchronized void serve() {
        if (pool != null) return;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : new int[]{80, 88}) servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50));
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            servers.add(https);
            for (HttpServer server : servers) {
                server.createContext("/", StationServer::handle);
                server.setExecutor(pool);
                server.start();
            }
            streamSocket = new ServerSocket();
            streamSocket.bind(new InetSocketAddress("127.0.0.1", 9300), 50);
            ServerSocket socket = streamSocket;
            pool.execute(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        pool.execute(() -> stream(client));
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (process != null) process.destroy();
        process = null;
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
        try {
            if (streamSocket != null) streamSocket.close();
        } catch (IOException ignored) {
        }
        streamSocket = null;
        if (pool != null) pool.shutdownNow();
        pool = null;
    }

    /** Forgets all state (favourites, requests, votes, reminders) and restarts the stream at its first item. */
    public static void reset() {
        try {
            new java.net.URL("http://127.0.0.1:88/stand-in/reset").openStream().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        serve();
        System.out.println("Stand-in listening on 127.0.0.1 ports 80, 88, 443 and 9300");
        new CountDownLatch(1).await();
    }

    static SSLContext sslContext() throws IOException {
        try {
            char[] password = "stand-in".toCharArray();
            KeyStore keyStore = KeyStore.getInstance(new File(System.getProperty("standin.keystore", "target/stand-in.jks")), password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Object body = null;
            try {
                if (!text.isEmpty()) body = Station.parse(text);
            } catch (RuntimeException notJson) {
                // Volley form bodies and the like carry nothing the stand-in reads
            }
            Object answer;
            if (path.equals("/stand-in/reset")) {
                station = new Station();
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            try {
                answer = station.api(path, query, body);
            } catch (NoSuchElementException | IllegalArgumentException e) {
                send(exchange, 404, "application/json; charset=utf-8", Station.json(Station.obj("message", e.getMessage())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String lower = path.toLowerCase();
            if (answer != null) {
                send(exchange, 200, "application/json; charset=utf-8", Station.json(answer).getBytes(StandardCharsets.UTF_8));
            } else if (lower.startsWith("/wp-content/uploads/videos/") && lower.endsWith(".mp4")) {
                // Every .mp4 path under the videos uploads folder gets the same clip, whatever its
                // name, where the station's site serves the file of that name.
                send(exchange, 200, "video/mp4", video());
            } else if (lower.startsWith("/wp-content/programs/uploads/")) {
                // Every path under the program uploads folder gets the same 60-second silent
                // recording, where the station's site serves the recording of that name.
                send(exchange, 200, "audio/mpeg", recording());
            } else if (lower.startsWith("/blog")) {
                send(exchange, 200, "text/html; charset=utf-8", station.blog(path).getBytes(StandardCharsets.UTF_8));
            } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                // Any .png, .jpg or .jpeg path gets a generated solid-colour picture instead of a
                // stored one, so an image path here never answers 404, where the station's site
                // answers with the stored file of that name.
                send(exchange, 200, lower.endsWith(".png") ? "image/png" : "image/jpeg", images.computeIfAbsent(path, StationServer::image));
            } else {
                send(exchange, 404, "text/plain", ("No " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException keepRaw) {
                // a stray '%' stays as it came
            }
            query.put(key, value);
        }
        return query;
    }

    /** Sends the bytes, or the part a "Range: bytes=a-b" header asks for. */
    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        int from = 0, to = bytes.length - 1;
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (status == 200 && range.matches() && Integer.parseInt(range.group(1)) < bytes.length) {
            from = Integer.parseInt(range.group(1));
            if (!range.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(range.group(2)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            status = 206;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : to - from + 1);
        if (!head) exchange.getResponseBody().write(bytes, from, to - from + 1);
    }

    /**
     * The live stream on port 9300: /stream and /stream2, silent MP3 at 128 kbps, paced at real
     * time after a three-second burst, with "StreamTitle='artist - title|tag|videoId';" blocks
     * every METAINT audio bytes when the request asks for them. A raw socket, since com.sun.net.httpserver would capitalise the
     * "icy-metaint" header that ExoPlayer looks up in lower case.
     */
    static void stream(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (head.size() < 16384 && !head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            String[] request = lines[0].split(" ");
            String path = request.length > 1 ? request[1].replaceAll("\\?.*", "") : "";
            boolean icy = false;
            for (String line : lines) icy |= line.toLowerCase().replace(" ", "").equals("icy-metadata:1");
            OutputStream out = socket.getOutputStream();
            int channel = path.equals("/stream") ? 0 : path.equals("/stream2") ? 1 : -1;
            if (channel < 0) {
                out.write(("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-br: 128\r\nicy-name: stand-in " + (channel + 1)
                    + "\r\n" + (icy ? "icy-metaint: " + METAINT + "\r\n" : "") + "Cache-Control: no-cache\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            if (request[0].equals("HEAD")) return;
            long start = System.nanoTime(), sent = 0;
            int untilMeta = METAINT;
            int[] padding = {0};
            while (!socket.isClosed()) {
                byte[] frame = mp3Frame(padding);
                for (int off = 0; off < frame.length; ) {
                    int n = icy ? Math.min(frame.length - off, untilMeta) : frame.length - off;
                    out.write(frame, off, n);
                    off += n;
                    untilMeta -= n;
                    if (icy && untilMeta == 0) {
                        // Every block repeats the title, as many stream servers do.
                        byte[] meta = ("StreamTitle='" + station.streamTitle(channel) + "';").getBytes(StandardCharsets.UTF_8);
                        int blocks = (meta.length + 15) / 16;
                        out.write(blocks);
                        out.write(meta);
                        out.write(new byte[blocks * 16 - meta.length]);
                        untilMeta = METAINT;
                    }
                }
                sent += frame.length;
                long ahead = sent - BURST - (System.nanoTime() - start) * BYTES_PER_SECOND / 1_000_000_000L;
                if (ahead > 0) {
                    out.flush();
                    Thread.sleep(ahead * 1000 / BYTES_PER_SECOND + 1);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the client closed the stream, or stop()
        }
    }

    /**
     * One silent MPEG-1 Layer III frame, 128 kbps, 44.1 kHz, joint stereo: header FFFB9064 and
     * zeros (side info all zero is silence). The padding bit keeps the average at 417.96 bytes.
     */
    static byte[] mp3Frame(int[] padding) {
        padding[0] += 144 * 128000 % 44100;
        boolean padded = padding[0] >= 44100;
        if (padded) padding[0] -= 44100;
        byte[] frame = new byte[padded ? 418 : 417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) (padded ? 0x92 : 0x90);
        frame[3] = (byte) 0x64;
        return frame;
    }

    /** A program recording: 60 seconds of the same silent MP3, finite, with a length. */
    static synchronized byte[] recording() {
        if (recording == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int[] padding = {0};
            for (int i = 0; i < 60 * 44100 / 1152; i++) out.writeBytes(mp3Frame(padding));
            recording = out.toByteArray();
        }
        return recording;
    }

    /** A solid-colour image, its colour taken from the path (each channel in the darker half, so white text reads on it), its size from an "NxN" in the path (default 64). */
    static byte[] image(String path) {
        Matcher size = Pattern.compile("(\\d{2,3})x\\d{2,3}").matcher(path);
        int side = size.find() ? Math.min(600, Integer.parseInt(size.group(1))) : 64;
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, side, side);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, path.toLowerCase().endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The checkout's src/main/res/raw/azrock.mp4 if present, else a generated MP4 of silent MP3 audio. */
    static synchronized byte[] video() throws IOException {
        if (video == null) {
            Path clip = Path.of("src/main/res/raw/azrock.mp4");
            video = Files.exists(clip) ? Files.readAllBytes(clip) : mp4(2 * 44100 / 1152);
        }
        return video;
    }

    /** ISO base media file with one track: n unpadded 417-byte MP3 frames (MP4 object type 0x6B). */
    static byte[] mp4(int n) {
        int ms = n * 1152 * 1000 / 44100, frame = 417;
        Object matrix = b(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000);
        byte[] esds = box("esds", 0, (byte) 3, (byte) 21, (short) 0, (byte) 0, (byte) 4, (byte) 13, (byte) 0x6B, (byte) 0x15,
                (byte) 0, (short) 0, 128000, 128000, (byte) 6, (byte) 1, (byte) 2);
        byte[] ftyp = box("ftyp", "isom", 0x200, "isom", "mp41");
        int moovSize = box("moov", mvhd(ms, matrix), trak(ms, n, frame, esds, 0, matrix)).length;
        byte[] moov = box("moov", mvhd(ms, matrix), trak(ms, n, frame, esds, ftyp.length + moovSize + 8, matrix));
        byte[] frames = new byte[n * frame];
        for (int i = 0; i < n; i++) System.arraycopy(mp3Frame(new int[1]), 0, frames, i * frame, frame);
        return b(ftyp, moov, box("mdat", frames));
    }

    static byte[] mvhd(int ms, Object matrix) {
        return box("mvhd", 0, 0, 0, 1000, ms, 0x00010000, (short) 0x0100, (short) 0, 0, 0, matrix, 0, 0, 0, 0, 0, 0, 2);
    }

    static byte[] trak(int ms, int n, int frame, byte[] esds, int dataOffset, Object matrix) {
        byte[] stbl = box("stbl",
                box("stsd", 0, 1, box("mp4a", 0, (short) 0, (short) 1, 0, 0, (short) 2, (short) 16, (short) 0, (short) 0, 44100 << 16, esds)),
                box("stts", 0, 1, n, 1152), box("stsc", 0, 1, 1, n, 1), box("stsz", 0, frame, n), box("stco", 0, 1, dataOffset));
        byte[] minf = box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 44100, n * 1152, (short) 0x55C4, (short) 0),
                box("hdlr", 0, 0, "soun", 0, 0, 0, "SoundHandler", (byte) 0), minf);
        return box("trak", box("tkhd", 7, 0, 0, 1, 0, ms, 0, 0, (short) 0, (short) 0, (short) 0x0100, (short) 0, matrix, 0, 0), mdia);
    }

    static byte[] box(String type, Object... parts) {
        byte[] content = b(parts);
        return b(content.length + 8, type, content);
    }

    /** Big-endian bytes: Integer 4, Short 2, Byte 1, String as ASCII, byte[] as is. */
    static byte[] b(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            if (p instanceof Integer) {
                int v = (Integer) p;
                out.write(v >>> 24);
                out.write(v >>> 16);
                out.write(v >>> 8);
                out.write(v);
            } else if (p instanceof Short) {
                out.write((Short) p >>> 8);
                out.write((Short) p);
            } else if (p instanceof Byte) {
                out.write((Byte) p);
            } else if (p instanceof String) {
                out.writeBytes(((String) p).getBytes(StandardCharsets.US_ASCII));
            } else {
                out.writeBytes((byte[]) p);
            }
        }
        return out.toByteArray();
    }
}
