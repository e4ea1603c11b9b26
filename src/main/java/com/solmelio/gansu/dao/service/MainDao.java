/*
 * Fetches app-wide data: version and splash-ad info, site and client configuration, channel lists
 * and details, points queries, subscription, app-open counting and file downloads. Most methods
 * send a params map to a relative API path, or to an absolute JSON address, and return the typed
 * result. Version and splash replies are instead fetched without a target class and converted by
 * ResultParser. Channel and site lookups switch between a live API call and a static JSON file,
 * and mark the JSON result successful only when it carries a non-empty id. downloadFiles runs
 * downloadFile once per URL and stops at the first failure.
 */
package com.solmelio.gansu.dao.service;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.framework.http.HttpRequest;
import com.solmelio.gansu.common.framework.http.HttpConfig;
import com.solmelio.gansu.common.framework.http.model.HttpMethod;
import com.solmelio.gansu.common.framework.http.model.HttpParam;
import com.solmelio.gansu.common.framework.dao.BaseDao;
import com.solmelio.gansu.common.framework.progress.download.listener.ProgressListener;
import com.solmelio.gansu.common.util.Logger;
import com.solmelio.gansu.dao.config.AppConfig;
import com.solmelio.gansu.dao.parser.ResultParser;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import java.io.File;
import java.util.List;

public class MainDao extends BaseDao {

    public MainDao(Context context, HttpConfig config) {
        super(context, config);
    }

    /**
     * 检查新版本
     */
    public VersionUpdateResult checkVersionUpdate(VersionUpdateParams params) {
        HttpRequest request = new HttpRequest(params.getJsonUrl(), config);
        // The endpoint is the JSON address carried by the params, and the request is made without
        // a target class, so ResultParser.parseVersionUpdate builds the result from the raw reply.
        return ResultParser.parseVersionUpdate(request.request("", HttpMethod.GET));
    }

    /**
     * 频道列表
     */
    public ChannelListResult getChannelList(ChannelListParams params) {
        // TextUtils.isEmpty treats null and "" alike, so either one selects the live channel API
        // via POST; any other jsonPath is fetched directly as a channel JSON address.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            HttpRequest request = new HttpRequest("configapi/api/config/channel/getChannelList", config);
            return request.request(ChannelListResult.class, HttpMethod.POST, params.getMap());
        } else {
            // json 地址
            HttpRequest request = new HttpRequest(params.getJsonPath(), config);
            ChannelListResult result = request.request(ChannelListResult.class, HttpMethod.GET, null);
            // Success is set here from the id alone, overriding whatever was parsed: a null or
            // empty id gives false and any other id gives true.
            result.set_success(!TextUtils.isEmpty(result.getId()));
            return result;
        }
    }

    /**
     * 拿客户端系统配置参数
     */
    public AppConfigBean getAppConfig() {
        HttpRequest request = new HttpRequest("configapi/api/config/appTpl/getClienttplData", config);
        return request.request(AppConfigBean.class, HttpMethod.POST, new CommonParams().getMap());
    }

    /**
     * 获取开机启动广告
     */
    public SplashADResult getSplashAD(RequestSplashADParam params) {
        HttpRequest request = new HttpRequest(params.getJsonUrl(), config);
        // Like checkVersionUpdate, this fetches from the params' own JSON address and leaves
        // building the SplashADResult to ResultParser.
        return ResultParser.parseSplashAD(request.request("", HttpMethod.GET));
    }

    /**
     * 文件下载
     *
     * @param savePath 保存路径
     * @param url      下载地址
     * @param listener 进度监听
     * @return 下载结果
     */
    public boolean downloadFile(String savePath, String url, ProgressListener listener) {
        // A null path or URL returns false before any file check or request is made.
        if (savePath == null || url == null) {
            return false;
        }
        try {
            File dest = new File(savePath);
            // An existing file at savePath counts as already downloaded. The listener, if present,
            // gets onProgress(100, 100, true), no request is made, and the existing file is never
            // replaced even if it is partial.
            if (dest.exists()) {
                if (listener != null) {
                    listener.onProgress(100, 100, true);
                }
                return true;
            }
            // Only one trailing slash is trimmed: "a/b/" becomes "a/b", but "a/b//" becomes
            // "a/b/".
            if(url.endsWith("/")){
                url = url.substring(0,url.length()-1);
            }
            HttpRequest httpRequest = new HttpRequest(url, config);
            // The destination file and listener go to download as params named "file" and
            // "callback"; the URL is set on the HttpRequest itself, and an empty path argument is
            // passed.
            HttpParam fileParam = httpRequest.param("file", dest);
            HttpParam callbackParam = httpRequest.param("callback", listener);

            int rs = httpRequest.download("", HttpMethod.DOWNLOAD, fileParam, callbackParam);
            // Only a return code of 0 counts as success; any other code gives false, and any
            // exception on the way is logged and also gives false.
            return rs == 0;
        } catch (Exception e) {
            Logger.error("MainDao " + e.getMessage());
            return false;
        }
    }

    /**
     * 批量文件下载
     *
     * @param urls     下载地址
     * @param listener 进度监听
     * @return 下载结果
     */
    public boolean downloadFiles(String rootPath, List<String> urls, ProgressListener listener) {
        // Because this starts false, a null or empty list returns false even though nothing was
        // attempted.
        boolean rs = false;
        if (urls != null && !urls.isEmpty()) {
            for (String u : urls) {
                // The name is the URL's last segment including its leading slash, appended
                // directly to rootPath: "x/img/a.png" under "/data" becomes "/data/a.png". Two
                // URLs ending in the same name share one path, so the second is skipped as already
                // present.
                String savePath = rootPath + u.substring(u.lastIndexOf("/"));
                rs = downloadFile(savePath, u, listener);
                // The loop stops at the first failure, so later URLs are never tried; a true
                // result means every URL was downloaded or already on disk.
                if (rs == false) {
                    break;
                }
            }
        }
        return rs;
    }

    /**
     * 频道/栏目详情
     */
    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params) {
        HttpRequest request = new HttpRequest("configapi/api/config/channel/getChannelById", config);
        return request.request(ChannelInfoResponse.class, HttpMethod.POST, params.getMap());
    }

    /**
     * Uses the same live-or-JSON switch as getChannelList, but in the live reply the sub-channels
     * come back in children; they are moved into list and children is cleared, so they appear in
     * one place only.
     */
    public ChannelListResult getChildChannelList(ChannelListParams params){
        if (TextUtils.isEmpty(params.getJsonPath())) {
            HttpRequest request = new HttpRequest("configapi/api/config/channel/getChildChannelListByCode", config);
            ChannelListResult result = request.request(ChannelListResult.class, HttpMethod.POST, params.getMap());
            // 子频道放入列表
            if (result.getChildren() != null) {
                result.setList(result.getChildren());
                result.setChildren(null);
            }
            return result;
        } else {
            // json 地址
            HttpRequest request = new HttpRequest(params.getJsonPath(), config);
            ChannelListResult result = request.request(ChannelListResult.class, HttpMethod.GET, null);
            result.set_success(!TextUtils.isEmpty(result.getId()));
            return result;
        }
    }

    /**
     * 拿客户端信息
     * @param isForceRemote 是否从站点json地址获取
     */
    public RequestSiteInfoResult getSiteInfo(boolean isForceRemote) {
        if(isForceRemote){// 站点json地址拿数据
            // The remote branch calls AppConfig.reset() before fetching the site JSON with no
            // params, then derives _success from a non-empty id; the API branch returns the
            // server's result untouched.
            AppConfig.reset();
            HttpRequest request = new HttpRequest("https://portal.example/json/config/site.sitejson", config);
            RequestSiteInfoResult result = request.request(RequestSiteInfoResult.class, HttpMethod.GET, null);
            result._success = !TextUtils.isEmpty(result.getId());
            return result;
        }else{// 接口拿数据
            HttpRequest request = new HttpRequest("configapi/api/config/site/getSiteInfo", config);
            return request.request(RequestSiteInfoResult.class, HttpMethod.GET, new CommonParams().getMap());
        }
    }

    /**
     * 订阅接口
     */
    public CommonResponse subscribe(CommonParams params) {
        HttpRequest request = new HttpRequest("memberapi/api/member/subscribe", config);
        return request.request(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

    /**
     * 查询积分详情
     */
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams integralDetailParams) {
        HttpRequest request = new HttpRequest("integralapi/api/integral/detail/list", config);
        // Each of the three points queries posts its own params map to the points API and returns
        // its own typed response.
        return request.request(IntegralDetailBaseResponse.class, HttpMethod.POST, integralDetailParams.getMap());
    }

    /**
     * 查询个人积分
     */
    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams personalIntegralParams) {
        HttpRequest request = new HttpRequest("integralapi/api/integral/user/query", config);
        return request.request(PersonalIntegralResponse.class, HttpMethod.POST, personalIntegralParams.getMap());
    }

    /**
     * 查询积分规则
     */
    public IntegralRuleResponse getIntegralRule(IntegralRuleParams integralRuleParams) {
        HttpRequest request = new HttpRequest("integralapi/api/integral/rule/display", config);
        return request.request(IntegralRuleResponse.class, HttpMethod.POST, integralRuleParams.getMap());
    }

    /**
     * 统计app打开次数
     */
    public CommonResponse openApp(OpenAppParams params) {
        HttpRequest request = new HttpRequest("operationapi/api/operation/statistics/openApp", config);
        return request.request(CommonResponse.class, HttpMethod.GET, params.getMap());
    }

}
