package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 留言列表参数，带 userId 时只列该用户的留言
 */
public class BoradListParams extends CommonParams {

    public int page = 1;
    public int pageSize = 20;
}
