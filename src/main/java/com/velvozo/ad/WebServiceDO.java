/*
 * Holds shared constants and plain data holders for the ad web service. VERSION feeds DeviceInfo's
 * "v=" field, and the URL templates carry numbered placeholders such as {0} for filling.
 * WebServiceFuncDO describes a request for WebServiceConnect, while ResultDO and ItemDO carry the
 * parsed ad. The holders are inner classes, so each needs an enclosing instance, as in new
 * WebServiceDO().new ResultDO().
 */
package com.velvozo.ad;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class WebServiceDO {
	public static final String VERSION = "3.8.26_beta";

	public static final String SERVER_URL = "https://ad.adhost.example/adserver/app.json?z=";
	public static final String CHNGHWA_BACKUP_CLICK_JSON = "https://cdn.adhost.example/image/creative/Partner_Backup_Ad/clickurl.json";
	public static final String CHNGHWA_BACKUP_CLICK_URL = "https://www.advendor.example";

	public static final String SERVER_FEEBACK_URL = "http://delivery.example/delivery/?{0}&p={1}&device=android";
	/**
	 * Placeholder {2} appears before {1} here, so argument index and position in the string
	 * differ.
	 */
	public static final String SERVER_FEEBACK_APP_TRACK_URL = "http://delivery.example/delivery/?apptrack&p={0}&deviceId={2}&plat=Android&v={1}";

	public static final String SERVER_FEEBACK_CHNGHWA_URL = "https://{0}.t.ssp.telecom.example/dot?bd={1}&t={2}";
	public static final String SERVER_FEEBACK_VELVOZO_URL = "https://cft.adhost.example/dmp/sdk?";
	public static final String SERVER_FEEBACK_ELAND_1_URL = "https://dmp.dmppartner.example/dmpreceiver/viewreceiver?DMP_SR=advendor&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}";
	public static final String SERVER_FEEBACK_ELAND_2_URL = "https://dmp.dmppartner.example/dmpreceiver/clickreceiver?DMP_SR=advendor&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}";

	public static final String SERVER_Error_URL = "https://t.adhost.example/e?p={0}&errorType={1}";
	
	public static final String FEEBACK_IMPRE = "impre";
	public static final String FEEBACK_CLICK = "click";
	public static final String FEEBACK_ACTION_CLICK = "actionclick";
	public static final String FEEBACK_APP_TRACK = "apptrack";
	
    /**
     * Tells WebServiceConnect what to do with a response body: parse it into ResultDO, pass it on
     * raw, or only store it in WebServiceConnect.jsonValue.
     */
    public enum ParserType {  
    	ParserAd,  
    	ParserFeeBack,
    	ParserAppTrack,
	}
       
    /**
     * FuncName is appended directly to WebServiceUrl, and lstParams is sent as a UTF-8 form body.
     * The constructor starts it as an empty list so callers can add pairs at once.
     */
    public class WebServiceFuncDO { 
    	public String WebServiceUrl;
    	public String FuncName;
    	public List<BasicNameValuePair> lstParams;
    	public ParserType ParserType;
    	public boolean IsKeepCacheKey = false;
    	public WebServiceFuncDO(){
    		this.lstParams = new ArrayList<BasicNameValuePair>();
    	}
    }
    
    /**
     * result, error_msg and p come from top-level keys; item is null when the response has no
     * "item" object.
     */
    public class ResultDO { 
    	public String result;
    	public String error_msg;
    	public ItemDO item;
    	public String p;
    }
    
    public class ItemDO { 
    	public String appID;
    	public String bannerName;
    	public String bannerCode;
    	public String bannerText;
    	public String bannerImage;
    	public String bannerSize;
    	public String bannerUrl;
    	public String bannerUrlType;
    	public String bannerHtmlUrl;
    	/**
    	 * Read with optInt, so it is 0 when absent; its value decides which of the later field
    	 * groups WebServiceConnect fills.
    	 */
    	public int bannerType;
    	public String clickMarco;
    	public String p;
    	
    	public String actionName;
    	public String actionText;
    	public String actionText2;
    	public String actionIcon;
    	public String actionStartDate;
    	public String actionEndDate;
    	public String bluekaiValue;
    	public String interstitial_ad;
    	
    	public String mediaType;
    	public String impTarck;
    	
    	public String icon;
    	public String iconDisplay;
    	public String iconUrl;
    	
    	public String hasTrack;
    	public String trackUrl;
       	/**
       	 * WebServiceConnect always sets this to "0".
       	 */
       	public String hasAction;
    	
    	public String thirdPartyTrack;
    	public String thirdPartyTrackUrl;
    	
    	//Banner Type = 6
    	public String videoUrl;
    	public String leftImage;
    	public String rightImage;
    	public String leftUrl;
    	public String rightUrl;    	
    	public String topUrl;
    	public String vTrack;
    	public String v_videoUrl;
    	public String v_imageUrl;
    	public String fv_videoUrl;
    	public String fv_imageUrl;
    	public String fv_vTrack;
    	public String fv_topBtnUrl;
    	public String fv_bottomBtnUrl;
    	
    	public String bannerFBContent;
    	
    	public String advertiser;
    	public String tilte;
    	public String body;
    	public String imagURL;
    	public String buttonText;
	}
    
    /*** Third party JSON***/
    public class thirdPartyItem{
    	
    	/**
    	 * Both lists start non-null and the setters ignore null, so the getters never return null;
    	 * the lists are returned by reference, not copied.
    	 */
    	private ArrayList<String> imp = new ArrayList<String>();
    	private ArrayList<String> click = new ArrayList<String>();
    	
    	public ArrayList<String> getClick() {
    		return click;
    	}
    	
    	public ArrayList<String> getImp() {
    		return imp;
    	}
    	
    	public void setClick(ArrayList<String> click) {
    		if(click == null){
    			return;
    		}
    		this.click = click;
    	}
    	
    	public void setImp(ArrayList<String> imp) {
    		if(imp == null){
    			return;
    		}
    		this.imp = imp;
    	}

    }
    
}
