package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 开机广告
 */
public class SplashADResult extends CommonResponse {

    public String imageUrl;
    public String linkUrl;
    public int duration;
}
