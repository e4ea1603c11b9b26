package com.solmelio.gansu.dao.model.response.config;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 客户端配置
 */
public class AppConfigBean extends CommonResponse {

    public String name;
    public String versionUrl;
    public String splashUrl;
}
