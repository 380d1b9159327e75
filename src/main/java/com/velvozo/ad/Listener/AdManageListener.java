package com.velvozo.ad.Listener;

import com.velvozo.ad.WebServiceDO;

/**
 * Results of an AdManage.AdRequest: the ad, its third-party tracking item, or an error URL to report.
 */
public interface AdManageListener {
    void getJsonObj(WebServiceDO.ResultDO rdo, String andid);

    void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem itemDO);

    void getOnRequestErrorURL(String errorURL);
}
