/*
 * Drives the WebViewLoadWeb activity under Robolectric and checks which URL its WebView ends up
 * loading for a given agreementName extra. A MockWebServer answers first with JSON naming a cdn
 * base, then answers the HEAD probe with a chosen status. A reachable page loads remotely, while a
 * 404 or an absent server leads to the bundled asset page. The last test checks the back key and
 * the close button.
 */
package com.dorvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The agreement page, served by a mock of the agreement server on the port platform.txt names. */
@RunWith(RobolectricTestRunner.class)
public class WebViewLoadWebTest {
    /**
     * JUnit builds a fresh instance for each test, so every test gets its own server, and tests
     * that never call serve leave port 8765 unbound.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        // Frees port 8765 so that the next test's fixed-port start can bind it again.
        server.shutdown();
    }

    private static WebViewLoadWeb open(String agreementName) {
        Intent intent = new Intent().putExtra("agreementName", agreementName);
        ActivityController<WebViewLoadWeb> page = Robolectric.buildActivity(WebViewLoadWeb.class, intent);
        // setup() runs create, start, resume and visible, so the activity's views exist before a
        // test reads them.
        return page.setup().get();
    }

    private static String loaded(WebViewLoadWeb page) throws InterruptedException {
        WebView webView = page.findViewById(R.id.wv_webview);
        // Polls at most 100 times, 50 ms apart, for about 5 seconds in all. Each round idles the
        // main looper so that work posted to it can run.
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stays null if nothing loaded in time, which makes the caller's assertEquals fail.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void serve(int headCode) throws Exception {
        // Responses go out in enqueue order, so the first request gets this JSON, whose cdn points
        // back at this server, and the second gets headCode.
        server.enqueue(new MockResponse().setBody("{\"cdn\":\"http://127.0.0.1:8765/cdn/\"}"));
        server.enqueue(new MockResponse().setResponseCode(headCode));
        server.start(InetAddress.getByName("127.0.0.1"), 8765);
    }

    @Test
    public void loadsTheChannelsAgreementFromTheServer() throws Exception {
        serve(200);
        // The expected URL is the cdn value followed by Agreements/59you_privacy.html, built from
        // the prefix 59you and the extra "privacy".
        assertEquals("http://127.0.0.1:8765/cdn/Agreements/59you_privacy.html", loaded(open("privacy")));
        // takeRequest returns requests in arrival order: the config GET first, then the HEAD
        // probe.
        assertEquals("/static/server/59you.json", server.takeRequest().getPath());
        assertEquals("HEAD", server.takeRequest().getMethod());
    }

    @Test
    public void missingRemotePageFallsBackToBundledPage() throws Exception {
        serve(404);
        assertEquals("file:///android_asset/user.html", loaded(open("user")));
    }

    @Test
    public void noServerFallsBackToBundledPage() throws Exception {
        // Nothing listens on 8765 here, so the page must fall back to the asset named after the
        // agreement.
        assertEquals("file:///android_asset/privacy.html", loaded(open("privacy")));
    }

    @Test
    public void backStepsThroughHistoryAndCloseCloses() throws Exception {
        WebViewLoadWeb page = open("privacy");
        loaded(page);
        WebView webView = page.findViewById(R.id.wv_webview);
        // The shadow WebView reports no history unless told otherwise; this makes back have
        // somewhere to go.
        shadowOf(webView).setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.btn_close).performClick();
        assertTrue(page.isFinishing());
    }
}
