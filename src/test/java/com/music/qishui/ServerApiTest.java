/*
 * Exercises ServerApi.getMusic against AppHost's server for paging, and against a one-off local
 * HTTP server for replies that go wrong. Outcome records whichever callback fires, getMusic waits
 * on it, and pointAt switches the address the app uses. The @After method stops any local server
 * and points back at AppHost's.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.music.qishui.bean.MusicListBean;
import com.music.qishui.net.Net;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** ServerApi's envelope {code, message, content} and paging, as its listeners receive them. */
public class ServerApiTest extends AppTest {
    /**
     * Set only by answerWith; null in tests that talk to AppHost's server.
     */
    HttpServer fixture;

    /** What a listener was told. */
    static class Outcome implements OnResponseListener {
        /**
         * Both callbacks set this, so the wait ends on success and on error alike.
         */
        boolean done;
        Object data;
        String code;
        String message;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String code, String message, String content) {
            this.code = code;
            this.message = message;
            done = true;
        }
    }

    static Outcome getMusic(int type, int page) {
        Outcome outcome = new Outcome();
        ServerApi.getMusic(type, page, outcome);
        AppHost.waitFor("the answer", () -> outcome.done);
        return outcome;
    }

    /** Points the app at a server that answers every request with this body. */
    void answerWith(String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        fixture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixture.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        fixture.start();
        pointAt("http://127.0.0.1:" + fixture.getAddress().getPort());
    }

    static void pointAt(String url) {
        // The app takes its server address from this system property, as the redirected requests
        // in these tests depend on; Net.get() is cleared right after it is set.
        System.setProperty("qishui.server", url);
        Net.get().clear();
    }

    @After
    public void backToTheStandIn() {
        if (fixture != null) {
            fixture.stop(0);
        }
        // Runs after every test, so an address set by one test never carries over to the next.
        pointAt(AppHost.server().url());
    }

    @Test
    public void successGivesTheContentAsTheBeanAndTheLastPageSaysSo() {
        // The call starts AppHost's server before the first request; its return value is not
        // needed.
        AppHost.server();
        MusicListBean first = (MusicListBean) getMusic(1, 1).data;
        // Type 1 holds twelve songs: page one has ten and is not the last, and page two has the
        // remaining two and is.
        assertEquals(10, first.getList().size());
        assertFalse(first.isLastPage());
        MusicListBean last = (MusicListBean) getMusic(1, 2).data;
        assertEquals(2, last.getList().size());
        assertTrue(last.isLastPage());
    }

    @Test
    public void aServerErrorCodeComesWithItsMessage() throws Exception {
        answerWith("{\"code\":102,\"message\":\"no such user\"}");
        Outcome outcome = getMusic(1, 1);
        // The numeric code in the body reaches the listener as the string "102", with its message
        // alongside.
        assertEquals("102", outcome.code);
        assertEquals("no such user", outcome.message);
    }

    @Test
    public void aBodyThatIsNotTheEnvelopeIsError2() throws Exception {
        answerWith("<html>busy</html>");
        Outcome outcome = getMusic(1, 1);
        // A body that does not parse as the envelope gives code "-2" and no data.
        assertEquals("-2", outcome.code);
        assertNull(outcome.data);
    }

    @Test
    public void noServerIsError3() throws Exception {
        answerWith("");
        // Stopping the server right after pointing at it leaves an address with nothing listening,
        // which gives "-3".
        fixture.stop(0);
        assertEquals("-3", getMusic(1, 1).code);
    }
}
