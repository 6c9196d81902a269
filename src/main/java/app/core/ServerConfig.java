/*
 * Holds the report address.
 */
package app.core;

public final class ServerConfig {
	/**
	 * Read once when the class loads, from the cloud.reportUrl system property, or else a default
	 * local address.
	 */
	public static String reportUrl = System.getProperty("cloud.reportUrl", "http://localhost:8080/report");
}
