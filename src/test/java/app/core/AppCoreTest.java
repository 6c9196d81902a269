/*
 * Tests small app.core helpers: DesCipher decoding DES ciphertext given as hex, DigestUtil's
 * lowercase MD5 hex on one thread and on two at once, ErrorInfo's text form, and ExpiringPrefs
 * values that carry an expiry time. The des helper makes the hex input with the platform's default
 * DES transformation and the key's bytes, and formats each byte as two lowercase hex digits.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
	private static String des(String key, String text) throws Exception {
		Cipher c = Cipher.getInstance("DES");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "DES"));
		StringBuilder hex = new StringBuilder();
		for (byte b : c.doFinal(text.getBytes())) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	@Test
	public void aesCipherDecodesDesHex() throws Exception {
		assertEquals("hello", DesCipher.decode("key12345", des("key12345", "hello")));
		// Input that is not hex, or hex whose bytes are not a whole DES block, returns the fixed
		// fallback string.
		assertEquals("YcUIQFQc", DesCipher.decode("key12345", "zz"));
		assertEquals("YcUIQFQc", DesCipher.decode("key12345", "0011"));
		// decrypt with no key uses a built-in one, which the test's des call matches.
		assertEquals("hi", new DesCipher().decrypt(des("firTKMtk", "hi")));
	}

	@Test
	public void digestIsLowerHexMd5OnEveryCallAndThread() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.hexDigest("abc"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.hexDigest("abc"));
		// A report is signed on App.executor while a response is checked on another thread.
		ExecutorService pool = Executors.newFixedThreadPool(2);
		// Two threads hash different inputs 20000 times each, so any digest state shared between
		// calls would show up as a wrong result.
		Future<Boolean> abc = pool.submit(() -> hashes("abc", "900150983cd24fb0d6963f7d28e17f72"));
		Future<Boolean> empty = pool.submit(() -> hashes("", "d41d8cd98f00b204e9800998ecf8427e"));
		assertTrue(abc.get() && empty.get());
		pool.shutdown();
	}

	private static boolean hashes(String text, String md5) {
		for (int i = 0; i < 20000; i++) {
			if (!md5.equals(DigestUtil.hexDigest(text))) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void errorInfoHoldsMessageAndCode() {
		ErrorInfo info = new ErrorInfo();
		info.message = "m";
		info.code = 7;
		assertEquals("m 7", info.toString());
	}

	@Test
	public void expiringPrefsExpireAndRemove() {
		ExpiringPrefs p = ExpiringPrefs.getInstance();
		String s = p.separator;
		long now = System.currentTimeMillis();
		// Each value is text, separator, expiry in milliseconds: a expires in a minute, b has
		// already expired, c has expiry 0, d has no separator, and e has an expiry that is not a
		// number.
		p.prefs.edit().putString("a", "v" + s + (now + 60000)).putString("b", "v" + s + (now - 1))
				.putString("c", "v" + s + 0).putString("d", "v").putString("e", "v" + s + "x").commit();
		assertEquals("v", p.getString("a", "-"));
		// An expired value gives the default and is also deleted from the prefs.
		assertEquals("-", p.getString("b", "-"));
		assertFalse(p.prefs.contains("b"));
		// Expiry 0 never expires.
		assertEquals("v", p.getString("c", "-"));
		// A missing or unreadable expiry gives the default.
		assertEquals("-", p.getString("d", "-"));
		assertEquals("-", p.getString("e", "-"));
		p.remove("a");
		assertFalse(p.prefs.contains("a"));
	}
}
