package com.solmelio.gansu.common.framework.http;

/**
 * 网络配置
 */
public class HttpConfig {

    /** 门户服务器地址，相对路径接在其后 */
    public String serverUrl = "https://portal.example/";
}
