package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 积分明细参数
 */
public class IntegralDetailParams extends CommonParams {
}
