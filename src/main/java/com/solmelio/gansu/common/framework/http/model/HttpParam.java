package com.solmelio.gansu.common.framework.http.model;

/**
 * 请求附带的参数，如上传或保存的文件、进度监听
 */
public class HttpParam {

    public final String key;
    public final Object value;

    public HttpParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
