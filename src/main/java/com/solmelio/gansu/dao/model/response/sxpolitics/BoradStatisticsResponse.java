package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

/**
 * 留言统计：总数和各类型的条数
 */
public class BoradStatisticsResponse extends CommonResponse {

    public int total;
    public Map<String, Integer> typeCounts;
}
