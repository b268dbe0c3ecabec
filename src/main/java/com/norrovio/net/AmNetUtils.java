/*
 * Static HTTP helpers built on HttpURLConnection. post and get pick HTTPS or HTTP from the URL
 * scheme, then encode the request's name/value pairs with getQuery, either as a form body for POST
 * or as a query string appended to the URL for GET. JSON posts send a UTF-8 body with JSON content
 * headers and either report success or parse the reply with Gson. Replies are read fully into
 * bytes and wrapped in a Response with status, message and headers. asyncGet runs get on a
 * background executor and hands the result to a callback on the main thread.
 */
package com.norrovio.net;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.lib.helper.AmExecutor;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class AmNetUtils {
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Mutable statics shared by every caller; setConnectionsParams applies them, so they take
     * effect on the POST and JSON paths but not on GET.
     */
    private static int CONNECTION_TIMEOUT = 15000;
    private static int READ_TIMEOUT = 15000;
    public static final String GET = "GET";
    public static final String POST = "POST";

    public static Response post(Request request)
            throws IOException
    {
        return request.isSecure()
                ? postHttps(request)
                : postHttp(request);
    }

    /**
     * Returns true only for status exactly 200, so a 201 or 204 yields false; the reply body is
     * never read.
     */
    public static Boolean postJson(JsonRequest jsonRequest) throws IOException
    {
        HttpURLConnection connection = jsonRequest.isSecure()
                ? getConnection(jsonRequest.getUrl())
                : (HttpURLConnection)jsonRequest.getUrl().openConnection();
        doPostJson(jsonRequest,connection);
        return connection.getResponseCode() == 200;
    }

    /**
     * Gson maps the reply body onto classObj; for error statuses getInputStream throws, so the
     * failure reaches the caller as an IOException instead of a parsed object.
     */
    public static Object postJsonForObject(JsonRequest jsonRequest, Class classObj) throws IOException
    {
        HttpURLConnection connection = jsonRequest.isSecure()
                ? getConnection(jsonRequest.getUrl())
                : (HttpURLConnection)jsonRequest.getUrl().openConnection();
        doPostJson(jsonRequest,connection);
        InputStreamReader reader = new InputStreamReader(connection.getInputStream());
        try {
            return new Gson().fromJson(reader,classObj);
        } finally {
            reader.close();
        }
    }

    /**
     * Method and headers have to be set before connect(), because HttpURLConnection rejects
     * request properties once connected; the JSON body is then written as UTF-8 bytes.
     */
    private static void doPostJson(JsonRequest jsonRequest,HttpURLConnection connection)throws IOException {
        connection.setRequestMethod(POST);
        setConnectionsParams(connection);

        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");

        connection.connect();

        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.write(jsonRequest.getJson().getBytes(CHARSET_NAME));
        out.flush();
        out.close();
    }

    /**
     * The 2000 ms timeouts set here are overwritten by setConnectionsParams inside postResponse,
     * so the values that actually apply are CONNECTION_TIMEOUT and READ_TIMEOUT (15000 ms by
     * default).
     */
    private static Response postHttp(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.getUrl().openConnection();
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);

        return postResponse(request, connection);
    }

    /**
     * getOutputStream opens the connection implicitly, so the form body is sent first and the
     * later connect() has no further effect; getResponseCode in the log line is what sends the
     * request and reads the status.
     */
    private static Response postResponse(Request request, HttpURLConnection connection) throws IOException {
        connection.setRequestMethod(POST);
        setConnectionsParams(connection);

        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.write(getQuery(request.getParams()).getBytes(CHARSET_NAME));
        out.flush();
        out.close();

        connection.connect();

        Log.d("NorroVio", "Request " + request.getUrl() + " returned with code " + connection.getResponseCode());

        // getInputStream throws for statuses of 400 and above, so a Response is only built for
        // successful or redirect-range replies.
        byte[] resultBytes = readStream(new BufferedInputStream(connection.getInputStream()));
        return new Response(connection.getResponseCode(), connection.getResponseMessage(), connection.getHeaderFields(), resultBytes, request);
    }

    private static Response postHttps(Request request) throws IOException {
        HttpsURLConnection connection = getConnection(request.getUrl());
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);

        return postResponse(request, connection);
    }

    /**
     * The varargs parameter of doInBackground is ignored and the captured request is used instead;
     * an IOException becomes a null result.
     */
    public static void asyncGet(final Request request, final RequestCallback callback) {
        new AsyncTask<Request, Void, Response>() {
            @Override
            protected Response doInBackground(Request... requests) {
                try {
                    return get(request);
                } catch (IOException e) {
                    Log.d("NorroVio", "Failed to send get request " + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Response response) {
                // handleError receives null after an IOException, or a Response whose status is
                // not 200, such as 204.
                if (response != null && response.status == 200) {
                    callback.handleSuccess(response);
                } else {
                    callback.handleError(response);
                }
            }
        }.executeOnExecutor(AmExecutor.Wrapper.executor);
    }

    public static Response get(Request request) throws IOException {
        return request.isSecure()
                ? getHttps(request)
                : getHttp(request);
    }

    /**
     * getResponse never calls setConnectionsParams, so the 2000 ms timeouts set here stay in
     * effect for GET.
     */
    private static Response getHttps(Request request) throws IOException {
        HttpsURLConnection connection = getConnection(prepareRequestURL(request));

        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);

        return getResponse(request, connection);
    }

    /**
     * The cast succeeds only for https URLs; every caller reaches this method only after
     * isSecure() has returned true.
     */
    private static HttpsURLConnection getConnection(URL url) throws IOException {
        return (HttpsURLConnection) url.openConnection();
    }

    private static Response getHttp(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) prepareRequestURL(request).openConnection();
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);

        return getResponse(request, connection);
    }

    private static URL prepareRequestURL(Request request) throws MalformedURLException, UnsupportedEncodingException {
        String urlString = request.getUrl().toString();
        urlString += "?";
        urlString += getQuery(request.getParams());
        Log.d("NorroVio", urlString);

        return new URL(urlString);
    }

    /**
     * doOutput is left unset here, so the request carries no body.
     */
    private static Response getResponse(Request request, HttpURLConnection connection) throws IOException {
        connection.setRequestMethod("GET");

        Log.d("NorroVio", "Request " + request.getUrl() + " returned with code " + connection.getResponseCode());

        byte[] resultBytes = readStream(new BufferedInputStream(connection.getInputStream()));
        return new Response(connection.getResponseCode(), connection.getResponseMessage(), connection.getHeaderFields(), resultBytes, request);
    }

    /**
     * setDoOutput(true) is needed before getOutputStream can be used to write a POST body.
     */
    private static void setConnectionsParams(URLConnection connection)
    {
        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setConnectTimeout(CONNECTION_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
    }

    /**
     * Joins the pairs with "&" and URL-encodes names and values as UTF-8; a null value becomes
     * "a=", and a pair with a null name still gets its separator, so [a=1, (null name), b=2] gives
     * "a=1&&b=2". An empty list gives "".
     */
    private static String getQuery(List<Pair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Pair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            if (pair.getName() != null) {
                result.append(URLEncoder.encode(pair.getName(), CHARSET_NAME));
                result.append("=");
                result.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), CHARSET_NAME));
            }
        }

        return result.toString();
    }

    /**
     * Reads to end of stream in 1024-byte chunks, then closes the stream.
     */
    public static byte[] readStream(InputStream in) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        ByteArrayOutputStream resultStream = new ByteArrayOutputStream(buffer.length);
        // The finally block closes the input even when a read throws; a stream that is empty from
        // the start yields a zero-length array.
        try {
            while ((length = in.read(buffer)) != -1)
                resultStream.write(buffer, 0, length);
        } finally {
            in.close();
        }
        return resultStream.toByteArray();
    }

    /**
     * Uses the five-argument constructor, which appends a requestType pair to params, so the list
     * has to be mutable and type non-null; a malformed URL is logged and null is returned, so
     * callers must check for null.
     */
    public static Request createRequest(String method, String url, Request.RequestType type, List<Pair> params) {
        try {
            return new Request(method, url, null, type, params);
        } catch (MalformedURLException e) {
            Log.d("NorroVio", "Can't create request", e);
        }
        return null;
    }

    public static int getConnectionTimeout() {
        return CONNECTION_TIMEOUT;
    }

    public static int getReadTimeout() {
        return READ_TIMEOUT;
    }

    /**
     * Only connections configured after this call through setConnectionsParams pick up the new
     * value.
     */
    public static void setConnectionTimeout(int connectionTimeout) {
        CONNECTION_TIMEOUT = connectionTimeout;
    }

    public static void setReadTimeout(int readTimeout) {
        READ_TIMEOUT = readTimeout;
    }

}
