/*
 * Wraps an X5 WebView in AndroidView and turns its browser callbacks into single-slot listener
 * events. OnInitView installs a chrome client, a page client and a download listener, and
 * registers this object as a JavaScript interface; each handler forwards to a notify method. Each
 * notify method reads its listener and tag under the object's lock, calls the listener outside the
 * lock, and returns the listener's int, or 0 when none is set. For a file input, the page's
 * callback is parked in one of two fields and a system picker is started. The host Activity must
 * pass its onActivityResult through so that the parked callback is answered.
 */
package app.web.x5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import hsh.anzh.jb.AndroidView;
import hsh.anzh.jb.UiThreadHelper;

import obfuse3.obfuse.StringPool;

/**
 * 对腾讯 x5 webview 内核的封装
 */
public class X5WebView extends AndroidView {

    /**
     * Runs the base setup first, then attaches every client through GetWebView, so the wrapped
     * view must already be an X5 WebView when this runs.
     */
    @Override
    protected void OnInitView(Context context, Object window) {
        super.OnInitView(context, window);

        // 页面界面事件

        GetWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(WebView webView) {
                // The close-window event fires before the default handling runs.
                notifyCloseWindow();
                super.onCloseWindow(webView);
            }

            @Override
            public boolean onJsAlert(WebView webView, final String url, final String message, final JsResult result) {
                // The dialog has a single neutral button, so its click reports
                // DialogInterface.BUTTON_NEUTRAL (-3) as `which` to the JS-alert event, together
                // with the page URL and the message.
                new AlertDialog.Builder(webView.getContext())
                        .setMessage(message)
                        .setNeutralButton(StringPool.HmGdV(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                notifyJsAlert(url, message, which);
                            }
                        }).show();
                // The JsResult is cancelled at once, before the user presses the button, so page
                // script does not wait for the dialog. Returning true tells the engine the alert
                // was handled, so it shows no dialog of its own.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                notifyProgress(progress);
                super.onProgressChanged(webView, progress);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                notifyIcon(bitmap);
                super.onReceivedIcon(webView, bitmap);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                notifyTitle(title);
                super.onReceivedTitle(webView, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
                notifyTouchIcon(url, precomposed);
                super.onReceivedTouchIconUrl(webView, url, precomposed);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The array callback is kept for onActivityResult. Returning true tells the engine
                // that this callback will be answered.
                uploadMessageAboveL = filePathCallback;
                notifyFileChooser();
                showFileChooser();
                return true;
            }

            // This is a single-Uri chooser variant. Like the other openFileChooser overloads, it
            // stores the callback in uploadMessage, which onActivityResult answers with one Uri or
            // with null.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                notifyFileChooser();
                showFileChooser();
            }

            // The callback has a raw type here, so the assignment to uploadMessage is unchecked.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                notifyFileChooser();
                showFileChooser();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                notifyFileChooser();
                showFileChooser();
            }
        });


        // 页面加载事件

        GetWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView webView, String url) {
                // Unlike the chrome-client handlers above, these page-client handlers don't call
                // super and only raise the event.
                notifyLoadResource(url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                notifyPageFinished(url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                notifyPageStarted(url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String url) {
                notifyReceivedError(errorCode, description, url);
            }

            @Override
            public void onScaleChanged(WebView webView, float oldScale, float newScale) {
                notifyScaleChanged(oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Any nonzero listener result stops the WebView from loading the URL itself. With
                // no listener, notifyUrlOverride gives 0, so the WebView navigates normally.
                return notifyUrlOverride(url) != 0;
            }

        });


        // js 调用本地 api

        GetWebView().addJavascriptInterface(this, StringPool.bRCzv());


        // 下载事件

        GetWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A nonzero result means the listener took over the download, so the default
                // hand-off below is skipped. A result of 0, which is also what you get with no
                // listener, falls through.
                int res = notifyDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                if (res != 0) {
                    return;
                }
                final Context context = GetWebView().getContext();
                // Starting the intent needs an Activity context; with any other context the
                // download is dropped without notice.
                if (!(context instanceof Activity)) {
                    return;
                }
                // The intent takes its action string from StringPool and carries the download URL
                // as its data.
                final Intent intent = new Intent(StringPool.pmhqvU(), Uri.parse(url));
                // startActivity runs on the UI thread and is posted when this callback arrives on
                // another thread. In both paths, failures such as no matching app are swallowed.
                if (UiThreadHelper.sIsUiThread()) {
                    try {
                        ((Activity) context).startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    UiThreadHelper.sRunOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((Activity) context).startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        });

    }


    //region 成员

    private ReceivedErrorListener receivedErrorListener;
    /**
     * Each listener field is paired with an int tag that is handed back unchanged as the second
     * dispatch argument, so one handler can tell its registrations apart. A setter writes the pair
     * under this object's lock, and the matching notify method reads it under the same lock.
     */
    private int receivedErrorListenerTag;

    private UrlOverrideListener urlOverrideListener;
    private int urlOverrideListenerTag;

    private TitleListener titleListener;
    private int titleListenerTag;

    private IconListener iconListener;
    private int iconListenerTag;

    private CloseWindowListener closeWindowListener;
    private int closeWindowListenerTag;

    private ScaleChangedListener scaleChangedListener;
    private int scaleChangedListenerTag;

    private LoadResourceListener loadResourceListener;
    private int loadResourceListenerTag;

    private PageStartedListener pageStartedListener;
    private int pageStartedListenerTag;

    private PageFinishedListener pageFinishedListener;
    private int pageFinishedListenerTag;

    private ProgressListener progressListener;
    private int progressListenerTag;

    private TouchIconListener touchIconListener;
    private int touchIconListenerTag;

    private DownloadStartListener downloadStartListener;
    private int downloadStartListenerTag;

    private JsAlertListener jsAlertListener;
    private int jsAlertListenerTag;

    private FileChooserListener fileChooserListener;
    private int fileChooserListenerTag;

    private ViewInitListener viewInitListener;
    private int viewInitListenerTag;

    private MsgListener msgListener;
    private int msgListenerTag;

    //endregion


    //region 事件定义

    public interface ReceivedErrorListener {
        /**
         * The int result is returned by notifyReceivedError; the page client ignores it.
         */
        int dispatch(X5WebView sender, int tag, int errorCode, String description, String url);
    }

    public interface UrlOverrideListener {
        /**
         * A nonzero result blocks the WebView's own navigation to url.
         */
        int dispatch(X5WebView sender, int tag, String url);
    }

    public interface TitleListener {
        int dispatch(X5WebView sender, int tag, String title);
    }

    public interface IconListener {
        /**
         * bitmap carries the Bitmap from onReceivedIcon, typed as Object.
         */
        int dispatch(X5WebView sender, int tag, Object bitmap);
    }

    public interface CloseWindowListener {
        int dispatch(X5WebView sender, int tag);
    }

    public interface ScaleChangedListener {
        /**
         * The scales come from onScaleChanged as floats and are widened to double.
         */
        int dispatch(X5WebView sender, int tag, double oldScale, double newScale);
    }

    public interface LoadResourceListener {
        int dispatch(X5WebView sender, int tag, String url);
    }

    public interface PageStartedListener {
        /**
         * bitmap is the favicon Bitmap passed to onPageStarted, typed as Object.
         */
        int dispatch(X5WebView sender, int tag, String url, Object bitmap);
    }

    public interface PageFinishedListener {
        int dispatch(X5WebView sender, int tag, String url);
    }

    public interface ProgressListener {
        int dispatch(X5WebView sender, int tag, int progress);
    }

    public interface TouchIconListener {
        int dispatch(X5WebView sender, int tag, String url, boolean precomposed);
    }

    public interface DownloadStartListener {
        /**
         * A nonzero result suppresses the default intent hand-off in the download listener.
         */
        int dispatch(X5WebView sender, int tag, String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
    }

    public interface JsAlertListener {
        /**
         * which is the id of the dialog button that was pressed, -3 for the neutral button used in
         * onJsAlert.
         */
        int dispatch(X5WebView sender, int tag, String url, String message, int which);
    }

    public interface FileChooserListener {
        /**
         * Fires just before the picker is shown; the result is ignored.
         */
        int dispatch(X5WebView sender, int tag);
    }

    public interface ViewInitListener {
        /**
         * isX5Core is the boolean reported by the SDK's onViewInitFinished.
         */
        int dispatch(X5WebView sender, int tag, boolean isX5Core);
    }

    public interface MsgListener {
        /**
         * msg_id and both strings come from the page's SendMsg calls; the shorter overloads fill
         * in the missing strings.
         */
        int dispatch(X5WebView sender, int tag, int msg_id, String msg_data_text, String msg_data_extra);
    }

    //endregion


    public X5WebView() {

    }

    public X5WebView(Context context, WebView view) {
        this(context, view, null);
    }

    public X5WebView(Context context, WebView view, Object window) {
        super(context, view, window);
    }

    /**
     * Creates a fresh WebView in context and hands it to sNewInstanceAndAttachView with no window.
     */
    public static X5WebView sNewInstance(Context context) {
        return sNewInstanceAndAttachView(context, new WebView(context), null);
    }

    public static X5WebView sNewInstance(Context context, Object window) {
        return sNewInstanceAndAttachView(context, new WebView(context), window);
    }

    public static X5WebView sNewInstanceAndAttachView(Context context, WebView view) {
        return sNewInstanceAndAttachView(context, view, null);
    }

    /**
     * Every factory follows construction with onInitControlContent; callers of the public
     * constructors have to make that call themselves.
     */
    public static X5WebView sNewInstanceAndAttachView(Context context, WebView view, Object window) {
        X5WebView inst = new X5WebView(context, view, window);
        inst.onInitControlContent(context, window);
        return inst;
    }

    /**
     * Casts the base class's view, so this throws ClassCastException if the wrapped view is not an
     * X5 WebView.
     */
    public WebView GetWebView() {
        return (WebView) GetView();
    }


    //region setter

    public void setReceivedErrorListener(ReceivedErrorListener listener, int tag) {
        // Each call replaces any earlier listener and tag. Passing null removes the listener,
        // after which notifyReceivedError returns 0.
        synchronized (this) {
            receivedErrorListener = listener;
            receivedErrorListenerTag = tag;
        }
    }

    /**
     * The listener set here decides navigation through shouldOverrideUrlLoading.
     */
    public void setUrlOverrideListener(UrlOverrideListener listener, int tag) {
        synchronized (this) {
            urlOverrideListener = listener;
            urlOverrideListenerTag = tag;
        }
    }

    public void setTitleListener(TitleListener listener, int tag) {
        synchronized (this) {
            titleListener = listener;
            titleListenerTag = tag;
        }
    }

    public void setIconListener(IconListener listener, int tag) {
        synchronized (this) {
            iconListener = listener;
            iconListenerTag = tag;
        }
    }

    public void setCloseWindowListener(CloseWindowListener listener, int tag) {
        synchronized (this) {
            closeWindowListener = listener;
            closeWindowListenerTag = tag;
        }
    }

    public void setScaleChangedListener(ScaleChangedListener listener, int tag) {
        synchronized (this) {
            scaleChangedListener = listener;
            scaleChangedListenerTag = tag;
        }
    }

    public void setLoadResourceListener(LoadResourceListener listener, int tag) {
        synchronized (this) {
            loadResourceListener = listener;
            loadResourceListenerTag = tag;
        }
    }

    public void setPageStartedListener(PageStartedListener listener, int tag) {
        synchronized (this) {
            pageStartedListener = listener;
            pageStartedListenerTag = tag;
        }
    }

    public void setPageFinishedListener(PageFinishedListener listener, int tag) {
        synchronized (this) {
            pageFinishedListener = listener;
            pageFinishedListenerTag = tag;
        }
    }

    public void setProgressListener(ProgressListener listener, int tag) {
        synchronized (this) {
            progressListener = listener;
            progressListenerTag = tag;
        }
    }

    public void setTouchIconListener(TouchIconListener listener, int tag) {
        synchronized (this) {
            touchIconListener = listener;
            touchIconListenerTag = tag;
        }
    }

    /**
     * The listener set here can take over downloads by returning nonzero.
     */
    public void setDownloadStartListener(DownloadStartListener listener, int tag) {
        synchronized (this) {
            downloadStartListener = listener;
            downloadStartListenerTag = tag;
        }
    }

    public void setJsAlertListener(JsAlertListener listener, int tag) {
        synchronized (this) {
            jsAlertListener = listener;
            jsAlertListenerTag = tag;
        }
    }

    public void setFileChooserListener(FileChooserListener listener, int tag) {
        synchronized (this) {
            fileChooserListener = listener;
            fileChooserListenerTag = tag;
        }
    }

    public void setViewInitListener(ViewInitListener listener, int tag) {
        synchronized (this) {
            viewInitListener = listener;
            viewInitListenerTag = tag;
        }
    }

    /**
     * The listener set here receives every SendMsg call made from page JavaScript.
     */
    public void setMsgListener(MsgListener listener, int tag) {
        synchronized (this) {
            msgListener = listener;
            msgListenerTag = tag;
        }
    }

    //endregion


    //region 事件分发

    public int notifyReceivedError(int errorCode, String description, String url) {
        // Listener and tag are copied together under the lock, so a concurrent setter can't pair
        // one listener with another's tag. The dispatch then runs without holding the lock. The
        // result is 0 when no listener is set.
        int retVal = 0;
        ReceivedErrorListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = receivedErrorListener;
            listener_tag = receivedErrorListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, errorCode, description, url);
        }
        return retVal;
    }

    public int notifyUrlOverride(String url) {
        // Follows the same snapshot-then-dispatch pattern. Its result decides navigation: for
        // example, a listener returning 1 makes shouldOverrideUrlLoading return true.
        int retVal = 0;
        UrlOverrideListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = urlOverrideListener;
            listener_tag = urlOverrideListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url);
        }
        return retVal;
    }

    public int notifyTitle(String title) {
        int retVal = 0;
        TitleListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = titleListener;
            listener_tag = titleListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, title);
        }
        return retVal;
    }

    public int notifyIcon(Object bitmap) {
        // Follows the same snapshot pattern; the result is ignored by onReceivedIcon.
        int retVal = 0;
        IconListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = iconListener;
            listener_tag = iconListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, bitmap);
        }
        return retVal;
    }

    public int notifyCloseWindow() {
        int retVal = 0;
        CloseWindowListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = closeWindowListener;
            listener_tag = closeWindowListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag);
        }
        return retVal;
    }

    public int notifyScaleChanged(double oldScale, double newScale) {
        // Follows the same pattern; the result is ignored by onScaleChanged.
        int retVal = 0;
        ScaleChangedListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = scaleChangedListener;
            listener_tag = scaleChangedListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, oldScale, newScale);
        }
        return retVal;
    }

    public int notifyLoadResource(String url) {
        int retVal = 0;
        LoadResourceListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = loadResourceListener;
            listener_tag = loadResourceListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url);
        }
        return retVal;
    }

    public int notifyPageStarted(String url, Object bitmap) {
        int retVal = 0;
        PageStartedListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = pageStartedListener;
            listener_tag = pageStartedListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url, bitmap);
        }
        return retVal;
    }

    public int notifyPageFinished(String url) {
        int retVal = 0;
        PageFinishedListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = pageFinishedListener;
            listener_tag = pageFinishedListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url);
        }
        return retVal;
    }

    public int notifyProgress(int progress) {
        // Follows the same pattern; it is reached from onProgressChanged with the engine's
        // progress value.
        int retVal = 0;
        ProgressListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = progressListener;
            listener_tag = progressListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, progress);
        }
        return retVal;
    }

    public int notifyTouchIcon(String url, boolean precomposed) {
        int retVal = 0;
        TouchIconListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = touchIconListener;
            listener_tag = touchIconListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url, precomposed);
        }
        return retVal;
    }

    public int notifyDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Follows the same pattern; a nonzero result makes the download listener return before
        // building its intent.
        int retVal = 0;
        DownloadStartListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = downloadStartListener;
            listener_tag = downloadStartListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url, userAgent, contentDisposition, mimetype, contentLength);
        }
        return retVal;
    }

    public int notifyJsAlert(String url, String message, int which) {
        // Called from the dialog's button click, so it runs after the JsResult has already been
        // cancelled.
        int retVal = 0;
        JsAlertListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = jsAlertListener;
            listener_tag = jsAlertListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, url, message, which);
        }
        return retVal;
    }

    public int notifyFileChooser() {
        // Called before showFileChooser starts the picker, so the listener sees the request before
        // any result arrives.
        int retVal = 0;
        FileChooserListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = fileChooserListener;
            listener_tag = fileChooserListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag);
        }
        return retVal;
    }

    public int notifyViewInit(boolean isX5Core) {
        // Reached only through initCallback once the SDK reports that view initialisation has
        // finished.
        int retVal = 0;
        ViewInitListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = viewInitListener;
            listener_tag = viewInitListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, isX5Core);
        }
        return retVal;
    }

    public int notifyMsg(int msg_id, String msg_data_text, String msg_data_extra) {
        // This is where all three SendMsg overloads from page JavaScript end up; the listener's
        // int is returned to the script.
        int retVal = 0;
        MsgListener listener;
        int listener_tag = 0;
        synchronized (this) {
            listener = msgListener;
            listener_tag = msgListenerTag;
        }
        if (listener != null) {
            retVal = listener.dispatch(this, listener_tag, msg_id, msg_data_text, msg_data_extra);
        }
        return retVal;
    }

    //endregion


    // 初始化视图内核 SDK 
    public void initX5Environment(Activity activity) {
        // The outcome arrives later through initCallback and the view-init event, not through this
        // call.
        QbSdk.initX5Environment(activity, initCallback);
    }

    //region WebView 业务函数

    public WebSettings getSettings2() {
        return GetWebView().getSettings();
    }

    public void loadUrl2(final String url) {
        // loadUrl is kept on the UI thread. Calls from other threads are posted and return before
        // loading starts, and exceptions are swallowed in both paths.
        if (UiThreadHelper.sIsUiThread()) {
            try {
                GetWebView().loadUrl(url);
            } catch (Exception e) {
            }
        } else {
            UiThreadHelper.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetWebView().loadUrl(url);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public void addJavascriptInterface2(final Object object, final String name) {
        // Uses the same UI-thread routing as loadUrl2. Off-thread calls return before the
        // interface is registered.
        if (UiThreadHelper.sIsUiThread()) {
            try {
                GetWebView().addJavascriptInterface(object, name);
            } catch (Exception e) {
            }
        } else {
            UiThreadHelper.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetWebView().addJavascriptInterface(object, name);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    //endregion


    //region apis 对应 js 层 api

    @JavascriptInterface
    public int SendMsg(int msg_id) {
        // The text is filled with a StringPool string and the extra with an empty string.
        return notifyMsg(msg_id, StringPool.ocjy(), "");
    }

    @JavascriptInterface
    public int SendMsg(int msg_id, String data) {
        // The extra is filled with a StringPool string.
        return notifyMsg(msg_id, data, StringPool.jblaBY());
    }

    @JavascriptInterface
    public int SendMsg(int msg_id, String data_text, String data_extra) {
        return notifyMsg(msg_id, data_text, data_extra);
    }

    //endregion


    //region 点击 “文件” 输入框时弹出的选文件界面返回的文件

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The request code marks picker results; onActivityResult ignores any other code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    // 弹出选文件界面；选好的文件由宿主 Activity 的 onActivityResult 交回。
    // 不在 Activity 里或没有能选文件的应用时，按取消交回
    private void showFileChooser() {
        Context context = GetWebView().getContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            ((Activity) context).startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
        } catch (Exception e) {
            // This path is reached through a ClassCastException for a non-Activity context or a
            // failed startActivityForResult. Answering now clears the parked callback instead of
            // leaving the page waiting.
            onActivityResult(FILE_CHOOSER_RESULT_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    // 宿主 Activity 转来的结果：把选好的文件交给页面的文件输入框，取消时交 null，好让下次还能选
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        // For example, RESULT_OK with data holding a content Uri yields that Uri, while
        // RESULT_CANCELED, or a null data, yields null.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (uploadMessageAboveL != null) {
            // The array callback gets a one-element array, or null when nothing was chosen.
            uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            // Both fields are cleared after answering, so a later result can't deliver to a
            // callback that was already used.
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * Schemeless URIs and one StringPool scheme return the URI's own path. A second scheme is
     * resolved through the content resolver by reading one column of the first row. Other schemes,
     * a null cursor, no rows or a missing column all give null.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (StringPool.IGd().equals(scheme)) {
            path = uri.getPath();
        } else if (StringPool.JoHWnUFqf().equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{StringPool.deXsmzU()}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the column is absent, which leaves path null.
                    int index = cursor.getColumnIndex(StringPool.EqqosUNt());
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    //endregion


    QbSdk.PreInitCallback initCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onCoreInitFinished() {

        }

        // 视图内核 SDK 初始化完成
        @Override
        public void onViewInitFinished(boolean b) {
            // The SDK's flag is forwarded unchanged to the view-init listener.
            notifyViewInit(b);
        }
    };

}
