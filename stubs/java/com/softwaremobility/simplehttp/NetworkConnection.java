/*
 * Stand-in for the com.softwaremobility HTTP library, which no registry here serves: a small
 * working HTTP client over HttpURLConnection with the calls that the app makes. The request runs
 * off the main thread and the answer comes back on it.
 */
package com.softwaremobility.simplehttp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.softwaremobility.network.Connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NetworkConnection extends Connection {

    public interface ResponseListener {
        void onSuccessfullyResponse(String response);

        void onErrorResponse(String error, String message, int code);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResponseListener listener;

    private NetworkConnection() {
    }

    public static NetworkConnection with(Context context) {
        return new NetworkConnection();
    }

    public NetworkConnection withListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A 2xx answer goes to onSuccessfullyResponse with its body; any other answer goes to
     * onErrorResponse with its status, and a failed connection with code 0. headers and body are
     * not sent by the GET requests that the app makes.
     */
    public void doRequest(final REQUEST request, final Uri endpoint, final Map<String, String> params,
                          Map<String, String> headers, String body) {
        new Thread() {
            @Override
            public void run() {
                int code = 0;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl(endpoint, params)).openConnection();
                    connection.setRequestMethod(request.name());
                    code = connection.getResponseCode();
                    boolean success = code >= 200 && code < 300;
                    String answer = read(success ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                    if (success) {
                        deliverSuccess(answer);
                    } else {
                        deliverError("HTTP " + code, answer, code);
                    }
                } catch (IOException e) {
                    deliverError(e.getClass().getSimpleName(), String.valueOf(e.getMessage()), code);
                }
            }
        }.start();
    }

    private void deliverSuccess(final String response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccessfullyResponse(response);
            }
        });
    }

    private void deliverError(final String error, final String message, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onErrorResponse(error, message, code);
            }
        });
    }

    private static String read(InputStream stream) throws IOException {
        if (stream == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = stream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        stream.close();
        return bytes.toString("UTF-8");
    }
}
