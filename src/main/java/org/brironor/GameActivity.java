/*
 * Hosts a web-based game in a full-screen web view and lays a native cheat panel over it. On
 * start, if external storage is in the required state, the task runner calls prepareAndLoadGame.
 * On first run that method unpacks bundled asset archives into the app's external files directory
 * and writes a generated HTML page; on every run it parses the cheat list into Global and loads
 * the page. The page calls back through the bridge methods to reveal itself, open the panel,
 * update row text and keep small files in a per-package folder on external storage. The panel
 * shows one group of cheat rows at a time, chosen from a popup menu, and sends a chosen number
 * back into the page by loading a URL built from the row's cheat id. Orientation, the panel-built
 * flag and the parsed list JSON live in Global, so they outlast a single instance of this
 * activity.
 */
package org.brironor;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import hsh.Java.gn.JSON.JSONObjectUtil;
import hsh.Java.gn.JSON.JSONArrayUtil;
import hsh.Java.jb.URLEncoding;
import hsh.Java.jb.rg_shchl;
import hsh.Java.jb.rg_shrl;
import hsh.Java.text.StringUtil;
import hsh.Java.jb.FileUtil;
import hsh.Java.jb.rg_wjshchl;
import hsh.Java.jb.rg_wjshrl;
import hsh.Java.jb.rg_xchl1;
import app.web.x5.X5WebView;
import app.web.x5.X5Settings;
import hsh.anzh.jb.AndComActivity;
import hsh.anzh.jb.AndroidView;
import hsh.anzh.jb.AndroidViewGroup;
import hsh.anzh.jb.rg_anzhzdylb;
import hsh.anzh.jb.rg_cchxx;
import hsh.anzh.jb.rg_dshdhkl;
import hsh.anzh.jb.rg_dxshjkpxx;
import hsh.anzh.jb.WindowActivity;
import hsh.anzh.jb.rg_jddhkl;
import hsh.anzh.jb.rg_kbk;
import hsh.anzh.jb.rg_shrdhkl;
import hsh.anzh.jb.rg_tpk;
import hsh.anzh.jb.rg_wbk;
import hsh.anzh.jb.rg_xxbjq;
import hsh.anzh.jb.AndroidApplication;
import hsh.anzh.jb.AssetReader;
import hsh.anzh.jb.rg_zdylbk;
import hsh.anzh.jb.rg_zhbjq;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import obfuse3.obfuse.StringPool;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameActivity extends WindowActivity {
    /**
     * Working objects for loadCheatList: currentEntry is the object being built and
     * currentSubEntries the cheat array of the group being filled. Being static, they keep their
     * last values across calls and across instances.
     */
    private static JSONObject currentEntry = new JSONObject();
    private static JSONArray currentSubEntries = new JSONArray();

    /**
     * Set only when loadCheatList parses a cheat file that exists and has at least one line; it
     * stays false otherwise.
     */
    protected boolean listLoaded;
    protected rg_jddhkl progressDialog;
    protected rg_xxbjq homeLayout;
    public X5WebView gameWebView;
    protected rg_xxbjq cheatPanelLayout;
    protected rg_xxbjq cheatBackgroundLayout;
    protected rg_zhbjq contentFrame;
    protected rg_tpk menuButton;
    protected rg_tpk backButton;
    protected rg_wbk titleText;
    protected rg_zdylbk cheatList;
    protected rg_xxbjq rootLayout;
    /**
     * Starts as a StringPool value and is replaced with the real package name in onWindowStart
     * before the bridge is registered, so bridge file paths use the real name.
     */
    protected String packageName;
    protected rg_xchl1 taskRunner;
    /**
     * Popup menu content for menuButton, filled with one entry per cheat group the first time the
     * panel is built.
     */
    protected rg_cchxx cheatAdapter;

    public GameActivity() {
        this.packageName = StringPool.GLspNZ();
        this.taskRunner = new rg_xchl1();
        this.cheatAdapter = new rg_cchxx();

        // Registers prepareAndLoadGame as the runner's body. The runner is started from onWindowStart
        // only after the storage check passes.
        this.taskRunner.setRunListener(new rg_xchl1.RunListener() {
            @Override
            public int dispatch(rg_xchl1 runner, int i, Object o, Object o1) {
                return GameActivity.this.prepareAndLoadGame(runner, i, o, o1);
            }
        }, 0);
    }

    /**
     * Action 1 opens the cheat panel on the UI thread and always returns true. Any other action
     * only reports whether loadCheatList finished, so the page can poll it.
     */
    @JavascriptInterface
    public boolean CheatFunc(int action) {
        boolean result = true;
        if (action == 1) {
            // Bridge calls are not made on the UI thread, so the panel is shown through
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCheatPanel();
                }
            });
        } else {
            result = listLoaded;
        }
        return result;
    }

    /**
     * Writes value as the subtitle text of row index. A negative index or one past the last row is
     * ignored. Only enable == 1 redraws, so the page can set several rows and redraw on the last
     * call.
     */
    @JavascriptInterface
    public void CheatVars(int index, int value, int enable) {
        if (index >= 0 && cheatList.getItems().size() > index) {
            ((CheatListInfo) cheatList.getItems().get(index)).cheatDescription = String.valueOf(value);
            if (enable == 1) {
                cheatList.redraw(true);
            }
        }
    }

    /**
     * One reserved StringPool path always reports false without touching the file system.
     * buildGameHtml and applyScreenOrientation also call this to require their header file.
     */
    @JavascriptInterface
    public boolean FileIsExist(String path) {
        return path.equals(StringPool.DGHjhq()) ? false : new File(path).exists();
    }

    /**
     * Returns the root wrapper built in onInitAndroidActivity, so it is null until that has run.
     */
    @Override
    public AndroidViewGroup GetAndroidActivityContainer() {
        return rootLayout;
    }

    /**
     * Records a mall item in a JSON array file named after name under the package folder on
     * external storage. Only slot 1 or 3 is stored, and any other slot does nothing. An item is
     * appended only when no existing object carries the same id, so repeated calls with one id
     * leave one record. The file is rewritten even when nothing was added.
     */
    @JavascriptInterface
    public void PCAddMallItem(String name, int id, int value, int level, int slot) {
        JSONObject object = new JSONObject();
        JSONArray array = null;
        String s1 = StringPool.ZwHF();
        String dir;
        int found;

        if (slot == 1 || slot == 3) {
            dir = Environment.getExternalStorageDirectory().getPath() + StringPool.AkCaDFlF() + packageName;
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }

            String filePath = dir + StringPool.sPRCmElb() + name + StringPool.LQZMI();
            // Names that resolve outside dir, such as ones with parent-directory steps, are
            // refused before anything is read or written.
            if (!isWithinDir(dir, filePath)) {
                return;
            }

            if (new File(filePath).exists()) {
                // Unparsable file text or default text gives null, and the check below then falls
                // back to an empty array.
                array = JSONArrayUtil.parse(FileUtil.readText(filePath, StringPool.GY()));
            } else {
                array = JSONArrayUtil.parse(s1);
            }

            if (array == null) {
                array = new JSONArray();
            }

            found = 0;
            for (int i4 = 0; i4 < array.length(); i4++) {
                if (array.optJSONObject(i4).optInt(StringPool.Gu(), 0) == id) {
                    found = 1;
                    break;
                }
            }

            if (found == 0) {
                JSONObjectUtil.putInt(object, StringPool.JeFj(), id);
                JSONObjectUtil.putInt(object, StringPool.lsuJdao(), value);
                JSONObjectUtil.putInt(object, StringPool.dITFt(), level);
                JSONArrayUtil.add(array, object);
            }

            FileUtil.writeText(filePath, JSONArrayUtil.stringify(array, 0), true, StringPool.uE());
        }
    }

    /**
     * Called from the generated page's closing script. On the UI thread, orientation is fixed
     * first, then the view is shown.
     */
    @JavascriptInterface
    public void PCInit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyScreenOrientation();
                gameWebView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns the text stored for key in a file under the package folder. One reserved key returns
     * a fixed StringPool value. A missing file, or a key whose path resolves outside the folder,
     * returns a default StringPool value, so the page always gets a string.
     */
    @JavascriptInterface
    public String ReadData(String key) {
        String result;
        String filePath;

        if (key.equals(StringPool.Slltwpk())) {
            result = StringPool.ZdnFyxXk();
        } else {
            String baseDir = Environment.getExternalStorageDirectory().getPath() + StringPool.ykF() + packageName;
            filePath = baseDir + StringPool.dm() + key + StringPool.JnGjFqH();

            if (isWithinDir(baseDir, filePath) && new File(filePath).exists()) {
                result = FileUtil.readText(filePath, StringPool.wnnCGvfX());
            } else {
                result = StringPool.BxihqMZEe();
            }
        }

        return result;
    }

    /**
     * Writes value to a file named after key under the package folder. Keys whose resolved path
     * leaves the folder are refused, and the folder is created only after that check passes.
     */
    @JavascriptInterface
    public void SaveData(String key, String value) {
        String rootPath = Environment.getExternalStorageDirectory().getPath() + StringPool.qwxfxu() + packageName;
        String filePath = rootPath + StringPool.tB() + key + StringPool.mryFqYguG();
        if (!isWithinDir(rootPath, filePath)) {
            return;
        }
        File rootDir = new File(rootPath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        FileUtil.writeText(filePath, value, true, StringPool.pMyAv());
    }

    /**
     * Compares canonical paths, which resolve parent steps and links, and requires the target to
     * start with the base plus a separator. The separator stops a sibling prefix match: with base
     * /data/pkg, the target /data/pkg2/x is refused because /data/pkg/ is not its prefix. The base
     * itself does not count as inside it, and any IOException gives false.
     */
    private static boolean isWithinDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /** A file picked for the page's file input comes back here and goes on to the web view. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameWebView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps each view of the layout in its control class and wires the listeners; if the base init
     * fails it returns false without building anything. Every control forwards menu items to
     * onMenuItemSelected, which only acts for menuButton.
     */
    @Override
    protected boolean onInitAndroidActivity() {
        boolean result = false;
        if (!super.onInitAndroidActivity()) {
            return false;
        }
        result = true;
        setContentView(R.layout.rg_qdl);
        rootLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_qdl));
        rootLayout.onInitControlContent(this, null);
        homeLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n17664));
        homeLayout.onInitControlContent(this, null);
        homeLayout.setBackgroundResource(R.drawable.logo);
        homeLayout.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item);}
        }, 0);
        gameWebView = new X5WebView(this,(WebView)findViewById(R.id.rg_n17665));
        gameWebView.onInitControlContent(this, null);
        // JavaScript is required for the generated page and for the bridge; the file-access flags
        // govern what a page loaded from a file path may read.
        X5Settings.setJavaScriptEnabled(gameWebView.getSettings2(), true);
        X5Settings.setAllowFileAccess(gameWebView.getSettings2(), true);
        X5Settings.setAllowFileAccessFromFileURLs(gameWebView.getSettings2(), true);
        X5Settings.setAllowUniversalAccessFromFileURLs(gameWebView.getSettings2(), true);
        X5Settings.setDomStorageEnabled(gameWebView.getSettings2(), true);
        X5Settings.setJavaScriptCanOpenWindowsAutomatically(gameWebView.getSettings2(), true);
        X5Settings.setDefaultTextEncodingName(gameWebView.getSettings2(), StringPool.zhq());
        gameWebView.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        cheatPanelLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n17666));
        cheatPanelLayout.onInitControlContent(this, null);
        cheatPanelLayout.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        cheatBackgroundLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n17667));
        cheatBackgroundLayout.onInitControlContent(this, null);
        cheatBackgroundLayout.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        contentFrame = new rg_zhbjq(this,(FrameLayout)findViewById(R.id.rg_n17668));
        contentFrame.onInitControlContent(this, null);
        contentFrame.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        menuButton = new rg_tpk(this,(ImageView)findViewById(R.id.rg_n17669));
        menuButton.onInitControlContent(this, null);
        menuButton.setImageResource(R.drawable.menu);
        menuButton.setClickable(true);
        menuButton.setScaleType(6);
        // Both buttons share onIconClicked with tag 0, and that method tells them apart by
        // comparing the view itself, not the tag.
        menuButton.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView view, int i) {return GameActivity.this.onIconClicked((rg_tpk)view, i);}
        }, 0);
        menuButton.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        backButton = new rg_tpk(this,(ImageView)findViewById(R.id.rg_n17670));
        backButton.onInitControlContent(this, null);
        backButton.setImageResource(R.drawable.left);
        backButton.setClickable(true);
        backButton.setScaleType(6);
        backButton.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView view, int i) {return GameActivity.this.onIconClicked((rg_tpk)view, i);}
        }, 0);
        backButton.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        titleText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n17671));
        titleText.onInitControlContent(this, null);
        titleText.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        cheatList = new rg_zdylbk(this,(rg_anzhzdylb)findViewById(R.id.rg_n17672));
        cheatList.onInitControlContent(this, null);
        // Each row's view comes from createCheatItemView, which reads the CheatListInfo stored in
        // the row.
        cheatList.setRowBuilder(new rg_zdylbk.RowBuilder() {
            @Override
            public int dispatch(rg_zdylbk list, int i, rg_dxshjkpxx item) {return GameActivity.this.createCheatItemView(list, i, item);}
        }, 0);
        cheatList.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, 0);
        return result;
    }

    @Override
    public void onWindowStart(Intent intent, Object[] objects, int i) {
        // The panel and the web view both start hidden; the page reveals itself by calling PCInit
        // once its closing script has run.
        cheatPanelLayout.setVisibility(View.GONE);
        packageName = getPackageName();
        gameWebView.initX5Environment(this);
        gameWebView.setVisibility(View.GONE);

        // Nothing loads unless the storage state equals the required StringPool value. Otherwise
        // only a message is shown, and the bridge, dialog and runner are never set up.
        if (!Environment.getExternalStorageState().equals(StringPool.xWLaesvk())) {
            AndComActivity.showMessage(this, StringPool.EgFDCSxX());
        } else {
            // The bridge must exist before the page loads, so it is added here before the runner
            // starts prepareAndLoadGame.
            gameWebView.addJavascriptInterface2(this, StringPool.pWA());
            progressDialog = rg_jddhkl.create(this);
            progressDialog.setTitle(String.valueOf(getTitle()));
            progressDialog.setMessage(StringPool.DcaiUNEo());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            taskRunner.start(null, null);
        }

        super.onWindowStart(intent, objects, i);
        // The screen stays on while the game runs and is released again in onWindowDestroy.
        AndComActivity.keepScreenOn(this, true);
    }

    @Override
    public void onWindowDestroy() {
        AndComActivity.releaseScreenOn(this, true);
        super.onWindowDestroy();
    }

    /**
     * Always consumes the back key. With the panel open it returns to the home layout. Otherwise
     * it asks before ending the process, using a dialog tagged 100 that cannot be cancelled, so
     * only a button closes it and onExitConfirmed decides.
     */
    @Override
    public boolean onBackKey() {
        if (cheatPanelLayout.GetView().getVisibility() == View.VISIBLE) {
            cheatPanelLayout.setVisibility(View.GONE);
            homeLayout.setVisibility(View.VISIBLE);

            // The panel forces portrait, so a landscape game (Global.portrait false) is turned
            // back to landscape here, as onIconClicked does for backButton.
            if (!Global.portrait) {
                AndComActivity.setPortrait(this, false);
            }
        } else {
            rg_dshdhkl dialog = rg_dshdhkl.create(this);
            dialog.setTitle(String.valueOf(getTitle()));
            dialog.setMessage(StringPool.BpNV());
            dialog.setButton(StringPool.HAUGcVsmX(), DialogInterface.BUTTON_POSITIVE);
            dialog.setButton(StringPool.zTcmk(), DialogInterface.BUTTON_NEGATIVE);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setButtonListener(new rg_dshdhkl.ButtonListener() {
                @Override
                public int dispatch(rg_dshdhkl dialog, int i, int i1) {return GameActivity.this.onExitConfirmed(dialog, i, i1);}
            }, 100);
        }

        return true;
    }

    /**
     * Runner body started from onWindowStart. The existence of the generated HTML file decides
     * whether the first-run unpacking is done. The cheat list is parsed on every start, and the
     * page is then loaded from the StringPool prefix plus the file path. Returns 0.
     */
    protected int prepareAndLoadGame(rg_xchl1 runner, int i, Object o, Object o1) {
        String path = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.tfdAfSqne()).getPath() + StringPool.UQpPtAv();

        if (!new File(path).exists()) {
            // The spinner covers only unpacking and page writing; the later steps run without it.
            progressDialog.show();
            extractAssetArchives();
            // The page is written only after every archive has been unpacked, so its presence
            // means a complete first run. If unpacking stops early, the next start repeats it.
            FileUtil.writeBytes(path, buildGameHtml().getBytes(), false);
            progressDialog.dismiss();
        }

        loadCheatList();
        AndroidApplication.showToast(StringPool.jcetVjpJU(), true);
        gameWebView.loadUrl2(StringPool.ylzA() + path);
        return 0;
    }

    protected int onExitConfirmed(rg_dshdhkl dialog, int tag, int which) {
        // Only the dialog tagged 100 and its positive button end the process.
        if (tag == 100 && which == DialogInterface.BUTTON_POSITIVE) {
            System.exit(0);
        }

        return 0;
    }

    /**
     * Unpacks bundled assets into the app's external files directory. The first pair is an index
     * and a data stream read side by side. Both skip a 6-byte header, and the index holds a count
     * and then, per entry, a name, an unused string, a size and an unused int. The next size bytes
     * of the data stream are that entry's content. The second asset holds a count and then name,
     * length and bytes inline. Last, one asset is copied whole. Returns true when it reaches the
     * end.
     */
    protected boolean extractAssetArchives() {
        int index = 0;
        FRead indexReader = new FRead();
        FRead dataReader = new FRead();
        InputStream indexStream = AssetReader.open(StringPool.GdhNtME(), AssetManager.ACCESS_STREAMING);
        InputStream dataStream = AssetReader.open(StringPool.pRgyOZpd(), AssetManager.ACCESS_STREAMING);
        indexReader.setStream(indexStream);
        dataReader.setStream(dataStream);
        indexReader.skipBytes(6);
        dataReader.skipBytes(6);
        indexReader.readInt();
        int entryCount = indexReader.readInt();
        int j = 0;
        while (j < entryCount) {
            String entryName = indexReader.readString();
            indexReader.readString();
            int size = indexReader.readInt();
            indexReader.readInt();
            byte[] data = new byte[size];
            // The data stream is read strictly in order, so a wrong size in one entry shifts the
            // content of every later entry.
            dataReader.readFully(data, size);
            String outputPath = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.zQWbTJw()).getPath() + StringPool.sjRZuRi() + entryName;
            writeFileBytes(outputPath, data);
            j++;
        }
        rg_shrl.rg_n12831(indexStream);
        rg_shrl.rg_n12831(dataStream);

        indexReader = new FRead();
        indexStream = AssetReader.open(StringPool.AC(), AssetManager.ACCESS_STREAMING);
        indexReader.setStream(indexStream);
        // This archive has no header skip, so its count is the first int.
        int count = indexReader.readInt();
        while (index < count) {
            String entryName = indexReader.readString();
            int len = indexReader.readInt();
            byte[] content = new byte[len];
            indexReader.readFully(content, len);
            String outputPath = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.cNdMM()).getPath() + StringPool.gqV() + entryName;
            writeFileBytes(outputPath, content);
            index++;
        }
        rg_shrl.rg_n12831(indexStream);
        copyAssetToDir(StringPool.SWkLkzq(), AndroidApplication.getAppContext().getExternalFilesDir(StringPool.UixPY()).getPath(), StringPool.BifABIz());
        return true;
    }

    /**
     * Copies one asset stream to dir plus fileName in 1024-byte chunks, and does nothing when the
     * asset stream is null. The StringPool separator is inserted only when dir does not already
     * end with the checked string, so the join never doubles it.
     */
    protected void copyAssetToDir(String assetName, String dir, String fileName) {
        InputStream stream = AssetReader.open(assetName, AssetManager.ACCESS_STREAMING);
        if (stream != null) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }

            FileOutputStream out;
            if (dir.endsWith(StringPool.dfxXiEB())) {
                out = rg_wjshchl.rg_n13119(dir + fileName, false);
            } else {
                out = rg_wjshchl.rg_n13119(dir + StringPool.RMuE() + fileName, false);
            }

            byte[] buffer = new byte[1024];
            int count = 1;
            while (count > 0) {
                // Stops on the first read that returns less than 1, which covers both the end of
                // the stream and a zero-length read.
                count = rg_shrl.rg_n12839(stream, buffer, null);
                if (count < 1) {
                    break;
                }
                rg_shchl.rg_n12957(out, buffer, 0, count, null);
            }

            // The output is finished and released before the input stream is closed.
            rg_shchl.rg_n12954(out, null);
            rg_shchl.rg_n12952(out);
            rg_shrl.rg_n12831(stream);
        }
    }

    // Parses the cheat list file into group titles and the entries of each group.
    protected void loadCheatList() {
        // Builds two parallel arrays. entries holds one object per group with its position and
        // title, and groups holds the cheat array of the group at the same position. Example: two
        // group lines, the first followed by two cheat lines and the second by one, give entries
        // positions 0 and 1 and groups arrays of 2 and 1 cheats. The results go to Global as JSON
        // text for showCheatPanel and loadCheatGroup.
        JSONArray entries = new JSONArray();
        JSONArray groups = new JSONArray();
        String path = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.FnSin()).getPath() + StringPool.HGpipOm();

        if (new File(path).exists()) {
            ArrayList<String> lines = FileUtil.readLines(path, StringPool.jbFVP());
            if (lines != null) {
                int size = lines.size();
                if (size != 0) {
                    int i = 0;
                    int j = 0;

                    while (i < size) {
                        String line = lines.get(i);
                        int len = line.length();

                        // Lines under two characters carry no group title or cheat and are
                        // skipped.
                        if (len < 2) {
                            i++;
                            continue;
                        }

                        // A line starting with the group marker opens a group, and its title is
                        // everything after the first character (the last len - 1 characters). The
                        // previous group's array is pushed first, even when empty, so groups stays
                        // aligned with entries. j == 0 means there is no previous group yet.
                        if (line.substring(0, 1).equals(StringPool.dmq())) {
                            int tag = j + 1;
                            currentEntry = new JSONObject();
                            JSONObjectUtil.putInt(currentEntry, StringPool.rjooXj(), j);
                            JSONObject entry = currentEntry;
                            String key = StringPool.UBvjelOJ();
                            len--;
                            JSONObjectUtil.putString(entry, key, StringUtil.lastChars(line, len));
                            JSONArrayUtil.add(entries, currentEntry);

                            if (currentSubEntries != null && j != 0) {
                                JSONArrayUtil.add(groups, currentSubEntries);
                            }

                            currentSubEntries = new JSONArray();
                            i++;
                            j = tag;
                            continue;
                        }

                        // Any other line counts as a cheat only when the separator appears after
                        // at least one character. Lines without it, or starting with it, are
                        // ignored.
                        int sep = line.indexOf(StringPool.OKehtzy(), 0);
                        if (sep > 0) {
                            // Cheat lines before any group line go into a default group 0 with a
                            // fixed title, which keeps them reachable from the menu and keeps
                            // positions aligned.
                            if (j == 0) {
                                currentEntry = new JSONObject();
                                JSONObjectUtil.putInt(currentEntry, StringPool.uq(), 0);
                                JSONObjectUtil.putString(currentEntry, StringPool.wIoYKw(), "示例作者破解");
                                JSONArrayUtil.add(entries, currentEntry);
                                currentSubEntries = new JSONArray();
                                j++;
                            }

                            currentEntry = new JSONObject();
                            // The text before the separator becomes the cheat index through
                            // parseIntOrDefault, and the text after it becomes the name.
                            int index = StringUtil.parseIntOrDefault(line.substring(0, sep));
                            JSONObjectUtil.putInt(currentEntry, StringPool.tXgP(), index);
                            JSONObjectUtil.putString(currentEntry, StringPool.Xr(), StringUtil.lastChars(line, line.length() - sep - 1));
                            JSONArrayUtil.add(currentSubEntries, currentEntry);
                        }

                        i++;
                    }

                    // The last group is pushed only here, since no later group line pushes it.
                    if (currentSubEntries != null && j != 0) {
                        JSONArrayUtil.add(groups, currentSubEntries);
                    }

                    Global.configName = JSONArrayUtil.stringify(entries, 0);
                    Global.groupCheats = JSONArrayUtil.stringify(groups, 0);
                    listLoaded = true;
                }
            }
        }
    }

    /**
     * Assembles the game page from StringPool fragments, image files inlined with base64Encode,
     * and a fixed closing script, and returns it for prepareAndLoadGame to write. It ends the
     * process if the required header file is missing or reports a zero width or height. Each
     * optional file switches between an inlined image and a fixed fragment.
     */
    protected String buildGameHtml() {
        int index = 0;
        String base = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.fMD()).getPath();
        if (!FileIsExist(base + StringPool.DAkFiO())) {
            AndComActivity.showMessage(this, StringPool.rN());
            System.exit(0);
        }

        FileUtil.copy(AndroidApplication.getAppContext().getExternalFilesDir(StringPool.QgAQw()).getPath() + StringPool.rKDVdEQ(),
            base + StringPool.mZii(), false);

        // Header layout shared with applyScreenOrientation: 6 bytes skipped, one unused int, then
        // width and height.
        FRead reader = new FRead();
        String configName = StringPool.CponULKsj();

        String nVer = StringPool.clBy();

        FileInputStream in1 = rg_wjshrl.rg_n13109(base + StringPool.dKJhbEJS());
        reader.setStream(in1);
        reader.skipBytes(6);
        reader.readInt();
        int width = reader.readInt();
        int height = reader.readInt();
        rg_shrl.rg_n12831(in1);

        if (width == 0 || height == 0) {
            AndComActivity.showMessage(this, StringPool.RFwr());
            System.exit(0);
        }

        StringBuilder sb = new StringBuilder(4096);

        sb.append(nVer);
        sb.append(StringPool.AteK());
        sb.append(StringPool.QbLKtQheK());
        sb.append(StringPool.rVF() + String.valueOf(width) + StringPool.CBCsUuYs());
        sb.append(StringPool.wVlVvuaZ() + String.valueOf(height) + StringPool.yRmx());
        sb.append(StringPool.XwYAtOuM());
        // The unpack folder is URL-encoded before it goes into the page.
        sb.append(StringPool.miCHl() +  URLEncoding.encode(base, StringPool.eBzZR()) +  StringPool.sg());

        // startImgPath is reused as a scratch path for each image below.
        String startImgPath = base + StringPool.xXarKSFNY();
        if (new File(startImgPath).exists()) {
            sb.append(StringPool.RrcT());
            sb.append(StringPool.lFOCqKjCF() + base64Encode(FileUtil.readBytes(startImgPath)) + StringPool.TSN());
        } else {
            sb.append(StringPool.EcPehwf());
            startImgPath = base + StringPool.anmyIO();
            sb.append(StringPool.eSBN() + base64Encode(FileUtil.readBytes(startImgPath)) + StringPool.usIjzpqLS());
        }

        startImgPath = base + StringPool.wrXXIs();
        sb.append(StringPool.lKMcfxW() + base64Encode(FileUtil.readBytes(startImgPath)) + StringPool.pHknYmmuQ());
        startImgPath = base + StringPool.lVyJzO();
        // When this optional file exists, a second file supplies configName and index, which name
        // the image looked up next. Otherwise the defaults, the StringPool name and index 0, are
        // used.
        if (new File(startImgPath).exists()) {
            sb.append(StringPool.IiRUaUjk() + base64Encode(FileUtil.readBytes(startImgPath)) + StringPool.EkJjiqO());

            in1 = rg_wjshrl.rg_n13109(base + StringPool.rDHdRCYHg());
            reader.setStream(in1);
            reader.readInt();
            configName = reader.readString();
            index = reader.readInt();
            rg_shrl.rg_n12831(in1);
        } else {
            sb.append(StringPool.xRoAgxS());
        }

        startImgPath = base + StringPool.dyJDNWBuw() + configName + StringPool.KJvNz() + String.valueOf(index) + StringPool.WuqIvAF();
        if (new File(startImgPath).exists()) {
            sb.append(StringPool.JlHuAiE() + base64Encode(FileUtil.readBytes(startImgPath)) + StringPool.aRoJJxd());
        } else {
            sb.append(StringPool.nTbl());
        }

        sb.append(StringPool.JjGunD());
        // The closing script sets game_screen to 1 for a wider-than-tall project and 3 for a
        // taller-than-wide one. It reuses window.gameMain if present, calls start and ends by
        // calling PCInit, so the view appears only after the page has set itself up.
        sb.append("if (GloableData.getInstance().tempData) {\n" +
            "            var width = parseInt(GloableData.getInstance().tempData.ProjectWidth);\n" +
            "            var hegiht = parseInt(GloableData.getInstance().tempData.ProjectHeight);\n" +
            "            if (width > hegiht) {\n" +
            "                game_screen = 1;\n" +
            "            }\n" +
            "            if (width < hegiht) {\n" +
            "                game_screen = 3;\n" +
            "            }\n" +
            "        }\n" +
            "        // gamebinpath=\"\";\n" +
            "        try {\n" +
            "            if (window[\"gameMain\"]) {\n" +
            "                window[\"gameMain\"].initGameData(gid, version, m, s, q, gamebinpath, game_screen, gindex, plat)\n" +
            "            } else {\n" +
            "                window[\"gameMain\"] = new Main();\n" +
            "                window[\"gameMain\"].initGameData(gid, version, m, s, q, gamebinpath, game_screen, gindex, plat)\n" +
            "            }\n" +
            "        } catch (e) {\n" +
            "            alert(e.stack);\n" +
            "            var plat = \"\";\n" +
            "            if (GloableData.getInstance().gameInfo.isPc) {\n" +
            "                plat = \"PC\";\n" +
            "            } else {\n" +
            "                plat = OrgWeb.getInstance().getOrgPlat();\n" +
            "            }\n" +
            "            var DataTime = new Date().getTime() / 1000;\n" +
            "            var uploadData = {\n" +
            "                sn: '9',\n" +
            "                sv: '1',\n" +
            "                ei: e.stack + \"---->plat:\" + plat,\n" +
            "                rt: '1',\n" +
            "                sign: DataTime\n" +
            "            };\n" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "    function gameMainBlur(){\n" +
            "    \twindow[\"gameMain\"].stageBlur()\n" +
            "    }\n" +
            "    function gameMainFocus(){\n" +
            "    \twindow[\"gameMain\"].stageFocus();\n" +
            "    }\n" +
            "</script>\n" +
            "<script type=\"text/javascript\">\n" +
            "start('','','','','','','3')\n");
        sb.append("GloableData.getInstance().dGameSystem.other.loadMallData();\n" +
            "LoadExtension.PCInit();\n" +
            "</script>>\n" +
            "\n" +
            "\n" +
            "</body>\n" +
            "\n" +
            "\n" +
            "</html>");
        return sb.toString();
    }

    /**
     * Reads the same header layout as buildGameHtml. Global.portrait is true for portrait or
     * square, false for landscape; the panel code uses it to decide whether to force and then
     * restore orientation.
     */
    public void applyScreenOrientation() {
        String path = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.Xed()).getPath();

        // A missing header file ends the process here, as in buildGameHtml.
        if (!FileIsExist(path + StringPool.JpVu())) {
            AndComActivity.showMessage(this, StringPool.wnthxwEv());
            System.exit(0);
        }

        FRead reader = new FRead();
        FileInputStream stream = rg_wjshrl.rg_n13109(path + StringPool.WAWXiJCT());
        reader.setStream(stream);
        reader.skipBytes(6);
        reader.readInt();
        int width = reader.readInt();
        int height = reader.readInt();
        rg_shrl.rg_n12831(stream);

        if (width == 0 || height == 0) {
            AndComActivity.showMessage(this, StringPool.gHAyUfN());
            System.exit(0);
        }

        // Example: 1280 by 720 gives landscape, while 720 by 720 and 720 by 1280 give portrait.
        if (width > height) {
            AndComActivity.setPortrait(this, false);
            Global.portrait = false;
        } else {
            AndComActivity.setPortrait(this, true);
            Global.portrait = true;
        }
    }

    /**
     * Parent folders are created only when the target file is absent, since an existing file
     * already has its folders.
     */
    protected void writeFileBytes(String path, byte[] data) {
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        FileUtil.writeBytes(path, data, true);
    }
	
	/**
	 * Encodes data in Base64 form through the StringPool character table, with = padding. Output
	 * is 4 characters per started group of 3 bytes. For example, 5 bytes give fullEnd 3 and outLen
	 * ((5 - 1) / 3 + 1) << 2 = 8.
	 */
	protected String base64Encode(byte[] data) {
        char[] alphabet = StringPool.sVBDdhlR().toCharArray();
        int length = data.length;
        int fullEnd = length / 3 * 3;
        int outLen = ((length - 1) / 3 + 1) << 2;
        char[] out = new char[outLen];
        int outPos = 0;
        int inPos = 0;
        // Each full group of 3 bytes packs into 24 bits and splits into four 6-bit table indexes.
        while (inPos < fullEnd) {
            int b0 = (data[inPos] & 0xFF) << 16;
            int b1 = (data[++inPos] & 0xFF) << 8;
            int b2 = data[++inPos] & 0xFF;
            ++inPos;
            int triple = b0 | b1 | b2;
            out[outPos++] = alphabet[unsignedShiftRight(triple, 18) & 0x3F];
            out[outPos++] = alphabet[unsignedShiftRight(triple, 12) & 0x3F];
            out[outPos++] = alphabet[unsignedShiftRight(triple, 6) & 0x3F];
            out[outPos++] = alphabet[triple & 0x3F];
        }
        // Tail trace for rem 2 with bytes x and y: tail = x << 10 | y << 2, an 18-bit value. tail
        // >>> 12 is the top 6 bits of x, the middle 6 bits come next, and the last 6 end in two
        // zero bits, leaving one = slot. With rem 1, two characters are real and two = follow.
        int rem = length - fullEnd;
        if (rem > 0) {
            int b1 = (data[fullEnd] & 0xFF) << 10;
            int tail = (rem == 2 ? ((data[length - 1] & 0xFF) << 2) : 0) | b1;
            out[outLen - 4] = alphabet[tail >>> 12];
            out[outLen - 3] = alphabet[unsignedShiftRight(tail, 6) & 0x3F];
            if (rem == 2) {
                out[outLen - 2] = alphabet[tail & 0x3F];
            } else {
                out[outLen - 2] = '=';
            }
            out[outLen - 1] = '=';
        }
        return String.valueOf(out);
    }

    /**
     * The >>> shift fills from the left with zeros, so the result is never negative for a shift
     * from 1 to 31.
     */
    protected int unsignedShiftRight(int value, int shift) {
        return value >>> shift;
    }

    protected void showCheatPanel() {
        // The menu and group 0 are built on the first opening only. Global.panelBuilt records that,
        // and it survives later instances in the same process.
        if (!Global.panelBuilt) {
            cheatBackgroundLayout.setBackgroundColor(Color.WHITE);
            cheatBackgroundLayout.setAlpha(0.92);
            titleText.setText(String.valueOf(getTitle()));
            cheatList.setBackgroundColor(Color.WHITE);
            cheatList.setAlpha(0.9);
            String iconPath = AndroidApplication.getAppContext().getExternalFilesDir(StringPool.spQGlkn()).getPath() + StringPool.ISPzAYfLI();

            if (new File(iconPath).exists()) {
                cheatPanelLayout.setBackground(Drawable.createFromPath(iconPath));
            }

            // Each group gets a menu entry at its position i, the same position loadCheatGroup
            // uses in Global.groupCheats, so a menu choice shows the matching group.
            JSONArray array = JSONArrayUtil.parse(Global.configName);

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    cheatAdapter.addItem(i, object.optString(StringPool.SY(), ""), -1);
                }
            }

            // The panel opens on group 0, titled with a StringPool prefix plus that group's title.
            if (array != null && array.length() > 0) {
                titleText.setText(StringPool.BuGROCoE() + array.optJSONObject(0).optString(StringPool.GVPa(), ""));
                loadCheatGroup(0);
            }

            Global.panelBuilt = true;
        }

        // Runs on every opening and resends enabled 0 for every row before the panel shows.
        refreshCheatList();
        homeLayout.setVisibility(View.GONE);
        cheatPanelLayout.setVisibility(View.VISIBLE);
        // The panel is laid out for portrait, so a landscape game is switched to portrait here and
        // back again when the panel closes.
        if (!Global.portrait) {
            AndComActivity.setPortrait(this, true);
        }
    }

    /**
     * Replaces the rows with group i from Global.groupCheats. An unparsable list, an i past the
     * last group or an empty group leaves the current rows as they were.
     */
    protected void loadCheatGroup(int i) {
        JSONArray groups = JSONArrayUtil.parse(Global.groupCheats);

        if (groups != null) {
            if (groups.length() > i) {
                JSONArray cheats = groups.optJSONArray(i);
                if (cheats != null && cheats.length() > 0) {
                    cheatList.getItems().clear();
                    for (int j = 0; j < cheats.length(); j++) {
                        JSONObject cheat = cheats.optJSONObject(j);
                        addCheatEntry(cheat.optInt(StringPool.PpMoesrMp(), 0), cheat.optString(StringPool.UOiN(), ""));
                    }

                    refreshCheatList();
                }
            }
        }
    }

    /**
     * Sends enabled 0 for every row through enableCheatEntry, then redraws. Rows whose cheat id is
     * out of range send nothing but are still redrawn.
     */
    protected void refreshCheatList() {
        int count = cheatList.getItems().size();
        int i = 0;
        while (i < count) {
            enableCheatEntry(i, 0);
            i++;
        }

        cheatList.redraw(true);
    }

    /**
     * The row label combines the cheat index and name between StringPool pieces. The subtitle
     * starts at a StringPool default until CheatVars sets a value; the same icon is used for every
     * row.
     */
    protected void addCheatEntry(int cheatIndex, String cheatName) {
        CheatListInfo info = new CheatListInfo();
        info.cheatIndex = cheatIndex;
        info.cheatName = StringPool.Jdtr() + String.valueOf(cheatIndex) + StringPool.ZEO() + cheatName + StringPool.wsxZxZp();
        info.cheatDescription = StringPool.WidHGy();
        info.cheatIcon = R.drawable.set;
        cheatList.getItems().add(info);
    }

    /**
     * Row layout is column 90, icon 5, spacer 5, with the column split 60/40 between title and
     * subtitle. The finished row is handed back through item.view.
     */
    protected int createCheatItemView(rg_zdylbk list, int i, rg_dxshjkpxx item) {
        rg_xxbjq row = new rg_xxbjq(this, new LinearLayout(this));
        row.onInitControlContent(this, null);
        rg_xxbjq column = new rg_xxbjq(this, new LinearLayout(this));
        column.onInitControlContent(this, null);
        rg_wbk title = new rg_wbk(this, new TextView(this));
        title.onInitControlContent(this, null);
        rg_wbk subtitle = new rg_wbk(this, new TextView(this));
        subtitle.onInitControlContent(this, null);
        rg_tpk icon = new rg_tpk(this, new ImageView(this));
        icon.onInitControlContent(this, null);
        icon.setClickable(true);
        rg_kbk spacer = new rg_kbk(this, new Space(this));
        spacer.onInitControlContent(this, null);

        CheatListInfo info = (CheatListInfo)item.data;
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setHorizontalGravity(Gravity.LEFT);
        row.setVerticalGravity(Gravity.CENTER_VERTICAL);
        // -1250068 is the ARGB int 0xFFECECEC, an opaque light grey.
        row.setBackgroundColor(-1250068);
        row.setAlpha(0.9);
        icon.setImageResource(info.cheatIcon);
        // The row index item.index is the tag, so onIconClicked receives it as i.
        icon.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView view, int i) {return GameActivity.this.onIconClicked((rg_tpk)view, i);}
        }, item.index);
        icon.setMenuItemListener(new AndroidView.MenuItemListener() {
            @Override
            public int dispatch(AndroidView view, int i, MenuItem item) {return GameActivity.this.onMenuItemSelected(view, i, item); }
        }, item.index);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setHorizontalGravity(Gravity.LEFT);
        row.addView(column, null);
        row.addView(icon, null);
        row.addView(spacer, null);
        column.addView(title, null);
        column.addView(subtitle, null);
        column.setWeight(title, 60.0);
        column.setWeight(subtitle, 40.0);
        title.setBold(true);
        title.setHorizontalGravity(Gravity.LEFT);
        title.setVerticalGravity(Gravity.CENTER_VERTICAL);
        title.setText(info.cheatName);
        title.setTextSize(18.0);
        subtitle.setHorizontalGravity(Gravity.LEFT);
        subtitle.setVerticalGravity(Gravity.CENTER_VERTICAL);
        subtitle.setText(info.cheatDescription);
        row.setWeight(column, 90.0);
        row.setWeight(icon, 5.0);
        row.setWeight(spacer, 5.0);
        title.setWidth(850);
        title.setMargins(10, 5, -1, 5);
        subtitle.setMargins(10, 5, -1, 5);
        icon.setMargins(-1, 10, 10, 10);
        item.view = row;
        return 0;
    }

    /**
     * Handles backButton, menuButton and each row icon, told apart by view identity. For a row
     * icon, i is the row index tag. An index past the list is ignored; otherwise a numeric input
     * dialog titled with the row label opens, tagged with the same index so onCheatOptionChosen
     * receives it.
     */
    protected int onIconClicked(rg_tpk view, int i) {
        if (view == backButton) {
            homeLayout.setVisibility(View.VISIBLE);
            cheatPanelLayout.setVisibility(View.GONE);
            if (!Global.portrait) {
                AndComActivity.setPortrait(this, false);
            }
        } else {
            if (view == menuButton) {
                view.showPopupMenu(cheatAdapter);
            } else {
                if (cheatList.getItems().size() > i) {
                    rg_shrdhkl.show(this, InputType.TYPE_CLASS_NUMBER, ((CheatListInfo)cheatList.getItems().get(i)).cheatName)
                        .setInputListener(new rg_shrdhkl.InputListener() {
                            @Override
                            public int dispatch(rg_shrdhkl dialog, int i, String s) {return GameActivity.this.onCheatOptionChosen(dialog, i, s);}
                        }, i);
                }
            }
        }
        return 0;
    }

    /**
     * Every control forwards its menu items here, but only menuButton's popup acts. The item id is
     * used as the group index for loadCheatGroup, and the item title follows a StringPool prefix
     * in titleText.
     */
    protected int onMenuItemSelected(AndroidView view, int i, MenuItem item) {
        if (view == menuButton) {
            titleText.setText(StringPool.rmEeOm() + item.getTitle());
            loadCheatGroup(item.getItemId());
        }
        return 0;
    }

    /**
     * One reserved option goes to AndroidApplication.showToast instead of the page. Any other option is read as
     * the integer value for that row.
     */
    protected int onCheatOptionChosen(rg_shrdhkl dialog, int index, String option) {
        if (option.equals(StringPool.WPtQph())) {
            AndroidApplication.showToast(StringPool.FluFgMx(), false);
        } else {
            applyCheatValue(index, StringUtil.parseIntOrDefault(option));
        }
        return 0;
    }

    /**
     * Sends value for row index to the page by loading a URL built from StringPool pieces, the
     * cheat id and the value. The cheat id is cheatIndex minus 1 and must lie between 0 and 9998,
     * so cheatIndex 1 to 9999 pass, while 0 (id -1) and 10000 (id 9999) are refused. Returns
     * whether the URL was sent; after a send, every row is reset through refreshCheatList.
     */
    protected boolean applyCheatValue(int index, int value) {
        boolean applied;

        if (cheatList.getItems().size() <= index) {
            applied = false;
        } else {
            CheatListInfo info = (CheatListInfo)cheatList.getItems().get(index);
            int cheatId = info.cheatIndex - 1;

            if (cheatId < 0 || cheatId > 9998) {
                applied = false;
            } else {
                gameWebView.loadUrl2(StringPool.dsitbUV() +
                    String.valueOf(info.cheatIndex - 1) +
                    StringPool.sUbTJ() +
                    String.valueOf(value) +
                    StringPool.rfwabP());
                refreshCheatList();
                applied = true;
            }
        }

        return applied;
    }

    /**
     * Sends one row's position, its cheat id and the enabled flag to the page as a URL, with the
     * same id bounds as applyCheatValue. Unlike applyCheatValue, the URL also carries the row
     * position, and nothing is redrawn here.
     */
    protected boolean enableCheatEntry(int index, int enabled) {
        boolean applied;
        
        if (cheatList.getItems().size() <= index) {
            applied = false;
        } else {
            int cheatId = ((CheatListInfo)cheatList.getItems().get(index)).cheatIndex - 1;

            if (cheatId < 0 || cheatId > 9998) {
                applied = false;
            } else {
                gameWebView.loadUrl2(StringPool.umeyux() + String.valueOf(index) + StringPool.unzNrcJ() + String.valueOf(cheatId) + StringPool.di() + String.valueOf(enabled) + StringPool.qlqH());
                applied = true;
            }
        }

        return applied;
    }
}
