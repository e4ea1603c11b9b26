package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * app 打开统计参数
 */
public class OpenAppParams extends CommonParams {

    public String deviceId;
}
