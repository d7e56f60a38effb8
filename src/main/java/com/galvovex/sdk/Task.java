/*
 * Sends one form-encoded POST and returns the response body as a UTF-8 string. call blocks for the
 * whole exchange and lets any URL or I/O error propagate to whoever runs it.
 */
package com.galvovex.sdk;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 把参数以表单（application/x-www-form-urlencoded）POST 到 url，返回响应内容。
 */
public class Task implements Callable<String> {

    private final String url;
    private final List<NameValuePair> params;

    public Task(String url, List<NameValuePair> params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public String call() throws Exception {
        StringBuilder body = new StringBuilder();
        // Pairs are joined in list order as name=value with & between them; an empty list gives an
        // empty body.
        for (NameValuePair pair : params) {
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent as an empty value rather than the text null.
            body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        // The body is encoded before connecting so that its exact length is known for fixed-length
        // streaming.
        byte[] bytes = body.toString().getBytes("UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            // A status of 400 or above reads the error stream, which can be null; in that case the
            // result is an empty string rather than an exception.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    result.write(buffer, 0, n);
                }
                in.close();
            }
            return result.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
