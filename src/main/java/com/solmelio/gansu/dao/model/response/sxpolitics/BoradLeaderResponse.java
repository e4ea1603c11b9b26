package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * 留言负责人
 */
public class BoradLeaderResponse extends CommonResponse {

    public List<BoardItem> list;
}
