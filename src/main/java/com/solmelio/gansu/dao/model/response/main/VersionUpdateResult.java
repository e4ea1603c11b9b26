package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 版本信息
 */
public class VersionUpdateResult extends CommonResponse {

    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String description;
}
