package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 频道列表参数：没有 jsonPath 时按 code 从接口取
 */
public class ChannelListParams extends CommonParams {

    public String code;
    public String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }
}
