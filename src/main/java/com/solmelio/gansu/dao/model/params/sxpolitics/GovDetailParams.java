package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 留言详情、删除参数
 */
public class GovDetailParams extends CommonParams {

    public String id;

    public String getId() {
        return id;
    }
}
