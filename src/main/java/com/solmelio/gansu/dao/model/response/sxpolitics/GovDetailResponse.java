/*
 * Uses the same field names as BoradEditParams, where userId comes from CommonParams, so one maps
 * onto the other.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class GovDetailResponse extends CommonResponse {

    public String id;
    public String userId;
    public String title;
    public String content;
    public String domainId;
    public String typeId;
    public String deptId;
    public String leaderId;
    public String image;
}
