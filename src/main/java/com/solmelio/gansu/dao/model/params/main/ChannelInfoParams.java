package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 频道详情参数
 */
public class ChannelInfoParams extends CommonParams {

    public String id;
}
