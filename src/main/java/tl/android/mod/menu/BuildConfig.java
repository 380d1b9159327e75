package tl.android.mod.menu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "3.0.260";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "202610300840";
  public static final String PORTAL_URL = "https://portal-host.example/";
  public static final String DRM_URL = "https://drm-host.example:8063/";
  public static final String SOCIAL_URL = "https://community-host.example/";
  public static final String MAPL_URL = "https://menu-assets.example";
  public static final String VRPLAYER_URL = "https://viewer-host.example/panorama/view.jsp?";
  public static final String MULTIVIEW_URL = "";
  public static final String OLYMPIC_CDN_SERVER_URL = "https://assets-host.example/service_state.json";
  public static final boolean DEBUG = false;
  public static final String OTT_API_VERSION = "1.0";
  public static final String SCC_API_VERSION = "2.0";
  public static final String SOCIAL_API_VERSION = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "tl.android.mod.menu";
  public static final String FLAVOR = "prod";
  public static final String DRM_VERSION = "4.2.3.2";
  public static final String CAST_APP_ID = "YOUR_CAST_APP_ID";
}
