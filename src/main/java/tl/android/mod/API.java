/*
 * Abstract activity base with a static helper that builds a DRM license URL from the first DrmInfo
 * of a ContentUrl, picking the URL format by DRM type.
 */
package tl.android.mod;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.List;

import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.DrmInfo;
import tl.android.mod.ui.FullscreenBaseActivity;
import tl.android.mod.util.AccountManager;
import tl.android.mod.menu.util.Encoding;

public abstract class API extends FullscreenBaseActivity {

    /****************	 Constants	******************/
    public static final int DEFAULT_FLAG = 0;

    /**
     * Return DRM license url
     *
     * @param context   Context
     * @param contentUrl    contentUrl
     * @return  license url, or an empty string
     */
    public static String buildLicenseUrl(Context context, ContentUrl contentUrl) {
        String licenseUrl = "";

        try {
            List<DrmInfo> drmInfos = contentUrl.getDrmInfos();

            // Only the first entry is used; an empty list leaves the result empty.
            if (!drmInfos.isEmpty()) {
                DrmInfo drmInfo = drmInfos.get(0);

                if (drmInfo.getDrmType().equals("chtmrwv")) {
                    // LinkedHashMap keeps insertion order, so the query lists sessionId, deviceOs,
                    // token, then chsm.
                    LinkedHashMap<String, String> param = new LinkedHashMap<>();
                    
                    String sessionId = AccountManager.getSessionId(context);
                    param.put("sessionId", sessionId);

                    String deviceOs = "android_" + Build.VERSION.RELEASE;
                    param.put("deviceOs", deviceOs);

                    param.put("token", drmInfo.getDrmDeviceLicense());

                    // chsm is the MD5 of sessionId, deviceOs and a fixed suffix joined in that
                    // order, e.g. "abc" + "android_13" + suffix.
                    param.put("chsm", Encoding.md5(sessionId + deviceOs + "drmgetlicense@YOUR_SECRET_HERE"));

                    licenseUrl = OttService.buildUrl(drmInfo.getLicenseServerInfo().getUrl(), param);
                } else if (drmInfo.getDrmType().equals("wv")) {
                    // Plain form: license server URL plus a deviceId query, without session or
                    // checksum.
                    licenseUrl = drmInfo.getLicenseServerInfo().getUrl() + "?deviceId=" + drmInfo.getDrmDeviceId();
                }
            }

        } catch (Exception e) {
        }

        // Another DRM type, or any exception above such as a null list or DRM type, gives the
        // empty string.
        return licenseUrl;
    }
}
