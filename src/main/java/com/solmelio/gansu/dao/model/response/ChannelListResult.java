/*
 * Gson target for a channel answer: the flag and message from CommonResponse, an id, and two
 * ChannelInfoResponse lists, list and children, each left null when the JSON lacks it.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;

import java.util.List;

public class ChannelListResult extends CommonResponse {

    public String id;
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
