/*
 * Wraps the message-board endpoints of the government API as calls that return a typed result
 * directly. Each method builds a new HttpRequest for one absolute URL, using the config inherited
 * from BaseDao. It sends the parameter object's map with that method's HTTP verb and deserializes
 * the reply into the named response class. No state is kept between calls beyond the context and
 * config given at construction, so the methods can be called in any order. The lookup calls share
 * CommonParams, edit and add share BoradEditParams, and detail and delete share GovDetailParams.
 */
package com.solmelio.gansu.dao.service;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.framework.http.HttpRequest;
import com.solmelio.gansu.common.framework.http.HttpConfig;
import com.solmelio.gansu.common.framework.http.model.HttpMethod;
import com.solmelio.gansu.common.framework.http.model.HttpParam;
import com.solmelio.gansu.common.framework.dao.BaseDao;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

/**
 * 留言板
 */
public class BoardDao extends BaseDao {

    /**
     * Both arguments go straight to BaseDao, and every request below reuses the config held there.
     */
    public BoardDao(Context context, HttpConfig config) {
        super(context, config);
    }

    /**
     * 上传图片
     */
    public BoradUpLoadResponse uploadBoardImage(BoradUpLoadParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/app/image/upload", config);
        // The image is built as a separate param named "file" from params.getFile(), and the
        // remaining map is sent beside it with HttpMethod.POSTFILE rather than plain POST.
        HttpParam fileParam = request.param("file", params.getFile());
        return request.request(BoradUpLoadResponse.class, HttpMethod.POSTFILE, params.getMap(),fileParam);
    }

    /**
     * 获取留言详情
     */
    public GovDetailResponse getBoardDetail(GovDetailParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoradContent", config);
        // The detail call is a GET taking GovDetailParams, the same type deleteBoard takes, so one
        // params object can drive both calls.
        return request.request(GovDetailResponse.class, HttpMethod.GET, params.getMap());
    }

    /**
     * 获取留言领域
     */
    public BoardDomainResponse getBoardDomain(CommonParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoradDomain", config);
        // The domain list is requested with POST, while the leader, statistics, department and
        // type lookups below all use GET with the same CommonParams.
        return request.request(BoardDomainResponse.class, HttpMethod.POST, params.getMap());
    }

    /**
     * 获取负责人信息
     */
    public BoradLeaderResponse getBoardLeaders(CommonParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoradLeaderList", config);
        return request.request(BoradLeaderResponse.class, HttpMethod.GET, params.getMap());
    }

    /**
     * 留言统计接口
     */
    public BoradStatisticsResponse getBoardStatistics(CommonParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/appMessageBoradStatistics", config);
        return request.request(BoradStatisticsResponse.class, HttpMethod.GET, params.getMap());
    }

    /**
     * 获取留言部门信息
     */
    public BoradDeptResponse getBoardDepts(CommonParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoradDeptList", config);
        return request.request(BoradDeptResponse.class, HttpMethod.GET, params.getMap());
    }

    /**
     * 获取留言类型信息
     */
    public BoardTypeResponse getBoardTypes(CommonParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoardType", config);
        return request.request(BoardTypeResponse.class, HttpMethod.GET, params.getMap());
    }

    /**
     * 编辑留言
     */
    public CommonResponse editBoard(BoradEditParams params) {
        // Editing and adding send the same BoradEditParams map by POST and differ only in
        // endpoint; both return the generic CommonResponse instead of a board-specific type.
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/editAppMessageBorad", config);
        return request.request(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

    /**
     * 获取留言列表
     */
    public BoradListResponse getBoardList(BoradListParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoradList", config);
        // Listing is a GET, whereas searchBoard below posts its BoradSerchParams map and returns
        // its own BoradSerchResponse type.
        return request.request(BoradListResponse.class, HttpMethod.GET, params.getMap());
    }

    /**
     * 搜索留言
     */
    public BoradSerchResponse searchBoard(BoradSerchParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/getAppMessageBoradSearchList", config);
        return request.request(BoradSerchResponse.class, HttpMethod.POST, params.getMap());
    }

    /**
     * 留言提交
     */
    public CommonResponse addBoard(BoradEditParams params) {
        HttpRequest request = new HttpRequest("https://portal.example/govapi/api/addAppMessageBorad", config);
        // Uses the same params type as editBoard, so whether a message is added or edited is
        // decided by the endpoint alone.
        return request.request(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

    /**
     * 删除留言
     */
    public CommonResponse deleteBoard(GovDetailParams params) {
        // The id is appended onto the path as its last segment, and the params map is still sent as well.
        String url="https://portal.example/govapi/api/deleteAppMessageBorad/" + params.getId();
        HttpRequest request = new HttpRequest(url, config);
        return request.request(CommonResponse.class, HttpMethod.POST, params.getMap());
    }
}
