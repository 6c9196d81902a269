/*
 * Decrypts hex strings with a key: the key string becomes an 8-byte key, and the hex text is
 * turned into bytes and run through the decrypt cipher.
 */
package app.core;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import obfuse3.obfuse.StringPool;

import rxc.internal.operators.CryptoBox;

public final class DesCipher {
	/**
	 * Both stay null if the constructor fails.
	 */
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	/**
	 * Any failure here is swallowed, so a later decrypt then fails with an exception instead.
	 */
	public DesCipher(final String key) {
		try {
			final Key pass = makeKey(key.getBytes());
			this.encryptCipher = Cipher.getInstance(CryptoBox.decrypt(StringPool.vijosmR()));
			this.encryptCipher.init(Cipher.ENCRYPT_MODE, pass);

			this.decryptCipher = Cipher.getInstance(CryptoBox.decrypt(StringPool.joAsFn()));
			this.decryptCipher.init(Cipher.DECRYPT_MODE, pass);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a new cipher on each call; on any error it returns the value of StringPool.YcUIQFQc()
	 * rather than throwing.
	 */
	public static String decode(String inKey, String encrypted) {
		final DesCipher dCipher = new DesCipher(inKey);
		try {
			return dCipher.decrypt(encrypted);
		} catch (Exception e) {
			e.printStackTrace();
			return StringPool.YcUIQFQc();
		}
	}

	/**
	 * Uses the key from StringPool.firTKMtk() through CryptoBox.decrypt.
	 */
	public DesCipher() {
		this(CryptoBox.decrypt(StringPool.firTKMtk()));
	}

	/**
	 * Decodes the bytes with the platform default charset.
	 */
	public final String decrypt(final String str) throws Exception {
		return new String(decryptBytes(hexToBytes(str)));
	}

	private byte[] decryptBytes(final byte[] in) throws Exception {
		return decryptCipher.doFinal(in);
	}

	/**
	 * Each two characters make one byte, so "0aff" gives {0x0a, -1}; an odd length makes the last
	 * two-character read throw.
	 */
	private static byte[] hexToBytes(final String sHex) throws Exception {
		final byte[] bytes = sHex.getBytes();
		final int len = bytes.length;
		final byte[] baResult = new byte[len / 2];
		int i = 0;
		for (i = 0; i < len; i += 2) {
			final String s1 = new String(bytes, i, 2);
			baResult[i / 2] = (byte) Integer.parseInt(s1, 16);
		}
		return baResult;
	}

	/**
	 * Copies at most the first 8 key bytes; a shorter key leaves the rest as zeros, so "abc" fills
	 * 3 bytes and 5 zeros.
	 */
	private static Key makeKey(byte[] key) throws Exception {
		final byte[] bytes = new byte[8];
		for (int i = 0; i < key.length; i++) {
			if (i < 8) {
				bytes[i] = key[i];
			} else {
				break;
			}
		}
		return new SecretKeySpec(bytes, CryptoBox.decrypt(StringPool.hZWBMYUrq()));
	}
}
