package app.core;

import com.cloudinject.feature.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

import obfuse3.obfuse.StringPool;

import rxc.internal.operators.CryptoBox;

public final class ApiClient {
	private static int maxRetries = 2;

	public static String requestGet(String url, int retryCount, Map<String, String> params) {
		if (retryCount > maxRetries)
			return null;

		retryCount++;
		BufferedReader reader = null;
		try {
			if (ResponseValidator.isEmpty(params)) {
				params = new Hashtable<String, String>();
			}
			params.put(CryptoBox.decrypt(StringPool.IQ()), App.APP_ID);
			params.put(CryptoBox.decrypt(StringPool.MvEnBsPDi()), DeviceIdProvider.getDeviceId(App.getContext()));
			params.put(CryptoBox.decrypt(StringPool.xpBisoUOP()), String.valueOf(App.installDate));
			params.put(CryptoBox.decrypt(StringPool.AwgNSHVl()), String.valueOf(App.sdkVersion));
			params.put(CryptoBox.decrypt(StringPool.jtfddf()), App.versionName);
			params.put(CryptoBox.decrypt(StringPool.kmiSgj()), String.valueOf(App.versionCode));
			URL u = new URL(url + CryptoBox.decrypt(StringPool.pdJFyBSWI()) + buildQuery(params));
			HttpURLConnection huc = (HttpURLConnection) u.openConnection();
			huc.setConnectTimeout(2000);
			huc.setReadTimeout(2000);
			huc.connect();

			reader = new BufferedReader(
					new InputStreamReader(huc.getInputStream(), CryptoBox.decrypt(StringPool.JIE())));
			StringBuilder build = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				build.append(line);
			}

			String hash = huc.getHeaderField(CryptoBox.decrypt(StringPool.yUj()));
			String computedHash = DigestUtil.hexDigest(
					build.toString().concat(CryptoBox.decrypt(StringPool.smb())));

			if (!computedHash.equals(hash)) {
				return null;
			}

			return build.toString();
		} catch (Throwable e) {
			if (ResponseValidator.isNotEmpty(url) && !url.contains(ServerConfig.reportUrl)) {
				reportError(CryptoBox.decrypt(StringPool.mAecToa()),
						CrashReporter2.formatCrash(App.getContext(), e));
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
			}
			return ApiClient.requestGet(url, retryCount, params);
		} finally {
			StreamUtil.closeQuietly(reader);
		}

	}

	private static String requestPost(String url, int retryCount, Map<String, String> params) {
		if (retryCount > maxRetries)
			return null;

		retryCount++;
		BufferedReader reader = null;
		PrintWriter writer = null;
		try {
			if (ResponseValidator.isEmpty(params)) {
				params = new Hashtable<String, String>();
			}
			params.put(CryptoBox.decrypt(StringPool.vjJwrLHr()), App.APP_ID);
			params.put(CryptoBox.decrypt(StringPool.WymTYA()), DeviceIdProvider.getDeviceId(App.getContext()));
			params.put(CryptoBox.decrypt(StringPool.wrk()), String.valueOf(App.installDate));
			params.put(CryptoBox.decrypt(StringPool.RhysEdX()), String.valueOf(App.sdkVersion));
			params.put(CryptoBox.decrypt(StringPool.ca()), App.versionName);
			params.put(CryptoBox.decrypt(StringPool.XU()), String.valueOf(App.versionCode));
			URL u = new URL(url);
			HttpURLConnection huc = (HttpURLConnection) u.openConnection();
			huc.setConnectTimeout(2000);
			huc.setReadTimeout(2000);
			huc.setDoInput(true);
			huc.setDoOutput(true);
			huc.connect();

			writer = new PrintWriter(huc.getOutputStream());
			writer.print(buildQuery(params));
			writer.flush();

			reader = new BufferedReader(
					new InputStreamReader(huc.getInputStream(), CryptoBox.decrypt(StringPool.sBMr())));
			StringBuilder build = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				build.append(line);
			}

			String hash = huc.getHeaderField(CryptoBox.decrypt(StringPool.nozMxR()));
			String computedHash = DigestUtil.hexDigest(
					build.toString().concat(CryptoBox.decrypt(StringPool.XVnBVX())));

			if (!computedHash.equals(hash)) {
				return null;
			}

			return build.toString();
		} catch (Throwable e) {
			if (ResponseValidator.isNotEmpty(url) && !url.contains(ServerConfig.reportUrl)) {
				reportError(CryptoBox.decrypt(StringPool.v()),
						CrashReporter2.formatCrash(App.getContext(), e));
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
			}
			return ApiClient.requestPost(url, retryCount, params);
		} finally {
			StreamUtil.closeQuietly(reader, writer);
		}

	}

	public static String requestGetChecked(String url, int retryCount, Map<String, String> params) {
		if (retryCount > maxRetries)
			return null;

		retryCount++;
		BufferedReader reader = null;
		try {
			if (ResponseValidator.isEmpty(params)) {
				params = new Hashtable<String, String>();
			}
			URL u = new URL(url + CryptoBox.decrypt(StringPool.CJacDPPj()) + buildQuery(params));
			HttpURLConnection huc = (HttpURLConnection) u.openConnection();
			huc.setConnectTimeout(2000);
			huc.setReadTimeout(2000);
			huc.connect();

			reader = new BufferedReader(
					new InputStreamReader(huc.getInputStream(), CryptoBox.decrypt(StringPool.rX())));
			StringBuilder build = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				build.append(line);
			}

			String hash = huc.getHeaderField(CryptoBox.decrypt(StringPool.FO()));
			String computedHash = DigestUtil.hexDigest(
					build.toString().concat(CryptoBox.decrypt(StringPool.OFMk())));

			if (!computedHash.equals(hash)) {
				return null;
			}

			return build.toString();
		} catch (Throwable e) {
			if (ResponseValidator.isNotEmpty(url) && !url.contains(ServerConfig.reportUrl)) {
				reportError(CryptoBox.decrypt(StringPool.PRENpoj()),
						CrashReporter2.formatCrash(App.getContext(), e));
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
			}
			return ApiClient.requestGetChecked(url, retryCount, params);
		} finally {
			StreamUtil.closeQuietly(reader);
		}
	}

	public static void reportError(final String code, final String trace) {
		CacheFileUtil.writeText(CacheDirUtil.getFile(App.getContext().getExternalCacheDir(), CryptoBox.decrypt(StringPool.Skhwo())), trace);
		App.executor.execute(new Runnable() {
			@Override
			public void run() {
				sendReport(code, trace);
			}
		});
	}

	private static void sendReport(String code, String trace) {
		Map<String, String> params = new Hashtable<String, String>();
		params.put(CryptoBox.decrypt(StringPool.RVUFioYzA()), App.APP_ID);
		params.put(CryptoBox.decrypt(StringPool.BpMXSf()), App.getContext().getPackageName());
		params.put(CryptoBox.decrypt(StringPool.pVB()), code.concat(StringPool.UahLicXV()).concat(trace));

		ApiClient.requestPost(ServerConfig.reportUrl, 0, params);
	}

	private static String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
		if (params == null) {
			return StringPool.yxzb();
		}
		StringBuffer stringBuffer = new StringBuffer();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			stringBuffer.append(entry.getKey()).append(CryptoBox.decrypt(StringPool.WY()))
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			stringBuffer.append(CryptoBox.decrypt(StringPool.PGTZ()));
		}
		String resultString = stringBuffer.toString();
		if (resultString.endsWith(CryptoBox.decrypt(StringPool.AId()))) {
			resultString = resultString.substring(0, resultString.length() - 1);
		}
		return resultString;
	}
}
