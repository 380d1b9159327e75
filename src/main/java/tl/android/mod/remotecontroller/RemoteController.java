/*
 * Turns key names into set-top-box remote commands and sends them as HTTP GET requests.
 * loadAccount copies login data into static fields and chooses baseUrl. sendKey maps a key name
 * through parallel tables picked by platform. sendCommand wraps the code in that platform's
 * command format and builds the query, and sendRequest appends it to baseUrl on a new thread. The
 * connection fields and payload are static, so every instance shares them, and each constructor
 * call resets mode to 1.
 */
package tl.android.mod.remotecontroller;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tl.android.mod.model.Login;
import tl.android.mod.util.AccountManager;

public class RemoteController {

	public final Context context;
	public static String baseUrl = "";
	public static String stbModel = "";
	public static String token = "";
	public static String stbMd = "";
	public static String accountPrefix = "";
	public static String platform = "";
	/**
	 * With mode 1, commands become a URL-encoded query carrying the token; any other value builds
	 * a '#'-joined string with the account prefix.
	 */
	public static int mode;
	public int ready = 0;
	public static String payload;

	public String keyCommand;

	/**
	 * Parallel tables: the name at index j sends entry j of whichever code table the platform
	 * selects. All four hold 40 entries, and the final empty entry is the fallback for unknown
	 * names; for example, "OK" at index 5 gives Accept, Accept or Enter.
	 */
	public final String[] keyNames = { "VOLUME_UP", "UP", "POWER", "MUTE", "LEFT", "OK", "RIGHT", "HOME_PAGE",
			"VOLUME_DOWN", "DOWN", "PREVIOUS_PAGE", "NUM1", "NUM2", "NUM3", "NUM4", "NUM5", "NUM6", "NUM7", "NUM8",
			"NUM9", "ORG_CHANNEL", "NUM0", "LANG", "BTV", "EPG", "INFO", "PAGE_UP", "REW", "PLAY", "FFW", "PAGE_DOWN",
			"DELETE", "PAUSE", "STOP", "BOOKMARK", "RED", "GREEN", "YELLOW", "BLUE", "" };

	public final String[] irKeyCodes = { "VolumeUp", "Up", "Power", "VolumeMute", "Left", "Accept", "Right", "MENU",
			"VolumeDown", "Down", "Exit", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-/--", "0",
			"#", "soft6", "soft5", "Info", "PageUp", "MediaRewind", "Play", "MediaFastForward", "PageDown",
			"MediaPreviousTrack", "Pause", "MediaStop", "MediaNextTrack", "soft1", "soft2", "soft3", "soft4", "" };

	public final String[] rmcKeyCodes = { "VolumeUp", "Up", "Power", "VolumeMute", "Left", "Accept", "Right", "Home",
			"VolumeDown", "Down", "PreviousPage", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#",
			"TVChannel", "EPG", "Info", "PageUp", "Rewind", "Play", "FastForward", "PageDown", "Delete", "Pause",
			"Stop", "Bookmark", "Red", "Green", "Yellow", "Blue", "" };

	public final String[] altKeyCodes = { "VolumeUp", "Up", "Power", "VolumeMute", "Left", "Enter", "Right", "Home",
			"VolumeDown", "Down", "PreviousPage", "1", "2", "3", "4", "5", "6", "7", "8", "9", "ChannelBack", "0",
			"ChannelLanguage", "Orange", "Purple", "Info", "PageUp", "Rewind", "Play", "FastForward", "PageDown",
			"PreviousTrack", "Pause", "Stop", "NextTrack", "Red", "Green", "Yellow", "Blue", "" };

	public RemoteController(Context context) {
		this.context = context;
		mode = 1;
	}

	public final void loadAccount() {
		// Without a login nothing is loaded and ready stays 0, so sendKey ignores every key.
		// The set-top box is the one provisioned with the login; its session id is the token.
		Login login = AccountManager.getLogin(context);
		if (login != null && login.nscreenProvisioningData != null) {
			platform = login.nscreenProvisioningData.stbPlatformId;
			stbModel = login.nscreenProvisioningData.stbModel;
			token = login.getSessionId();
			stbMd = login.nscreenProvisioningData.stbEquipmentId;
			accountPrefix = login.getAuthLoginId();

			try {
				// baseUrl is chosen only when mode is 1, by the set-top-box model.
				if (mode == 1) {
					if (stbModel.equals("n") || stbModel.equals("nbmt")) {
						baseUrl = "https://RC-N-1.remote.example:8501?";
					} else {
						baseUrl = "https://RC-S-1.remote.example:8501?";
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			ready = 1;
		}
	}

	/**
	 * Linear search by name; an unmatched name leaves i at the last index, so an empty key code is
	 * sent. For example, "PLAY" is index 28, and platform "11" sends "Play".
	 */
	public final void sendKey(String keyCode) {
		if (ready == 0)
			return;

		int i = keyNames.length - 1;

		for (int j = 0; j < keyNames.length; j++) {
			if (keyNames[j].equals(keyCode)) {
				i = j;
				break;
			}
		}

		if (platform.equals("3") || platform.equals("15")) {
			keyCommand = irKeyCodes[i];
		} else if (platform.equals("11")) {
			keyCommand = rmcKeyCodes[i];
		} else {
			keyCommand = altKeyCodes[i];
		}

		sendCommand("keydown", keyCommand);
	}

	/**
	 * Blocks until the reply arrives, so the callers here run it on a new thread. Any exception,
	 * including a reply that is not JSON, is printed and swallowed, and the caller learns nothing.
	 */
	public static void sendRequest(String payload) {
		try {
			OkHttpClient okh = new OkHttpClient();

			String x = baseUrl + payload;

			Request.Builder builder = new Request.Builder();
			builder.url(x);
			Response resp = okh.newCall(builder.build()).execute();

			String content = resp.body().string();

			try {
				JSONObject c = new JSONObject(content);
				int ret = c.getInt("errno");
				String errm = c.getString("error");
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A non-numeric string throws NumberFormatException to the caller. Otherwise the number is
	 * zero-padded to three digits, so "7" becomes "007" and "1234" stays unchanged. It is sent as
	 * chRmcCmd rather than rmcCmd.
	 */
	public final void changeChannel(String chno) {
		long c = Long.parseLong(chno);

		chno = String.format("%03d", c);

		try {
			payload = "token=" + URLEncoder.encode(token, "UTF-8") + "&stbMd=" + URLEncoder.encode(stbMd, "UTF-8")
					+ "&platform=" + URLEncoder.encode(platform, "UTF-8") + "&chRmcCmd="
					+ URLEncoder.encode(chno, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The thread sends the payload built above, copied before the thread is created.
		final String body = payload;
		Thread r = new Thread() {
			@Override
			public void run() {
				sendRequest(body);
			}
		};

		r.start();

	}

	/**
	 * Platform selects the format with the same grouping sendKey uses to pick its code table.
	 */
	public final void sendCommand(String key, String value) {
		try {
			int sendMode = 0;

			if (platform.equals("3") || platform.equals("15")) {
				sendMode = 1;
			} else if (platform.equals("11")) {
				sendMode = 2;
			} else {
				sendMode = 3;
			}

			if (sendMode == 1) {
				// The length prefix counts the command text; for key Accept,
				// "action=keydown&key=Accept&id=RMT" is 32 characters, giving
				// "1.0@32@action=keydown&key=Accept&id=RMT".
				String ircmd1 = "action=" + key + "&key=" + value + "&id=RMT";
				if (mode == 1) {
					String ircmd2 = "1.0@" + ircmd1.length() + "@" + ircmd1;
					try {
						// Each field is encoded separately, so characters such as '&' in the token
						// cannot split the query.
						payload = "token=" + URLEncoder.encode(token, "UTF-8") + "&stbMd="
								+ URLEncoder.encode(stbMd, "UTF-8") + "&platform="
								+ URLEncoder.encode(platform, "UTF-8") + "&rmcCmd=" + URLEncoder.encode(ircmd2, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					payload = accountPrefix + "#" + stbMd + "#" + stbModel + "#" + platform + "#1.0@" + ircmd1.length()
							+ "@" + ircmd1;
				}
			} else if (sendMode == 2) {
				// This format uses its own action names, and "keydown" becomes "sendKey". In mode
				// 1 there is no length prefix, for example "1.0$sendKey$Play".
				if (key.equals("keydown")) {
					key = "sendKey";
				} else if (key.equals("tuneToVod")) {
					key = "switchToVod";
				}

				String ircmd1 = key + "$" + value;
				if (mode == 1) {
					String ircmd2 = "1.0$" + ircmd1;
					try {
						payload = "token=" + URLEncoder.encode(token, "UTF-8") + "&stbMd="
								+ URLEncoder.encode(stbMd, "UTF-8") + "&platform="
								+ URLEncoder.encode(platform, "UTF-8") + "&rmcCmd="
								+ URLEncoder.encode(ircmd2, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					payload = accountPrefix + "#" + stbMd + "#" + stbModel + "#" + platform + "#1.0@" + ircmd1.length()
							+ "@" + ircmd1;
				}
			} else if (sendMode == 3) {
				// For example, "type=irkey,data=Enter" is 21 characters, and mode 1 wraps it as
				// "1.0|21|type=irkey,data=Enter".
				String ircmd1 = "type=irkey," + "data=" + value;

				if (mode == 1) {
					String ircmd2 = "1.0|" + ircmd1.length() + "|" + ircmd1;
					try {
						payload = "token=" + URLEncoder.encode(token, "UTF-8") + "&stbMd="
								+ URLEncoder.encode(stbMd, "UTF-8") + "&platform="
								+ URLEncoder.encode(platform, "UTF-8") + "&rmcCmd=" + URLEncoder.encode(ircmd2, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					payload = accountPrefix + "#" + stbMd + "#" + stbModel + "#" + platform + "#1.0|" + ircmd1.length()
							+ "|" + ircmd1;
				}
			}

			// Copying the shared static payload first ensures the thread sends this call's command
			// even if another call overwrites payload before the thread runs.
			final String body = payload;
			Thread r = new Thread() {
				@Override
				public void run() {
					sendRequest(body);
				}
			};
			r.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
