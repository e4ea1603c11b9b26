package com.solmelio.gansu.dao.model.params.main;

/**
 * 开机广告 JSON 地址
 */
public class RequestSplashADParam {

    public String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }
}
