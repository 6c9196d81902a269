// Stand-in for the cloud server that ApiClient talks to, which can't be had: an HTTP server on
// loopback that serves the files of a folder (GET: the file named by the path) and appends what is
// posted to the file named by the path, signing each answer in the header ApiClient reads with the
// MD5 hex of the body as ApiClient reads it (lines joined) and the salt.
package app.core.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import obfuse3.obfuse.StringPool;

public final class CloudServerStub {
	/** The salt that answers are signed with; null sends no signature header. */
	public volatile String salt = StringPool.smb();
	/** The raw query of the last request. */
	public volatile String lastQuery;
	private final File folder;
	private final HttpServer server;

	/** Serves folder on loopback at port (0: a free one). */
	public CloudServerStub(File folder, int port) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		lastQuery = ex.getRequestURI().getRawQuery();
		File file = new File(folder, ex.getRequestURI().getPath());
		byte[] body = new byte[0];
		int code = 200;
		if ("POST".equals(ex.getRequestMethod())) {
			try (InputStream in = ex.getRequestBody(); OutputStream out = new FileOutputStream(file, true)) {
				in.transferTo(out);
				out.write('\n');
			}
		} else if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		} else {
			code = 404;
		}
		if (salt != null) {
			String read = new String(body, StandardCharsets.UTF_8).replace("\r", "").replace("\n", "");
			ex.getResponseHeaders().set(StringPool.yUj(), md5(read + salt));
		}
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static String md5(String s) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** args: folder, port. */
	public static void main(String[] args) throws IOException {
		System.out.println(new CloudServerStub(new File(args[0]), Integer.parseInt(args[1])).url());
	}
}
