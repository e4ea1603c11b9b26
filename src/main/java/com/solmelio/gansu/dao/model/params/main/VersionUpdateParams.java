package com.solmelio.gansu.dao.model.params.main;

/**
 * 版本信息 JSON 地址
 */
public class VersionUpdateParams {

    public String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }
}
