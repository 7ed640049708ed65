/*
 * Runs a loopback HTTP server whose answers are set per path. It gives replies the tests cannot
 * get otherwise: a chosen status, a body of unknown length, or a body shorter than its declared
 * length. The setters fill a concurrent map that the single handler reads on the server's threads,
 * and the handler counts every request per path before answering. asProxy points the JVM's
 * http.proxyPort at this server so that URLs the app builds itself land here. stop puts the old
 * port back when there was one and shuts the server down.
 */
package com.drarato.reader;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A second small server for the answers that the stand-in's data does not give: each path set here
 * gets its fixed status and body, sent with Content-Length, chunked (of unknown length) or cut
 * short of the length it declares; any other path is 404. It counts the requests per path, and
 * can be the JVM's HTTP proxy for a while.
 */
public class VariantServer {
    private static final class Answer {
        final int status;
        final byte[] body;
        final long length; // as sendResponseHeaders takes it: 0 chunked, -1 no body

        Answer(int status, byte[] body, long length) {
            this.status = status;
            this.body = body;
            this.length = length;
        }
    }

    private final HttpServer http;
    /**
     * Both maps are written from the test thread and read or merged on the server's handler
     * threads, hence the concurrent maps.
     */
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private String previousProxyPort;

    public VariantServer() throws IOException {
        // Port 0 lets the system pick a free port; url and asProxy read it back through
        // getAddress.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            // Unknown paths get 404 with length -1, so no body is sent and the write of the empty
            // array below adds nothing.
            Answer answer = answers.getOrDefault(path, new Answer(404, new byte[0], -1));
            // The headers must go out before getResponseBody is used, and the length passed here
            // sets the framing. For cutShort, the header promises 2n bytes but only n are written,
            // and closing the stream then ends the exchange early.
            ex.sendResponseHeaders(answer.status, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer.body);
            }
        });
        http.start();
    }

    public VariantServer answer(String path, int status, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // An empty body is mapped to -1 because sendResponseHeaders would take 0 as chunked; for
        // example, "" gives -1 and "busy" gives 4.
        answers.put(path, new Answer(status, bytes, bytes.length == 0 ? -1 : bytes.length));
        return this;
    }

    /** Answers 200 with the body sent chunked, so that its length is unknown. */
    public VariantServer chunked(String path, byte[] body) {
        answers.put(path, new Answer(200, body, 0));
        return this;
    }

    /** Answers 200 declaring twice the body's length, then ends the connection after the body. */
    public VariantServer cutShort(String path, byte[] body) {
        answers.put(path, new Answer(200, body, 2L * body.length));
        return this;
    }

    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The URL of a path here, reached directly (127.* is not sent through the proxy). */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    /** Makes this server the JVM's HTTP proxy, so that the app's own URLs reach it, until stop. */
    public VariantServer asProxy() {
        // The old value is kept so that stop can put it back; only the port is changed here.
        previousProxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        return this;
    }

    public void stop() {
        if (previousProxyPort != null) System.setProperty("http.proxyPort", previousProxyPort);
        http.stop(0);
    }
}
