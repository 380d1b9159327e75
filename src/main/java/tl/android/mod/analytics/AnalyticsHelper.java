/*
 * Sends Firebase Analytics events and, before each one, refreshes the user properties and user id
 * from the current login's provisioning data, the authorized product list and the session id. The
 * static context and analytics fields are shared by all methods: init overwrites context on every
 * call but creates the FirebaseAnalytics instance only once, from the application context.
 * logEvent and setUserId both call init themselves when either field is null, so callers need not
 * call it first. Each property is read in its own try block, so one failing read leaves the others
 * and the event itself unaffected.
 */
package tl.android.mod.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import tl.android.mod.App;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.util.AccountManager;

public abstract class AnalyticsHelper {

	public static Context context;
	public static FirebaseAnalytics analytics;

	/**
	 * Synchronized so concurrent first calls create only one instance; a later call with a
	 * different context replaces context but keeps the existing analytics object.
	 */
	public static synchronized void init(final Context context) {
		AnalyticsHelper.context = context;

		if (AnalyticsHelper.analytics == null) {
			AnalyticsHelper.analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
		}
	}

	public static void logEvent(Context context, final String eventName, final String category, final String action, final String label) {
		if (AnalyticsHelper.context == null || AnalyticsHelper.analytics == null) {
			AnalyticsHelper.init(context);
		}
		if (AnalyticsHelper.context != null && AnalyticsHelper.analytics != null) {
			Bundle bundle = new Bundle();
			// Null or empty values are left out of the bundle rather than stored as empty strings.
			if (!TextUtils.isEmpty(category)) {
				bundle.putString("EventCategory", category);
			}
			if (!TextUtils.isEmpty(action)) {
				bundle.putString("EventAction", action);
			}
			if (!TextUtils.isEmpty(label)) {
				bundle.putString("EventLabel", label);
			}

			{// user id
				// Sets the user_id property to "MD" plus the subscriber id, e.g. "123" becomes
				// "MD123"; any exception while reading the login chain, including a null along it,
				// resets the property to an empty string.
				try {
					String subscriberId = AccountManager.getLogin(context).nscreenProvisioningData.subscriberId;
					if (!TextUtils.isEmpty(subscriberId)) {
						AnalyticsHelper.analytics.setUserProperty("user_id", "MD" + subscriberId);
					}
				} catch (Exception e) {
					AnalyticsHelper.analytics.setUserProperty("user_id", "");
					e.printStackTrace();
				}

				// Same id applied as the Firebase user id, read through the static context; on
				// failure null is passed, which setUserId ignores, so the earlier user id stays in
				// place.
				try {
					String subscriberId = AccountManager.getLogin(AnalyticsHelper.context).nscreenProvisioningData.subscriberId;
					if (!TextUtils.isEmpty(subscriberId)) {
						setUserId(AnalyticsHelper.context, "MD" + subscriberId);
					}
				} catch (Exception e) {
					setUserId(AnalyticsHelper.context, null);
					e.printStackTrace();
				}
			}

			{// auth for
				String products = "";
				int count = 0;
				HashMap cache = App.cache;
				StringBuilder auth4List = new StringBuilder();

				// Joins product ids with "|", adding the separator before every id but the first:
				// products A, B, C give "A|B|C". An empty list gives "" and the Authfor property
				// is then left as it was.
				for (int i = 0; i < MainActivity.authorizedProducts.size(); i++) {
					if (count > 0) {
						auth4List.append("|");
					}

					ProductAuthorization pa = (ProductAuthorization) MainActivity.authorizedProducts.get(i);
					String ppid = pa.getProductId();
					auth4List.append(ppid);

					count++;
				}

				products = auth4List.toString();

				if (!TextUtils.isEmpty(products)) {
					AnalyticsHelper.analytics.setUserProperty("Authfor", products);
				}
			}

			// An empty session id leaves the previously set sessionId property unchanged.
			final String sessionId = AccountManager.getSessionId(context);
			if (!TextUtils.isEmpty(sessionId)) {
				AnalyticsHelper.analytics.setUserProperty("sessionId", sessionId);
			}
			try {
				final String subscriberId = AccountManager.getLogin(context).nscreenProvisioningData.subscriberId;
				if (!TextUtils.isEmpty(subscriberId)) {
					AnalyticsHelper.analytics.setUserProperty("subscriberID", subscriberId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				final String area = AccountManager.getLogin(context).nscreenProvisioningData.area;
				if (!TextUtils.isEmpty(area)) {
					AnalyticsHelper.analytics.setUserProperty("Area", area);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				final String equipmentId = AccountManager.getLogin(context).nscreenProvisioningData.equipmentId;
				if (!TextUtils.isEmpty(equipmentId)) {
					// Keeps at most the first 34 characters, so a 40-character id is cut to
					// indexes 0 through 33; an empty id clears the property by setting null.
					AnalyticsHelper.analytics.setUserProperty("equipmentID", equipmentId.substring(0, Math.min(34, equipmentId.length())));
				} else {
					AnalyticsHelper.analytics.setUserProperty("equipmentID", null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				final String stbEquipmentId = AccountManager.getLogin(context).nscreenProvisioningData.stbEquipmentId;
				if (!TextUtils.isEmpty(stbEquipmentId)) {
					AnalyticsHelper.analytics.setUserProperty("STBEquipmentID", stbEquipmentId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				final String stbPlatformId = AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId;
				if (!TextUtils.isEmpty(stbPlatformId)) {
					AnalyticsHelper.analytics.setUserProperty("STBPlatformID", stbPlatformId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Logged last so the event is sent after all user properties above are updated.
			AnalyticsHelper.analytics.logEvent(eventName, bundle);
		}
	}

	/**
	 * Null or empty ids are ignored, and any exception is only printed.
	 */
	public static void setUserId(Context context, String userId) {
		try {
			if (AnalyticsHelper.context == null || AnalyticsHelper.analytics == null) {
				AnalyticsHelper.init(context);
			}
			if (AnalyticsHelper.context != null && AnalyticsHelper.analytics != null && userId != null && !userId.equals("")) {
				AnalyticsHelper.analytics.setUserId(userId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
