package com.solmelio.gansu.common.framework.http;

import com.google.gson.Gson;
import com.solmelio.gansu.common.framework.http.model.HttpMethod;
import com.solmelio.gansu.common.framework.http.model.HttpParam;
import com.solmelio.gansu.common.framework.progress.download.listener.ProgressListener;
import com.solmelio.gansu.common.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一次同步 HTTP 请求：相对路径和门户地址都从 HttpConfig 的服务器地址读
 */
public class HttpRequest {

    private static final String PORTAL = "https://portal.example/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;

    public HttpRequest(String url, HttpConfig config) {
        if (url.startsWith(PORTAL)) {
            url = url.substring(PORTAL.length());
        }
        this.url = url.contains("://") ? url : config.serverUrl + url;
    }

    /**
     * 生成请求参数
     */
    public HttpParam param(String key, Object value) {
        return new HttpParam(key, value);
    }

    /**
     * 请求并把 JSON 结果转成 clazz，失败时返回 _success 为 false 的新对象
     */
    public <T> T request(Class<T> clazz, HttpMethod method, Map<String, ?> map, HttpParam... params) {
        String body = send(url, method, map, params);
        try {
            T result = GSON.fromJson(body, clazz);
            if (result != null) {
                return result;
            }
        } catch (RuntimeException e) {
            Logger.error("HttpRequest " + url + " " + e.getMessage());
        }
        return GSON.fromJson("{}", clazz);
    }

    /**
     * 请求 path，返回结果文本，失败时返回 null
     */
    public String request(String path, HttpMethod method) {
        return send(url + path, method, null);
    }

    /**
     * 把 path 的内容存到参数中的文件，进度报给参数中的监听，全部保存时返回 0
     */
    public int download(String path, HttpMethod method, HttpParam... params) {
        File file = null;
        ProgressListener listener = null;
        for (HttpParam param : params) {
            if (param.value instanceof File) {
                file = (File) param.value;
            } else if (param.value instanceof ProgressListener) {
                listener = (ProgressListener) param.value;
            }
        }
        try (Response response = CLIENT.newCall(build(url + path, method, null)).execute()) {
            if (!response.isSuccessful()) {
                Logger.error("HttpRequest " + response.code() + " " + url + path);
                return response.code();
            }
            long total = response.body().contentLength();
            long current = 0;
            // Written beside the file first, so a broken download never looks like a saved one.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (listener != null) {
                        listener.onProgress(current, total, false);
                    }
                }
            }
            if (!part.renameTo(file)) {
                return -1;
            }
            if (listener != null) {
                listener.onProgress(current, total, true);
            }
            return 0;
        } catch (Exception e) {
            Logger.error("HttpRequest " + url + path + " " + e.getMessage());
            return -1;
        }
    }

    private String send(String url, HttpMethod method, Map<String, ?> map, HttpParam... params) {
        try (Response response = CLIENT.newCall(build(url, method, map, params)).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
            Logger.error("HttpRequest " + response.code() + " " + url);
        } catch (Exception e) {
            Logger.error("HttpRequest " + url + " " + e.getMessage());
        }
        return null;
    }

    private Request build(String url, HttpMethod method, Map<String, ?> map, HttpParam... params) {
        if (method == HttpMethod.GET || method == HttpMethod.DOWNLOAD) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (map != null) {
                map.forEach((key, value) -> query.addQueryParameter(key, String.valueOf(value)));
            }
            return new Request.Builder().url(query.build()).build();
        }
        RequestBody body;
        if (method == HttpMethod.POSTFILE) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (map != null) {
                map.forEach((key, value) -> multipart.addFormDataPart(key, String.valueOf(value)));
            }
            for (HttpParam param : params) {
                File file = (File) param.value;
                multipart.addFormDataPart(param.key, file.getName(), RequestBody.create(file, null));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (map != null) {
                map.forEach((key, value) -> form.add(key, String.valueOf(value)));
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
