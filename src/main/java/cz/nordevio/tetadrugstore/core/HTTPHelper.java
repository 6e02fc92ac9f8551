/*
 * Supplies one shared Apache HttpClient and runs requests through it. The client is built once
 * with a UTF-8 content charset, circular redirects allowed and 20-second connect and read
 * timeouts. getEntity creates the holder lazily without synchronization, so callers normally reuse
 * the same client.
 */
package cz.nordevio.tetadrugstore.core;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HTTPHelper {

	private static HTTPHelper entity = null;

	/**
	 * 20 * 1000 ms is 20 seconds; the connection timeout limits connecting, the socket timeout
	 * limits waiting for data.
	 */
	private final int CONNECTION_TIMEOUT = 20 * 1000;
	private final int SOCKET_TIMEOUT = 20 * 1000;

	private HttpClient mCommonClient;

	private HTTPHelper() {
		mCommonClient = getCommonHTTPClient();
	}

	public static HTTPHelper getEntity() {
		if (entity == null) {
			entity = new HTTPHelper();
		}
		return entity;
	}

	/**
	 * Blocks the calling thread until the response headers arrive and passes protocol and I/O
	 * errors on to the caller, who owns the returned response.
	 */
	public HttpResponse getResponse(HttpUriRequest request)
			throws ClientProtocolException, IOException {
		return mCommonClient.execute(request);
	}

	private HttpClient getCommonHTTPClient() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

		// Lets a redirect chain revisit a URL it already passed.
		params.setParameter("http.protocol.allow-circular-redirects", true);

		HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);

		HttpClient client = new DefaultHttpClient(params);
		return client;
	}

}
