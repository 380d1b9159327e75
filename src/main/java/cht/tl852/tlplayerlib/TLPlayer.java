/*
 * Exposes a player API on top of TLRender. InitTLPlayer loads the native libraries, attaches a new
 * TLRender to the given GLSurfaceView_SDL or reuses the one already there, and gives it an
 * EventRelay built with this player. It then stores the URL, bitrate, DRM and start-position
 * settings in GlobalDef. Most other methods forward to the renderer and return a default (0, or -1
 * for state and VOD) when there is none, so they do nothing before InitTLPlayer or after
 * TLUnInstallPlayer.
 */
package cht.tl852.tlplayerlib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TLPlayer 
{
	private Activity activity = null;
	private TLRender render = null;
	
	public static String libraryName = "TL Player Library";
	public static String libraryVersion = "1.0";
	
	/**
	Constructor
	*/
	public TLPlayer(Context context)
	{
		// The context must be an Activity, or the cast throws ClassCastException.
		activity = (Activity) context;
	}
		
	public int InitTLPlayer( String url, int bitRateIdx, int doInitDRM, String deviceUUID, String vcasServer, String companyName, int startPlayPos, GLSurfaceView_SDL glSurfaceView_SDL)
	{
	  // Returns -2 when state is nonzero or there is no activity, -1 when an argument check fails
	  // and 0 on success. The renderer and listener are already set up before the -1 checks run.
	  if( state == 0 && activity != null)
	  {
			GlobalDef.LoadNativeLibrary();
			Log.d("PlayerDev", "HasRender:"+glSurfaceView_SDL.HasRender());
			// setRenderer may be called only once per view, hence this check. GetRender instead
			// blocks until the view's current GL thread ends, restarts one with the same renderer,
			// and that renderer is cast to TLRender.
			if( glSurfaceView_SDL.HasRender() == false )
			{
				render = new TLRender( this.activity );
				glSurfaceView_SDL.setRenderer( render );
			}
			else
			{
				render = (TLRender)glSurfaceView_SDL.GetRender();
			}
			render.setOnEventListener( new EventRelay( this ) );
			
		  if( url != null && activity != null && deviceUUID != null && vcasServer != null && companyName != null &&  bitRateIdx >= 0 )
		  {
				GlobalDef.SetMediaURL( url );
				GlobalDef.SetBitrateIndex( bitRateIdx );
				GlobalDef.SetDRMInfo(deviceUUID, vcasServer, companyName);
				GlobalDef.SetStartPlayPos( startPlayPos );
				GlobalDef.SetDoInitDRM( doInitDRM );
				String dbpath = activity.getCacheDir().toString();
				String lbpath = activity.getApplicationInfo().dataDir+"/lib";
		  }
		  else
		  {
			  return -1;
		  }
	     }
		else
		{
			return -2;
		}
		return 0;
	}
		
	public int TLPlayerChooseRate( int rate_index )
	{
		if ( render != null)
			render.TLPlayerChooseRate( rate_index );
		return 0;
	}
	
	public void TLPlayerExit()
	{
		if ( render != null)
			render.TLRender_Exit();
	}
	
	public long TLPlayerGetCoreVersion()
	{
		return (render!=null)? render.TLPlayerGetCoreVersion() : 0;
	}

	public long TLPlayerGetCurBitRate()
	{
		return (render!=null)? render.TLPlayerGetCurBitRate() : 0;
	}

	public int TLPlayerGetCurBitRateIndex()
	{
		return (render!=null)? render.TLPlayerGetCurBitRateIndex() : 0;
	}

	public long TLPlayerGetCurPos()
	{
		return (render!=null)? render.TLPlayerGetCurPos() : 0;
	}
	
	/**
	 * Returns the cached GlobalDef value when set; otherwise it builds a temporary TLRender just
	 * to query the native side, without storing the result.
	 */
	public String TLPlayerGetDeviceUUID()
	{
		if ( GlobalDef.GetTLDeviceUUID() != null )
			return GlobalDef.GetTLDeviceUUID();
			
		GlobalDef.LoadNativeLibrary();
		TLRender renderTemp = new TLRender( this.activity );
		String uuid = renderTemp.TLGetDeviceUUID();
		return uuid;	
	}

	public long TLPlayerGetMaxResoSupport()
	{
		return (render!=null)? render.TLPlayerGetMaxResoSupport() : 0;
	}
	
	public int TLPlayerGetMaxStreamIndex()
	{
		return (render!=null)? render.TLPlayerGetMaxStreamIndex() : 0;
	}

	/**
	 * The renderer's result is discarded and 0 is returned either way.
	 */
	public int TLPlayerGetRateInfo( int rateCount )
	{
		if ( render != null)
			render.TLPlayerGetRateInfo( rateCount );
		return 0;
	}
	
	/**
	* -1: player may not exists
	*/
	public int TLPlayerGetState()
	{
		return (render!=null)? render.TLPlayerGetState() : -1;
	}

	public long TLPlayerIsPlaying()
	{
		return (render!=null)? render.TLPlayerIsPlaying() : 0;
	}
	
	/**
	* -1: player may not exists
	*/
	public int TLPlayerIsVOD()
	{
		return (render!=null)? render.TLPlayerIsVOD() : -1;
	}

	public void TLPlayerPlay()
	{
		if ( render != null)
			render.TLPlayerPlay();
	}
	public void TLPlayerPlayerOnPause()
	{
		if ( render != null)
			render.TLPlayerPlayerOnPause();
	}
	
	public void TLPlayerPlayerPause()
	{
		if ( render != null)
			render.TLPlayerPlayerPause();
	}
	
	public void TLPlayerQuit()
	{
		if ( render != null)
			render.TLRender_Quit();
	}

	public void TLPlayerSeek( int seek_time )
	{
		if ( render != null)
			render.TLPlayerSeek( seek_time );
	}

	public void TLPlayerSeekPos( long seek_time )
	{
		if ( render != null)
			render.TLPlayerSeekPos( seek_time );
	}

	public void TLPlayerSetAspectRatio( int ratio_type )
	{
		if ( render != null)
			render.TLPlayerSetAspectRatio( ratio_type );
	}

	public void TLPlayerSetContentType ( int type )
	{
		GlobalDef.SetContentType( type );
	}

	public long TLPlayerTotalDuration()
	{
		return (render!=null)? render.TLPlayerTotalDuration() : 0;
	}

	public void TLPlayerWaitQuit()
	{
		if ( render != null)
			render.TLRender_Wait_Quit_Done();
	}

	/**
	 * Only drops the reference; it does not call TLRender_Quit or wait for it.
	 */
	public void TLUnInstallPlayer()
	{
		render = null;
	}
	
	public void setOnEventListener( TLPlayer$TLPlayerEvent listener )
	{
		eventListener = listener;
	}
	
	TLPlayer$TLPlayerEvent eventListener = null;

	private int state = 0;
}
