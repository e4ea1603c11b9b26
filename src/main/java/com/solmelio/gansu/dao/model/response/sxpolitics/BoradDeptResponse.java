package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * 留言部门
 */
public class BoradDeptResponse extends CommonResponse {

    public List<BoardItem> list;
}
