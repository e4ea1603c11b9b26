package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * 留言搜索结果
 */
public class BoradSerchResponse extends CommonResponse {

    public int total;
    public List<GovDetailResponse> list;
}
