package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;

import java.util.List;

/**
 * 频道列表，频道 JSON 文件带频道本身的 id
 */
public class ChannelListResult extends CommonResponse {

    public String id;
    public String name;
    public List<ChannelInfoResponse> list;
    public List<ChannelInfoResponse> children;

    public String getId() {
        return id;
    }

    public List<ChannelInfoResponse> getChildren() {
        return children;
    }

    public void setList(List<ChannelInfoResponse> list) {
        this.list = list;
    }

    public void setChildren(List<ChannelInfoResponse> children) {
        this.children = children;
    }
}
