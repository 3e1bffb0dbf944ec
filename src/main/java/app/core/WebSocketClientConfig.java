/*
 * Read-only settings for a WebSocket client, covering subprotocol, query string, server path,
 * handshake timeout and HTTP headers, with default values kept as constants. builder() starts a
 * fresh builder backed by WebSocketConfigImpl, and extend returns a builder from an existing
 * instance.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public interface WebSocketClientConfig
{
	public static final String DEFAULT_MQTT_SUBPROTOCOL = "mqtt";
	public static final String DEFAULT_QUERY_STRING = "";
	public static final String DEFAULT_SERVER_PATH = "";
	/**
	 * Timeout in milliseconds, so 10000 is ten seconds.
	 */
	public static final int DEFAULT_HANDSHAKE_TIMEOUT_MS = 10000;
	public static final Map<String, String> DEFAULT_HTTP_HEADERS = new LinkedHashMap<>();
	
	public String getSubprotocol();
	public String getQueryString();
	public String getServerPath();
	public int getHandshakeTimeoutMs();
	public Map<String, String> getHttpHeaders();
	
	
	public WebSocketConfigBuilder extend();
	
	
	public static WebSocketConfigBuilder builder()
	{
		return new WebSocketConfigImpl.Builder();
	}
}
