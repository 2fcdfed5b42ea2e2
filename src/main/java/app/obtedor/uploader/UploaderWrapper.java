/*
 * Sends each crash report as a JSON POST to one process-wide address, each on its own new thread,
 * and passes the outcome to a ResultCallback. setServerUrl must run before upload, because the
 * thread reads serverUrl only when it opens the connection.
 */
package app.obtedor.uploader;

import app.sdk.log.LogFacade;
import callback.ResultCallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * Sends reports to the crash server.
 */
public class UploaderWrapper {

    private static final String TAG = "Papm.Uploader";

    /**
     * Volatile because the caller's thread writes it and each upload thread reads it.
     */
    private static volatile String serverUrl;

    /**
     * The address that reports are POSTed to; set once by the caller, before the first report.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /**
     * POSTs the report as JSON off the calling thread. onComplete follows a 2xx answer, onError
     * anything else. Without privacy consent nothing is sent and onError is called at once.
     */
    public static void upload(final JSONObject report, final ResultCallback callback,
                              boolean isTestMode, boolean isPrivacyAllowed) {
        // Checked before any thread starts, so a refused report calls onError on the caller's
        // thread and never opens a connection.
        if (!isPrivacyAllowed) {
            callback.onError(-1, "privacy not allowed");
            return;
        }
        if (isTestMode) {
            LogFacade.debug(TAG, "upload: " + report);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // An unset or malformed address throws here and ends in the catch below with
                    // code -1.
                    connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // Closing the stream finishes the request body before getResponseCode waits
                    // for the answer.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(report.toString().getBytes(Charset.forName("UTF-8")));
                    }
                    int code = connection.getResponseCode();
                    // Only 200 to 299 count as success; a 304 or a 500, for example, goes to
                    // onError with that code.
                    if (code >= 200 && code < 300) {
                        callback.onComplete();
                    } else {
                        callback.onError(code, connection.getResponseMessage());
                    }
                } catch (Exception e) {
                    // Every failure, from connecting to writing or reading, reaches the callback
                    // on this thread with code -1 and the exception text.
                    callback.onError(-1, String.valueOf(e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "Papm-Upload").start();
    }
}
