package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 留言搜索参数
 */
public class BoradSerchParams extends CommonParams {

    public String keyword;
}
