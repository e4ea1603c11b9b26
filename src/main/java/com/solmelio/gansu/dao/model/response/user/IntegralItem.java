package com.solmelio.gansu.dao.model.response.user;

/**
 * 积分明细或积分规则的一项
 */
public class IntegralItem {

    public String name;
    public int score;
    public String time;
}
