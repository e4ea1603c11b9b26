package com.solmelio.gansu.dao.model.response.sxpolitics;

/**
 * 留言领域、类型、部门、负责人的一项
 */
public class BoardItem {

    public String id;
    public String name;
}
