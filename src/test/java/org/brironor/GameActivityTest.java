/*
 * Drives GameActivity under Robolectric with mounted external storage, checking the unpacking at
 * startup, the bridge methods the page calls, the cheat panel and its dialogs, back handling and
 * the page's file input. reset clears the static Global flags before each test because they
 * outlive any activity. start builds the activity and idles the main looper in 25 ms steps until
 * the web view has loaded a URL, since loading finishes after setup returns. game is the
 * activity's external files folder that holds the unpacked files, and store is the folder named
 * after the package under external storage.
 */
package org.brironor;

import static android.content.DialogInterface.*;
import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity a;
    private File game;
    private File store;

    @Before
    public void reset() {
        // Each test begins with storage mounted; one test unmounts it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Global.portrait = false;
        Global.panelBuilt = false;
    }

    private void start() throws Exception {
        a = Robolectric.buildActivity(GameActivity.class).setup().get();
        game = a.getExternalFilesDir("zQWbTJw");
        store = new File(Environment.getExternalStorageDirectory(), a.getPackageName());
        // 400 rounds of 25 ms give about 10 seconds.
        for (int i = 0; i < 400 && shadowOf(web()).getLastLoadedUrl() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private WebView web() {
        return (WebView) a.gameWebView.GetWebView().getChildAt(0);
    }

    private static void write(File f, String s) throws Exception {
        Files.write(f.toPath(), s.getBytes("UTF-8"));
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    private String b64(String name) throws Exception {
        // Base64 of an unpacked game file, for matching what the built page embeds.
        return Base64.getEncoder().encodeToString(Files.readAllBytes(new File(game, name).toPath()));
    }

    private List<Object> rows() {
        return a.cheatList.getItems();
    }

    private CheatListInfo row(int i) {
        return (CheatListInfo) rows().get(i);
    }

    private String title() {
        return ((TextView) a.titleText.GetView()).getText().toString();
    }

    private void cheats(String text) throws Exception {
        // Overwrites the cheat file the activity reads and reloads the list from it.
        write(new File(game, "HGpipOm"), text);
        a.loadCheatList();
    }

    private static void choose(PopupMenu p, int i) {
        // Calls the popup's click listener directly with item i, as a tap on that item would.
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().getItem(i));
    }

    /** Clicks row i's icon, enters text in the number dialog and confirms; returns the dialog. */
    private AlertDialog enter(int i, String text) {
        ListView list = (ListView) a.cheatList.GetView();
        // Builds row i through the adapter; its second child is the icon that opens the number
        // dialog.
        ViewGroup r = (ViewGroup) list.getAdapter().getView(i, null, list);
        r.getChildAt(1).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    /** Records every URL the web view is asked to load from now on. */
    private List<String> record() {
        List<String> urls = new ArrayList<>();
        web().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap b) {
                urls.add(url);
            }
        });
        shadowOf(web()).performSuccessfulPageLoadClientCallbacks();
        return urls;
    }

    @Test
    public void startUnpacksBuildsAndLoadsThePageAndSecondStartSkipsUnpacking() throws Exception {
        start();
        // After start the home layout shows with the logo background, while the web view and the
        // cheat panel stay hidden.
        assertEquals(View.VISIBLE, a.homeLayout.GetView().getVisibility());
        assertEquals(R.drawable.logo, shadowOf(a.homeLayout.GetView().getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, a.gameWebView.GetView().getVisibility());
        assertEquals(View.GONE, a.cheatPanelLayout.GetView().getVisibility());
        // The activity itself is the object the page calls as LoadExtension.
        assertSame(a, shadowOf(web()).getJavascriptInterface("LoadExtension"));
        ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(d));
        // The progress dialog was shown during unpacking and is closed by now.
        assertFalse(d.isShowing());
        // Each of these files must be unpacked into game.
        for (String f : "DAkFiO xXarKSFNY wrXXIs lVyJzO ISPzAYfLI rDHdRCYHg mZii".split(" ")) {
            assertTrue(f, new File(game, f).exists());
        }
        // The unpacked BifABIz must equal the 19 bytes read from asset SWkLkzq.
        byte[] asset = new byte[19];
        assertEquals(19, a.getAssets().open("SWkLkzq").read(asset));
        assertArrayEquals(asset, Files.readAllBytes(new File(game, "BifABIz").toPath()));
        File page = new File(game, "UQpPtAv");
        String html = read(page);
        // The built page holds fixed markers and the Base64 of two unpacked files between fixed
        // prefixes and suffixes, and closes the html document.
        assertTrue(html.contains("rVF480CBCsUuYs") && html.contains("wVlVvuaZ800yRmx"));
        assertTrue(html.contains("lFOCqKjCF" + b64("xXarKSFNY") + "TSN"));
        assertTrue(html.contains("JlHuAiE" + b64("dyJDNWBuwsampleKJvNz0WuqIvAF") + "aRoJJxd"));
        assertTrue(html.endsWith("</html>"));
        assertTrue(a.listLoaded);
        assertEquals("jcetVjpJU", ShadowToast.getTextOfLatestToast());
        assertEquals("file://" + page.getPath(), shadowOf(web()).getLastLoadedUrl());

        // After the page file is changed, a second start keeps it and shows no new dialog, so
        // unpacking is skipped while the list and page still load.
        write(page, "kept");
        start();
        assertEquals("kept", read(page));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(a.listLoaded);
        assertEquals("file://" + page.getPath(), shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void startWithoutStorageOnlyShowsTheMessage() throws Exception {
        // Without mounted storage only a message appears: no dialog, no page, no cheat list, and
        // CheatFunc returns false.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        a = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The short wait lets work started in setup post to the main looper before it idles.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("EgFDCSxX", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(web()).getLastLoadedUrl());
        assertFalse(a.listLoaded);
        assertFalse(a.CheatFunc(0));
    }

    @Test
    public void pcInitSetsOrientationFromTheHeaderAndShowsTheWebView() throws Exception {
        start();
        // PCInit called off the UI thread defers its UI work, so nothing changes until the main
        // looper idles.
        Thread page = new Thread(a::PCInit); // the page calls the bridge from its own thread
        page.start();
        page.join();
        assertFalse(Global.portrait);
        assertEquals(View.GONE, a.gameWebView.GetView().getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertTrue(Global.portrait);
        assertEquals(View.VISIBLE, a.gameWebView.GetView().getVisibility());
        // Builds an 18-byte little-endian header holding the ints 1, 800 and 480 from offset 6;
        // with this header PCInit asks for landscape.
        ByteBuffer h = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        h.position(6);
        h.putInt(1).putInt(800).putInt(480);
        Files.write(new File(game, "DAkFiO").toPath(), h.array());
        // On the main thread the change applies at once.
        a.PCInit();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertFalse(Global.portrait);
    }

    @Test
    public void saveDataThenReadDataAndKeysThatLeaveTheFolder() throws Exception {
        start();
        // A key with .. is not saved: store is not even created and no file appears next to it,
        // and ReadData of that key still gives the default once such a file exists.
        a.SaveData("../x", "y");
        assertFalse(store.exists());
        File outside = new File(store.getParentFile(), "xmryFqYguG");
        assertFalse(outside.exists());
        write(outside, "outside");
        assertEquals("BxihqMZEe", a.ReadData("../x"));
        a.SaveData("k", "first");
        // A second save under the same key replaces the first.
        a.SaveData("k", "v");
        assertEquals("v", a.ReadData("k"));
        // A missing key gives the same default as the refused key; key Slltwpk has a default of
        // its own.
        assertEquals("BxihqMZEe", a.ReadData("none"));
        assertEquals("ZdnFyxXk", a.ReadData("Slltwpk"));
    }

    @Test
    public void pcAddMallItemKeepsOneRecordPerIdInSlotsOneAndThree() throws Exception {
        start();
        // Only slots 1 and 3 write, and a second record for id 7 does not replace the first, so
        // ids 7 and 8 keep their first values.
        a.PCAddMallItem("shop", 7, 100, 2, 1);
        a.PCAddMallItem("shop", 7, 5, 5, 3);
        a.PCAddMallItem("shop", 8, 9, 1, 3);
        assertEquals("[{\"JeFj\":7,\"lsuJdao\":100,\"dITFt\":2},{\"JeFj\":8,\"lsuJdao\":9,\"dITFt\":1}]",
            read(new File(store, "shopLQZMI")));
        // Slot 2 writes nothing.
        a.PCAddMallItem("two", 1, 1, 1, 2);
        assertFalse(new File(store, "twoLQZMI").exists());
        // A file that is not a JSON list is replaced by a new list with just the one record.
        write(new File(store, "badLQZMI"), "oops");
        a.PCAddMallItem("bad", 1, 2, 3, 1);
        assertEquals("[{\"JeFj\":1,\"lsuJdao\":2,\"dITFt\":3}]", read(new File(store, "badLQZMI")));
        // A name that leaves store is refused.
        a.PCAddMallItem("../m", 1, 1, 1, 1);
        assertFalse(new File(store.getParentFile(), "mLQZMI").exists());
    }

    @Test
    public void fileIsExistAnswersForFilesAndTheReservedPath() throws Exception {
        start();
        assertTrue(a.FileIsExist(new File(game, "DAkFiO").getPath()));
        assertFalse(a.FileIsExist(new File(game, "none").getPath()));
        // The relative path DGHjhq counts as missing even while such a file exists in the working
        // directory; finally deletes it.
        File reserved = new File("DGHjhq");
        assertTrue(reserved.createNewFile());
        try {
            assertFalse(a.FileIsExist("DGHjhq"));
        } finally {
            reserved.delete();
        }
    }

    @Test
    public void cheatFuncOpensThePanelAndCheatVarsSetsARowsValue() throws Exception {
        start();
        assertTrue(a.CheatFunc(0));
        boolean[] opened = {false};
        // From another thread CheatFunc(1) returns true at once, but the rows appear only after
        // the main looper runs.
        Thread page = new Thread(() -> opened[0] = a.CheatFunc(1));
        page.start();
        page.join();
        assertTrue(opened[0] && rows().isEmpty()); // the panel is built on the UI thread
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows().size());
        assertEquals(View.VISIBLE, a.cheatPanelLayout.GetView().getVisibility());
        int[] redraws = {0};
        ((ListView) a.cheatList.GetView()).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // The third argument decides the redraw: 0 sets the row's description without notifying
        // the adapter, 1 also notifies it.
        a.CheatVars(1, 42, 0);
        assertEquals("42", row(1).cheatDescription);
        assertEquals(0, redraws[0]);
        a.CheatVars(0, 7, 1);
        assertEquals("7", row(0).cheatDescription);
        assertEquals(1, redraws[0]);
    }

    @Test
    public void cheatVarsIgnoresARowIndexEqualToTheRowCount() throws Exception {
        start();
        a.CheatFunc(1);
        // An index equal to the row count must not throw.
        a.CheatVars(rows().size(), 1, 0);
    }

    @Test
    public void panelMenuLoadsGroupsAndBackButtonClosesIt() throws Exception {
        start();
        a.CheatFunc(1);
        // Opening the panel shows the first group's title and two rows and switches to portrait.
        assertEquals("BuGROCoEMoney", title());
        assertEquals("Jdtr1ZEOGoldwsxZxZp", row(0).cheatName);
        assertEquals(2, rows().size());
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        a.menuButton.GetView().performClick();
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        Menu m = p.getMenu();
        assertEquals(2, m.size());
        // The menu lists both groups.
        assertEquals("Hero", m.getItem(1).getTitle().toString());
        choose(p, 1);
        assertEquals("rmEeOmHero", title());
        // Choosing the second group loads its three rows, the first with index 3.
        assertEquals(3, rows().size());
        assertEquals(3, row(0).cheatIndex);
        // Once the file is rewritten, choosing item 0 of the old popup still leaves three rows.
        cheats("#A\n#B\n1=One\n");
        choose(p, 0);
        assertEquals(3, rows().size());
        // Back closes the panel, shows home again and goes back to landscape.
        a.backButton.GetView().performClick();
        assertEquals(View.VISIBLE, a.homeLayout.GetView().getVisibility());
        assertEquals(View.GONE, a.cheatPanelLayout.GetView().getVisibility());
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void rowIconDialogSendsTheValueToThePage() throws Exception {
        start();
        a.CheatFunc(1);
        List<String> urls = record();
        // Entering 25 on row 1 titles the dialog with that row's name and loads three javascript
        // URLs in the page.
        AlertDialog d = enter(1, "25");
        assertEquals("Jdtr2ZEOGemswsxZxZp", shadowOf(d).getTitle().toString());
        assertEquals(Arrays.asList("javascript:dsitbUV(1,25)", "javascript:umeyux(0,0,0)",
            "javascript:umeyux(1,1,0)"), urls);
        urls.clear();
        // Text that is not a number shows a message and loads nothing.
        enter(0, "WPtQph");
        assertEquals("FluFgMx", ShadowToast.getTextOfLatestToast());
        assertTrue(urls.isEmpty());
        // In a group whose rows have indexes 0 and 10000, entering 25 on either row loads nothing.
        cheats("#G\n0=Zero\n10000=Big\n");
        a.menuButton.GetView().performClick();
        choose(ShadowPopupMenu.getLatestPopupMenu(), 0);
        assertEquals(2, rows().size());
        enter(0, "25");
        enter(1, "25");
        assertTrue(urls.isEmpty());
    }

    @Test
    public void backKeyClosesThePanelElseAsksBeforeExit() throws Exception {
        start();
        a.CheatFunc(1);
        // With the panel open, back closes it; the next back asks first, and the negative button
        // closes the dialog without finishing.
        a.onBackPressed();
        assertEquals(View.GONE, a.cheatPanelLayout.GetView().getVisibility());
        assertEquals(View.VISIBLE, a.homeLayout.GetView().getVisibility());
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("BpNV", shadowOf(d).getMessage().toString());
        assertEquals("HAUGcVsmX", d.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals("zTcmk", d.getButton(BUTTON_NEGATIVE).getText().toString());
        d.getButton(BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void pageFileInputGetsTheFilePickedForIt() throws Exception {
        start();
        Uri[][] picked = {null};
        // The page's file chooser starts a GET_CONTENT pick, and the picked URI comes back to the
        // page as a one-element array.
        assertTrue(shadowOf(web()).getWebChromeClient().onShowFileChooser(web(), v -> picked[0] = v, null));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri file = Uri.parse("content://files/1");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, picked[0]);
    }

    @Test
    public void loadCheatListFollowsTheLineRules() throws Exception {
        start();
        // Lines before any # go to a default first group, #name starts a group, N=text adds a row
        // with index N, and a bare #, lines starting with =, lines without = and empty lines are
        // skipped.
        cheats("#\n=skip\nnosep\n3=Pre\n\n#Group A\n5=Gold\n");
        // configName holds the groups and groupCheats the rows of each group, both as JSON.
        assertEquals("[{\"rjooXj\":0,\"UBvjelOJ\":\"示例作者破解\"},{\"rjooXj\":1,\"UBvjelOJ\":\"Group A\"}]",
            Global.configName);
        assertEquals("[[{\"tXgP\":3,\"Xr\":\"Pre\"}],[{\"tXgP\":5,\"Xr\":\"Gold\"}]]", Global.groupCheats);
    }
}
