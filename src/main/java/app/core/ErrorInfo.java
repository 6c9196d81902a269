package app.core;

import obfuse3.obfuse.StringPool;

import rxc.internal.operators.CryptoBox;

public final class ErrorInfo {
	public int code;
	public String message;

	@Override
	public final String toString() {
		return String.format(CryptoBox.decrypt(StringPool.zECFFa()),
				message, code);
	}
}
