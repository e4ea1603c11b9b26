/*
 * HttpRequest reads serverUrl only when constructed, so later changes miss requests that already
 * exist.
 */
package com.solmelio.gansu.common.framework.http;

public class HttpConfig {

    /** 门户服务器地址，相对路径接在其后 */
    public String serverUrl = "https://portal.example/";
}
