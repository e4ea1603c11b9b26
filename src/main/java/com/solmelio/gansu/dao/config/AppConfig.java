package com.solmelio.gansu.dao.config;

import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

/**
 * 应用取到的站点信息和客户端配置
 */
public class AppConfig {

    public static RequestSiteInfoResult siteInfo;
    public static AppConfigBean appConfig;

    /**
     * 清空已取到的配置
     */
    public static void reset() {
        siteInfo = null;
        appConfig = null;
    }
}
