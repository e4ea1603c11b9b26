package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 个人积分总数
 */
public class PersonalIntegralResponse extends CommonResponse {

    public int total;
}
