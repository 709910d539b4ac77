/*
 * Runs RequestTask against a local com.sun.net.httpserver server on a free port. The /upload
 * handler records the method with the query, Content-Type, X-Key and the body in received, then
 * answers 201 with the text stored. The listener puts either code and body or the exception into
 * outcome. The assertions follow invoke directly, relying on the request finishing before it
 * returns.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.HttpClient;
import app.http.RequestListener;
import app.http.model.HttpHeader;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskUploadTest {
    private HttpServer server;
    private String url;
    private final List<String> received = new ArrayList<>();
    private final List<Object> outcome = new ArrayList<>();
    private final RequestListener listener = new RequestListener() {
        public void onResponse(int code, String body) {
            outcome.add(code + " " + body);
        }

        public void onFailed(Exception e) {
            outcome.add(e);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server address to
        // build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            // getQuery returns the decoded query, so s/1 is recorded as written.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery());
            received.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            received.add(exchange.getRequestHeaders().getFirst("X-Key"));
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "stored".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the bytes written, so the client reads a fixed-length
            // body.
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void multipartUploadSendsTheFileAndReportsTheAnswer() throws Exception {
        File file = File.createTempFile("record", ".bin");
        Files.write(file.toPath(), "frame-bytes".getBytes(StandardCharsets.UTF_8));
        ArrayList<HttpHeader> headers = new ArrayList<>(List.of(new HttpHeader("X-Key", "k1")));
        // This form takes file name and path pairs, the listener, headers, client, url and query
        // parameters, and sends a multipart body.
        new RequestTask(List.of(new Pair<>("record", file.getPath())), listener, headers, new HttpClient(5000),
                url, List.of(new Pair<>("session", "s/1"))).invoke();

        assertEquals(List.of("201 stored"), outcome);
        // The query parameter arrives as session=s/1 once decoded.
        assertEquals("POST session=s/1", received.get(0));
        // The boundary is cut from Content-Type by removing a fixed prefix, so the header must
        // begin with exactly that text.
        String boundary = received.get(1).substring("multipart/form-data; boundary=".length());
        assertEquals("k1", received.get(2));
        String body = received.get(3);
        assertTrue(body.startsWith("--" + boundary + "\r\n"));
        assertTrue(body.contains("name=\"record\"; filename=\"" + file.getName() + "\""));
        // The file part ends with CRLF followed by the closing boundary, which carries two
        // trailing dashes and a final CRLF.
        assertTrue(body.contains("\r\n\r\nframe-bytes\r\n--" + boundary + "--\r\n"));
    }

    @Test
    public void rawBodyRequestSendsTheBytes() {
        byte[] bytes = "{\"a\":1}".getBytes(StandardCharsets.UTF_8);
        // This form sends the given bytes as they are, with the given headers.
        new RequestTask(List.of(new HttpHeader("Content-Type", "application/json")), bytes, new HttpClient(5000),
                url, List.of(), listener, 1).invoke();
        assertEquals(List.of("201 stored"), outcome);
        // With no query parameters getQuery returns null, which is recorded as the text null.
        assertEquals("POST null", received.get(0));
        assertEquals("{\"a\":1}", received.get(3));
    }

    @Test
    public void missingFileIsReportedWithoutARequest() {
        // The file cannot be opened, so the failure reaches onFailed and the server never sees a
        // request.
        new RequestTask(List.of(new Pair<>("record", "/no/such/file.bin")), listener, new ArrayList<>(),
                new HttpClient(5000), url, List.of()).invoke();
        assertEquals(1, outcome.size());
        assertTrue(outcome.get(0) instanceof FileNotFoundException);
        assertTrue(received.isEmpty());
    }

    @Test
    public void unreachableServerIsReportedAsFailure() throws Exception {
        // Binding and then closing a socket leaves a local port with no listener for the request
        // to reach.
        java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        socket.close();
        new RequestTask(List.of(), "x".getBytes(StandardCharsets.UTF_8), new HttpClient(2000),
                "http://127.0.0.1:" + socket.getLocalPort() + "/upload", List.of(), listener, 1).invoke();
        assertEquals(1, outcome.size());
        // The connection failure arrives through onFailed as an IOException; it is not thrown from
        // invoke.
        assertTrue(outcome.get(0) instanceof java.io.IOException);
    }
}
