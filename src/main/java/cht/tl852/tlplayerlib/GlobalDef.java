/*
 * Holds process-wide static playback and DRM settings that TLPlayer.InitTLPlayer writes through
 * the setters and other code reads through the getters, alongside helpers to copy an asset to
 * disk, delete a file, format a duration and load the native libraries once. The setters store
 * values as given, without checks, and the values persist across player instances for the life of
 * the process. LoadNativeLibrary must run before any native method here or in TLAudio or
 * TLCheckSystem is called.
 */
package cht.tl852.tlplayerlib;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GlobalDef
{
	/**
	 * Copies the asset in 2 KiB chunks until read returns -1. An existing target file is truncated
	 * by the output stream, and any IOException is printed and swallowed, so callers get no
	 * failure signal.
	 */
	public static void CopyAssetsFile(Context context, String fileName, String dir)
	{
		try
		{
			//Open the asset as the input stream
			InputStream myInput = context.getAssets().open(fileName);

			File outFile = new File(dir + "/" + fileName);
			outFile.createNewFile();
			//Open the target file as the output stream
			FileOutputStream myOutput = new FileOutputStream(outFile);

			//transfer bytes from the input file to the output file
			byte[] buffer = new byte[2*1024];
			int length;
			while ((length = myInput.read(buffer)) != -1)
			{
				myOutput.write(buffer, 0, length);
			}

			//Close the output stream
			myOutput.flush();
			myOutput.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void DelFile(String fileName, String dir)
	{
		File file = new File(dir + "/" + fileName);
		file.delete();
	}

	/**
	 * Treats duration as seconds, so 3725 gives 01:02:05. A day count is prepended with no
	 * separator, so 90061 gives 101:01:01.
	 */
	public static String FormatTime(long duration)
	{
		String formatStr = "";
		long day = 0;
		long hour = 0;
		long minute = 0;
		long second = 0;
		minute = duration/60;
		hour = minute/60;
		day = hour/24;
		second = duration%60;
		minute = minute%60;
		hour = hour%24;
		String strSecond = second+"";
		String strMinute = minute+"";
		String strHour = hour+"";
		if (second<10)
			strSecond = "0"+second;
		if (minute<10)
			strMinute = "0"+minute;
		if (hour<10)
			strHour = "0"+hour;
		formatStr = (day>0?day+"":"")+strHour+":";
		formatStr += strMinute+":";
		formatStr += strSecond;
		return formatStr;
	}

	public static String GetAppName()
	{
		return appName;
	}

	public static int GetBitrateIndex()
	{
		return bitrateIndex;
	}

	public static String GetCompanyName()
	{
		return companyName;
	}

	public static int GetContentType()
	{
		return contentType;
	}

	public static String GetDeviceUUID()
	{
		return deviceUUID;
	}

	public static int GetMaxStreamIndex()
	{
		return maxStreamIndex;
	}

	public static String GetMediaURL()
	{
		// Maps an unset URL to an empty string so callers never receive null.
		return mediaURL == null ? "" : mediaURL;
	}

	public static long GetPlayerAPIVersion()
	{
		return playerApiVersion;
	}

	public static int GetResetCertification()
	{
		return resetCertification;
	}

	public static int GetStartPlayPos()
	{
		return startPlayPos;
	}

	public static String GetTLDeviceUUID()
	{
		return tlDeviceUUID;
	}

	public static String GetVCASServer()
	{
		return vcasServer;
	}

	public static int IsNeedDoInitDRM()
	{
		return doInitDRM;
	}

	/**
	 * The flag is set only after every load returns, so if one throws, a later call retries from
	 * the start. HaveNeon is native, so it is called only after the first three libraries are
	 * loaded.
	 */
	public static void LoadNativeLibrary()
	{
		if (nativeLibsLoaded == false)
		{
			System.loadLibrary("ViewRightWebClient");
			System.loadLibrary("check_system");
			System.loadLibrary("hw_layer");

			if (TLCheckSystem.HaveNeon() == 1)
			{
				Log.d("PlayerDev", "Neon is available on this device.");
				System.loadLibrary("avcodec_neon");
				System.loadLibrary("tlplayerlib_neon");
			}
			else
			{
				Log.d("PlayerDev", "Neon is not available on this device.");
				System.loadLibrary("");
				System.loadLibrary("tlplayerlib_v7_vfpv3");
			}
			nativeLibsLoaded = true;
		}
	}

	public static void SetBitrateIndex(int streamIndex)
	{
		bitrateIndex = streamIndex;
	}

	public static void SetContentType(int ct)
	{
		contentType = ct;
	}

	/**
	 * Updates only the Java fields; the native SetDeviceUUID and SetVCASServer are separate calls.
	 */
	public static void SetDRMInfo(String uuid, String host, String company)
	{
		deviceUUID = uuid;
		vcasServer = host;
		companyName = company;
	}

    public static native void SetDeviceUUID(String uuid);

	public static void SetDoInitDRM(int doInit)
	{
		doInitDRM = doInit;
	}

	public static void SetMaxStreamIndex(int num)
	{
		maxStreamIndex = num;
	}

	public static void SetMediaURL(String url)
	{
		mediaURL = url;
	}

	public static void SetResetCertification(int arrcs)
	{
		resetCertification = arrcs;
	}

	public static void SetStartPlayPos(int pos)
	{
		startPlayPos = pos;
	}

	public static void SetTLDeviceUUID(String uuid)
	{
		tlDeviceUUID = uuid;
	}

	public static native void SetVCASServer(String server);

	/**
	 * Public so callers can check it; LoadNativeLibrary sets it after a successful run.
	 */
	public static boolean nativeLibsLoaded = false;
	private static String appName = "Superior Player";
	private static String mediaURL = null;
	private static long playerApiVersion = 20141225;
	private static int maxStreamIndex = 10;
	private static int bitrateIndex = 255;
	private static String tlDeviceUUID = null;
	private static String deviceUUID = "";
	private static String vcasServer = "";
	private static String companyName = "Sample-Company";
	private static int startPlayPos = 0;
	private static int resetCertification = 1;
	private static int doInitDRM = 1;
	private static int contentType = 0;
	public static String infoHtml = "<font color='white'><P ALIGN=CENTER><b>" + appName
			+ " </b></p><P ALIGN=CENTER> <b>API Version:</b>" + playerApiVersion + "";
}
