/*
 * Tests X5WebView over the plain WebView that Robolectric gives as its first child, calling the
 * web and chrome clients it installs directly. Each listener is registered with a tag; rec checks
 * the sender, records the tag and arguments as a string such as "1[T]", and returns the answer
 * field, which some callbacks pass back to the page or the browser. The tests cover page events,
 * the JavaScript alert dialog, downloads, file chooser results, the SendMsg bridge, the init
 * listener, path lookup from URIs and calls made from another thread.
 */
package app.web.x5;

import static android.content.DialogInterface.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.*;
import java.util.*;
import obfuse3.obfuse.StringPool;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class X5WebViewTest {
    private Activity activity;
    private X5WebView x5;
    private WebView web;
    private WebViewClient client;
    private WebChromeClient chrome;
    private final List<String> got = new ArrayList<>();
    private int answer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        x5 = X5WebView.sNewInstance(activity);
        // The page view is the first child of the layout GetWebView returns.
        web = (WebView) x5.GetWebView().getChildAt(0);
        client = shadowOf(web).getWebViewClient();
        chrome = shadowOf(web).getWebChromeClient();
    }

    private int rec(X5WebView sender, int tag, Object... args) {
        assertSame(x5, sender);
        got.add(tag + Arrays.toString(args));
        return answer;
    }

    @Test
    public void pageEventsReachListenersWithTags() {
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        x5.setTitleListener((s, t, a) -> rec(s, t, a), 1);
        x5.setProgressListener((s, t, a) -> rec(s, t, a), 2);
        // Bitmaps are compared by identity with bmp, so the record reads true instead of an object
        // string.
        x5.setPageStartedListener((s, t, a, b) -> rec(s, t, a, b == bmp), 3);
        x5.setPageFinishedListener((s, t, a) -> rec(s, t, a), 4);
        x5.setReceivedErrorListener((s, t, a, b, c) -> rec(s, t, a, b, c), 5);
        x5.setLoadResourceListener((s, t, a) -> rec(s, t, a), 6);
        x5.setScaleChangedListener((s, t, a, b) -> rec(s, t, a, b), 7);
        x5.setIconListener((s, t, a) -> rec(s, t, a == bmp), 8);
        x5.setTouchIconListener((s, t, a, b) -> rec(s, t, a, b), 9);
        x5.setCloseWindowListener((s, t) -> rec(s, t), 10);
        x5.setUrlOverrideListener((s, t, a) -> rec(s, t, a), 11);
        chrome.onReceivedTitle(web, "T");
        chrome.onProgressChanged(web, 50);
        client.onPageStarted(web, "u", bmp);
        client.onPageFinished(web, "u");
        client.onReceivedError(web, -2, "d", "u");
        client.onLoadResource(web, "r");
        client.onScaleChanged(web, 1f, 2f);
        chrome.onReceivedIcon(web, bmp);
        chrome.onReceivedTouchIconUrl(web, "i", true);
        chrome.onCloseWindow(web);
        // With answer 0 shouldOverrideUrlLoading returns false; a non-zero listener result makes
        // it return true.
        assertFalse(client.shouldOverrideUrlLoading(web, "a"));
        answer = 1;
        assertTrue(client.shouldOverrideUrlLoading(web, "b"));
        // Each entry is the tag and then the arguments: scale gives old and new scale, touch icon
        // its URL and precomposed flag, and close window nothing.
        assertEquals(Arrays.asList("1[T]", "2[50]", "3[u, true]", "4[u]", "5[-2, d, u]", "6[r]",
                "7[1.0, 2.0]", "8[true]", "9[i, true]", "10[]", "11[a]", "11[b]"), got);
    }

    @Test
    public void alertShowsOneButtonWhoseClickTellsListener() {
        x5.setJsAlertListener((s, t, a, b, c) -> rec(s, t, a, b, c), 12);
        JsResult r = new JsResult(null);
        // onJsAlert handles the alert itself and cancels the JsResult at once, not when the button
        // is clicked.
        assertTrue(chrome.onJsAlert(web, "u", "m", r));
        assertTrue(shadowOf(r).wasCancelled());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("m", shadowOf(d).getMessage());
        // Only the neutral button is visible.
        assertEquals(View.GONE, d.getButton(BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, d.getButton(BUTTON_NEGATIVE).getVisibility());
        d.getButton(BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(d.isShowing());
        // The click closes the dialog and reports the URL, the message and the button id.
        assertEquals(Arrays.asList("12[u, m, " + BUTTON_NEUTRAL + "]"), got);
    }

    @Test
    public void downloadStartsViewIntentOnlyWhenListenerAnswersZero() {
        String url = "http://localhost/f";
        x5.setDownloadStartListener((s, t, a, b, c, d, e) -> rec(s, t, a, b, c, d, e), 13);
        // With a non-zero answer no activity is started.
        answer = 1;
        shadowOf(web).getDownloadListener().onDownloadStart(url, "ua", "cd", "mt", 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer = 0;
        // With answer 0 a VIEW intent opens the download URL; got.get(1) is the second of the two
        // recorded calls.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "ua", "cd", "mt", 5);
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(url), i.getData());
        assertEquals("13[" + url + ", ua, cd, mt, 5]", got.get(1));
    }

    @Test
    public void fileChooserTellsListenerAndACancelledPickGivesThePageNull() {
        x5.setFileChooserListener((s, t) -> rec(s, t), 14);
        List<Uri[]> values = new ArrayList<>();
        // values collects whatever the chooser hands back to the page.
        assertTrue(chrome.onShowFileChooser(web, values::add, null));
        assertEquals(Arrays.asList("14[]"), got);
        // The chooser's request code, which onActivityResult must be given for the result to
        // count.
        int code = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // A result with another request code is ignored.
        x5.onActivityResult(code + 1, Activity.RESULT_OK, new Intent());
        assertTrue(values.isEmpty());
        // A cancelled pick gives the page null rather than an empty array.
        x5.onActivityResult(code, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.singletonList(null), values);
    }

    @Test
    public void pageSendMsgReachesListenerAndGivesAnswer() {
        x5.setMsgListener((s, t, a, b, c) -> rec(s, t, a, b, c), 15);
        // The object the page reaches under that interface name is the X5WebView itself.
        X5WebView page = (X5WebView) shadowOf(web).getJavascriptInterface(StringPool.bRCzv());
        answer = 9;
        // Missing arguments are filled in: with one argument the listener gets StringPool.ocjy()
        // and an empty string, with two it gets StringPool.jblaBY() as the third, and each call
        // returns the listener's result.
        assertEquals(9, page.SendMsg(1));
        assertEquals(9, page.SendMsg(2, "x"));
        assertEquals(9, page.SendMsg(3, "x", "y"));
        assertEquals(Arrays.asList("15[1, " + StringPool.ocjy() + ", ]",
                "15[2, x, " + StringPool.jblaBY() + "]", "15[3, x, y]"), got);
    }

    @Test
    public void initX5EnvironmentReportsNoX5Core() {
        x5.setViewInitListener((s, t, a) -> rec(s, t, a), 16);
        // Robolectric has no X5 core, so the init listener gets false.
        x5.initX5Environment(activity);
        assertEquals(Arrays.asList("16[false]"), got);
    }

    @Test
    public void getRealFilePathBySchemeAndNull() {
        // Registers a provider for authority x5t whose query returns one _data row, used for the
        // content: case below.
        ShadowContentResolver.registerProviderInternal("x5t", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{"_data"});
                c.addRow(new Object[]{"/sdcard/c.png"});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // file: URIs and bare paths resolve to their path, content: URIs to the provider's _data
        // value, and null to null.
        assertEquals("/sdcard/a", X5WebView.getRealFilePath(activity, Uri.parse("file:///sdcard/a")));
        assertEquals("/sdcard/b", X5WebView.getRealFilePath(activity, Uri.parse("/sdcard/b")));
        assertEquals("/sdcard/c.png", X5WebView.getRealFilePath(activity, Uri.parse("content://x5t/1")));
        assertNull(X5WebView.getRealFilePath(activity, null));
    }

    @Test
    public void loadAndScriptFromBackgroundRunOnUiThread() throws Exception {
        Object bridge = new Object();
        // Called from another thread, the load and the interface registration are posted to the
        // main looper instead of running at once.
        Thread t = new Thread(() -> {
            x5.loadUrl2("file:///a.html");
            x5.addJavascriptInterface2(bridge, "J");
        });
        t.start(); t.join();
        // Until the looper idles, neither has taken effect.
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("J"));
        shadowOf(getMainLooper()).idle();
        assertEquals("file:///a.html", shadowOf(web).getLastLoadedUrl());
        assertSame(bridge, shadowOf(web).getJavascriptInterface("J"));
    }
}
