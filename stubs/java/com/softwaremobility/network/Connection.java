/*
 * Stand-in for the com.softwaremobility HTTP library, which no registry here serves: the base URL
 * settings and the request kinds that the app uses. Written from the app's calls.
 */
package com.softwaremobility.network;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public abstract class Connection {

    public enum REQUEST {
        GET
    }

    private static String testPath;
    private static String productionPath;
    private static boolean decodedUTFInUrl;

    public static void testPath(String path) {
        testPath = path;
    }

    public static void productionPath(String path) {
        productionPath = path;
    }

    /**
     * true: parameter values go into the query percent-encoded as UTF-8; false: as they are.
     */
    public static void useDecodedUTFInUrl(boolean use) {
        decodedUTFInUrl = use;
    }

    /**
     * Resolves the endpoint against the production base URL (the test one when no production one
     * is set) and appends the parameters as the query string.
     */
    protected static String buildUrl(Uri endpoint, Map<String, String> params)
            throws MalformedURLException, UnsupportedEncodingException {
        String base = productionPath != null ? productionPath : testPath;
        StringBuilder url = new StringBuilder(new URL(new URL(base), endpoint.toString()).toString());
        if (params != null) {
            char separator = url.indexOf("?") < 0 ? '?' : '&';
            for (Map.Entry<String, String> param : params.entrySet()) {
                String value = decodedUTFInUrl ? URLEncoder.encode(param.getValue(), "UTF-8") : param.getValue();
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(value);
                separator = '&';
            }
        }
        return url.toString();
    }
}
