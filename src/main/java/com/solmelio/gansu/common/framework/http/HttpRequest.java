/*
 * Runs blocking HTTP calls on the caller's thread through one shared OkHttp client, and turns the
 * answers into Gson objects, text or saved files. The constructor fixes a base URL once from
 * HttpConfig.serverUrl, and each method appends its own path to it. Every call goes through build,
 * which picks a query string, a multipart body or a form body by HttpMethod. Network and parse
 * failures are logged and come back as null, a default object or a status code, not as exceptions.
 */
package com.solmelio.gansu.common.framework.http;

import com.google.gson.Gson;
import com.solmelio.gansu.common.framework.http.model.HttpMethod;
import com.solmelio.gansu.common.framework.http.model.HttpParam;
import com.solmelio.gansu.common.framework.progress.download.listener.ProgressListener;
import com.solmelio.gansu.common.util.Logger;

import java.io.*;
import java.util.Map;

import okhttp3.*;

/**
 * 同步 HTTP 请求：相对路径和门户地址都从 HttpConfig 的服务器地址读
 */
public class HttpRequest {

    private static final String PORTAL = "https://portal.example/";
    /**
     * One client serves all instances, so connections are pooled and reused across requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;

    public HttpRequest(String url, HttpConfig config) {
        // For serverUrl S, both PORTAL + "files/a" and "files/a" become S + "files/a", with no
        // slash added between them; any other URL containing :// is kept as given.
        String path = url.startsWith(PORTAL) ? url.substring(PORTAL.length()) : url;
        this.url = path.contains("://") ? path : config.serverUrl + path;
    }

    public HttpParam param(String key, Object value) {
        return new HttpParam(key, value);
    }

    /**
     * JSON 结果转成 clazz，失败时返回 _success 为 false 的新对象
     */
    public <T> T request(Class<T> clazz, HttpMethod method, Map<String, ?> map, HttpParam... params) {
        try {
            // send gives null on a non-2xx status or a failed call, and Gson returns null for null
            // input, so both cases fall through to the default below.
            T result = GSON.fromJson(send(url, method, map, params), clazz);
            if (result != null) {
                return result;
            }
        } catch (RuntimeException e) {
            Logger.error(url + " " + e);
        }
        // Parsing "{}" sets every field to its default, so any list in the result is null.
        return GSON.fromJson("{}", clazz);
    }

    /**
     * 返回结果文本，失败时返回 null
     */
    public String request(String path, HttpMethod method) {
        return send(url + path, method, null);
    }

    /**
     * 存到参数中的文件，进度报给参数中的监听，全部存下时返回 0
     */
    public int download(String path, HttpMethod method, HttpParam... params) {
        File file = null;
        ProgressListener listener = null;
        for (HttpParam param : params) {
            // The last File and the last ProgressListener among params win; with no File, a
            // successful response ends in -1 when the stream is opened.
            file = param.value() instanceof File ? (File) param.value() : file;
            listener = param.value() instanceof ProgressListener ? (ProgressListener) param.value() : listener;
        }
        // Only the URL is requested: params supply the target file and the listener, never query
        // fields.
        try (Response response = CLIENT.newCall(build(url + path, method, null)).execute()) {
            if (!response.isSuccessful()) {
                Logger.error(response.code() + " " + url + path);
                // The HTTP status, such as 404, keeps this apart from 0 for success and -1 for an
                // exception.
                return response.code();
            }
            // OkHttp gives -1 here when the length is unknown, and the listener receives that as
            // total.
            long total = response.body().contentLength();
            long current = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (listener != null) {
                        listener.onProgress(current, total, false);
                    }
                }
            }
            if (listener != null) {
                // For a 4-byte body read in one chunk, the listener gets 4/4 with done false, then
                // 4/4 with done true.
                listener.onProgress(current, total, true);
            }
            return 0;
        } catch (Exception e) {
            Logger.error(url + path + " " + e);
            return -1;
        }
    }

    private String send(String url, HttpMethod method, Map<String, ?> map, HttpParam... params) {
        try (Response response = CLIENT.newCall(build(url, method, map, params)).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
            Logger.error(response.code() + " " + url);
        } catch (Exception e) {
            Logger.error(url + " " + e);
        }
        return null;
    }

    private Request build(String url, HttpMethod method, Map<String, ?> map, HttpParam... params) {
        Map<String, ?> fields = map == null ? Map.of() : map;
        if (method == HttpMethod.GET || method == HttpMethod.DOWNLOAD) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            fields.forEach((key, value) -> query.addQueryParameter(key, String.valueOf(value)));
            return new Request.Builder().url(query.build()).build();
        }
        if (method == HttpMethod.POSTFILE) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            fields.forEach((key, value) -> multipart.addFormDataPart(key, String.valueOf(value)));
            for (HttpParam param : params) {
                // Every param value must be a File; any other type throws ClassCastException,
                // which send catches and turns into null.
                File file = (File) param.value();
                multipart.addFormDataPart(param.key(), file.getName(), RequestBody.create(file, null));
            }
            return new Request.Builder().url(url).post(multipart.build()).build();
        }
        // POST, and any method not matched above, sends the fields as a URL-encoded form.
        FormBody.Builder form = new FormBody.Builder();
        fields.forEach((key, value) -> form.add(key, String.valueOf(value)));
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
