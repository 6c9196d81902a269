/*
 * Tests ApiClient against two local CloudServerStub servers, one serving a file named data and one
 * taking error reports. setUp writes the data file, gives the device an ANDROID_ID and points
 * ServerConfig.reportUrl at the report server; tearDown stops both. The tests check the query
 * fields requestGet adds, the response signature check driven by the server's salt, retries that
 * send reports, and the trace file and fields that reportError sends.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import app.core.server.CloudServerStub;
import com.cloudinject.feature.App;
import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private File dir;
	private CloudServerStub data, reports;

	@Before
	public void setUp() throws Exception {
		// A device has an ANDROID_ID; Robolectric's has none until set.
		Settings.Secure.putString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		dir = tmp.getRoot();
		Files.write(new File(dir, "data").toPath(), "a\nb\n".getBytes());
		data = new CloudServerStub(dir, 0);
		reports = new CloudServerStub(dir, 0);
		ServerConfig.reportUrl = reports.url() + "/report";
	}

	@After
	public void tearDown() {
		data.stop();
		reports.stop();
	}

	/** The reports the stand-in stored, once App's executor has sent them. */
	private String reports() throws Exception {
		// get waits at most 10 seconds; a timeout throws, which fails the test instead of hanging
		// it.
		App.executor.submit(() -> {}).get(10, TimeUnit.SECONDS);
		File f = new File(dir, "report");
		// With no report file nothing was posted, which reads as empty.
		return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	private static int count(String text, String part) {
		// The -1 limit keeps trailing empty parts, so a match at the end still counts: "xAyA"
		// split on "A" gives x, y and an empty part, so the count is 2.
		return text.split(part, -1).length - 1;
	}

	@Test
	public void requestGetSendsAppValuesAndChecksSignature() throws Exception {
		Map<String, String> params = new Hashtable<>();
		params.put("q", "1");
		// The server holds the lines a and b, and requestGet returns them joined without line
		// breaks.
		assertEquals("ab", ApiClient.requestGet(data.url() + "/data", 0, params));
		String query = data.lastQuery;
		assertTrue(query.contains("q=1") && query.contains("IQ=" + App.APP_ID)
				&& query.contains("MvEnBsPDi=dev1") && query.contains("xpBisoUOP=" + App.installDate)
				&& query.contains("AwgNSHVl=" + App.sdkVersion) && query.contains("jtfddf=" + App.versionName)
				&& query.contains("kmiSgj=" + App.versionCode));
		// A wrong salt makes the signature check fail, which gives null and sends no report.
		data.salt = "bad";
		assertNull(ApiClient.requestGet(data.url() + "/data", 0, null));
		assertEquals("", reports());
	}

	@Test
	public void requestGetReportsAndRetriesThenGivesNull() throws Exception {
		CloudServerStub dead = new CloudServerStub(dir, 0);
		String deadUrl = dead.url();
		dead.stop();
		// The server was stopped after its URL was taken, so the connection is refused; the three
		// marked reports show the request was tried three times before giving up.
		assertNull(ApiClient.requestGet(deadUrl + "/data", 0, null));
		String sent = reports();
		assertEquals(3, count(sent, "pVB=mAecToa"));
		assertTrue(sent.contains("ConnectException"));
		// With no salt the request fails again, but the count stays 3, so this failure adds no
		// report.
		data.salt = null;
		assertNull(ApiClient.requestGet(data.url() + "/data", 0, null));
		assertEquals(3, count(reports(), "pVB=mAecToa"));
		// A failing request to the report URL itself adds no report either, so the pVB= fields
		// still total 3.
		assertNull(ApiClient.requestGet(ServerConfig.reportUrl + "x", 0, null));
		assertEquals(3, count(reports(), "pVB="));
	}

	@Test
	public void requestGetCheckedRefusesAMissingOrWrongSignature() {
		Map<String, String> params = new Hashtable<>();
		params.put("q", "1");
		assertEquals("ab", ApiClient.requestGetChecked(data.url() + "/data", 0, params));
		// Unlike requestGet, requestGetChecked sends only the caller's own parameters.
		assertEquals("q=1", data.lastQuery);
		data.salt = null;
		assertNull(ApiClient.requestGetChecked(data.url() + "/data", 0, null));
		data.salt = "bad";
		assertNull(ApiClient.requestGetChecked(data.url() + "/data", 0, null));
	}

	@Test
	public void reportErrorWritesTraceAndPostsIt() throws Exception {
		// The trace holds = and &, which the form parsing below must survive through URL encoding.
		String trace = "java.io.IOException: a=b & c\n\tat X.y(X.java:1)";
		ApiClient.reportError("c1", trace);
		File saved = new File(App.getContext().getExternalCacheDir(), "Skhwo");
		assertEquals(trace, new String(Files.readAllBytes(saved.toPath())));
		Map<String, String> sent = new HashMap<>();
		// The body is read as form fields split on & and =, with each value URL-decoded.
		for (String pair : reports().trim().split("&")) {
			String[] kv = pair.split("=", 2);
			sent.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		assertEquals(App.APP_ID, sent.get("RVUFioYzA"));
		assertEquals(App.getContext().getPackageName(), sent.get("BpMXSf"));
		// pVB carries the code c1, a fixed marker and then the trace.
		assertEquals("c1UahLicXV" + trace, sent.get("pVB"));
	}
}
