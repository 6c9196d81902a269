package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import obfuse3.obfuse.StringPool;

import rxc.internal.operators.CryptoBox;

public class DigestUtil {
	protected static MessageDigest digest = null;

	protected static char[] HEX_DIGITS = {
			'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	static {
		try {
			digest = MessageDigest.getInstance(CryptoBox.decrypt(StringPool.RFVbOnz()));
		} catch (NoSuchAlgorithmException e) {
			System.err.println(
					DigestUtil.class.getName() + CryptoBox.decrypt(StringPool.pevzT()));
			e.printStackTrace();
		}
	}

	public static synchronized String hexDigest(String s) {
		byte[] bytes = s.getBytes();
		digest.update(bytes);

		// Get the hash value as an array of bytes.
		byte[] hash = digest.digest();

		final int nbytes = hash.length;
		// To hold the hex-character rep of hash: 2 chars per byte of hash
		final StringBuffer hexstr = new StringBuffer(2 * nbytes);

		for (int i = 0; i < nbytes; i++) {
			// Get the ith byte of the hash
			final byte b = hash[i];
			// Get the hex character representation of each of the 4 bits in
			// the high nibble of the byte
			final char c1 = HEX_DIGITS[(b & 0xf0) >> 4];
			// Get the hex character representation of each of the 4 bits in
			// the low nibble of the byte
			final char c2 = HEX_DIGITS[b & 0x0f];

			// Print the 2 hex char representations of the byte,
			// high nibble first, low nibble second
			hexstr.append(c1).append(c2);
		}
		return hexstr.toString();
	}
}
