/*
 * Bridges a native video player core to an SDL-style GL surface renderer. The surface callbacks
 * create the audio object and the native render state. The first onDrawFrame call then runs a
 * whole playback session on the render thread: hardware video init, player init, the blocking
 * native main loop and teardown. Native states reach the listener through RCVPlayerCoreEvent. Quit
 * requests from other threads set a volatile flag that onDrawFrame checks between setup steps, and
 * TLRender_Quit starts a QuitThread that callers can join through TLRender_Wait_Quit_Done.
 */
package cht.tl852.tlplayerlib;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TLRender extends GLSurfaceView_SDL.Renderer {
	private TLAudio audio = null;
	private TLRenderEvent eventListener = null;
	/**
	 * Written by TLRender_Quit from other threads and read by onDrawFrame between setup steps,
	 * hence volatile. It is cleared when a surface is created and whenever onDrawFrame consumes
	 * it.
	 */
	private volatile boolean quitRequested = false;
	/**
	 * Stops onDrawFrame from starting a second session while one is running. Every exit path after
	 * setup begins resets it to false, so a later frame can start a new session.
	 */
	private boolean frameStarted = false;
	private boolean enabled = true;
	/**
	 * At most one QuitThread is kept. TLRender_Quit joins the old one before replacing it.
	 */
	private QuitThread quitThread = null;
	/**
	 * Supplies the cache directory, data directory, assets and content resolver used by
	 * onDrawFrame and TLGetDeviceUUID.
	 */
	private Activity activity ;

	public interface TLRenderEvent {
		/**
		 * Called with an event reported by the player core.
		 *
		 * @param event the player state
		 * @param param1 first parameter from native call
		 * @param param2 second parameter from native call
		 */
		public void onEvent(int event, int param1, int param2);
	}
	
	public TLRender(Activity _activity){
		activity = _activity ;
        if ( null != quitThread ) {
            try {
            	quitThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	quitThread = null ;
        }
        frameStarted = false ;
	}
	
	//---------------------------------------------------------
	public native int TLPlayerIsPlaying() ;
	public native void TLPlayerRewind() ;
	public native void TLPlayerForward() ;
	public native void TLPlayerPlay() ;
	public native void TLPlayerSeek(int playTime) ;
	public native void TLPlayerPlayerPause() ;
	public native void TLPlayerPlayerOnPause() ;
	public native void TLPlayerExit() ;
	public native void TLPlayerContentType(int _contentType) ;
	public native int TLPlayerChooseRate(int bitrate);
	public native int TLPlayerIsVOD();
	public native void TLPlayerSetAspectRatio(int bitrate);
	public native long TLPlayerTotalDuration();
	public native long TLPlayerGetMaxResoSupport();	
	public native int TLPlayerGetState();
	public native int TLPlayerQuit();
	public native void TLPlayerSeekPos(long startPlayPos) ;
	public native int TLPlayerGetMaxStreamIndex();
	public native int TLPlayerGetRateInfo(int value);
	public native int TLPlayerGetCurBitRate();
	public native long TLPlayerGetCurPos();
	public native int TLPlayerGetCurBitRateIndex();
	public native long TLPlayerGetCoreVersion();
	private native String TLPlayerGetCompanySerialID(String lib_path);
	
	/**
	 * A negative return means the player could not be set up, and onDrawFrame then ends the
	 * session with event 7.
	 */
	private native int  TLPlayerInit(String mediaUrl, int bitrateIndex, int maxStreamIndex, int startPlayPos, int doInitDRM, String deviceUuid, String ucasServer, String companyName, String cacheDir, String libPath);
	/**
	 * Blocks the render thread for the whole of playback. A negative return is reported as event
	 * -1 and 4660 as event 6.
	 */
	private native int  TLPlayerMainLoop();
	private native void InitTLPlayerRender();
	private native void DeInitTLPlayerRender();
	private native void TLPlayerInitHWVideo();
	private native void TLPlayerResize(int w, int h);

	//---------------------------------------------------------
	//---------------------------------------------------------
    public void RCVPlayerCoreEvent(int state, int param1, int param2) {

        // States -1 through 7 and 10 are forwarded unchanged with both parameters. Any other
        // state, such as 8 or 9, is dropped. eventListener must be set before any of these states
        // arrive.
        switch (state) {
        case -1:
        	eventListener.onEvent(-1, param1, param2);
            break;

        case 0:
        	eventListener.onEvent(0, param1, param2);
            break;
        case 1:
        	eventListener.onEvent(1, param1, param2);
            break;
        case 2:
        	eventListener.onEvent(2, param1, param2);
            break;
        case 3:
        	eventListener.onEvent(3, param1, param2);
            break;
        case 4:
        	eventListener.onEvent(4, param1, param2);
            break;
        case 5:
        	eventListener.onEvent(5, param1, param2);
            break;
        case 6:
        	eventListener.onEvent(6, param1, param2);
            break;
        case 7:
        	eventListener.onEvent(7, param1, param2);
            break;

        case 10:
        	eventListener.onEvent(10, param1,param2);
            break;
        default:
            break;
        }
    }	
	//---------------------------------------------------------
	//---------------------------------------------------------
	public int APPTLRender_Exit() {
		// Returns 1 without doing any teardown.
		return 1 ;
	}
	//---------------------------------------------------------
	public void TLRender_Exit() {
	    Log.d("Oskar", "Calling TLRender_Exit");
	    
	    // Releases the native render state that onSurfaceCreated set up. At the end of a session
	    // onDrawFrame calls this after TLPlayerExit.
	    DeInitTLPlayerRender();
   
	}

	public int TLRender_OnPause() {
		TLPlayerPlayerOnPause();
   
	    return 0 ;
	}
	public int TLRender_Quit() {
	    Log.d("Oskar", "Calling TLRender_ForceExit");
	    
	    // Set first, so an onDrawFrame still in setup abandons the session at its next check
	    // instead of entering the main loop.
	    quitRequested = true ;
	    if ( null != audio )
	    	audio.PauseAudioPlayback();
	    // Audio and the native player are paused before the rest of the quit moves to a separate
	    // thread.
	    TLPlayerPlayerOnPause();
	    // Joins any earlier QuitThread before starting a fresh one, so the calling thread blocks
	    // here while a previous quit is still running.
	    if ( null != quitThread ) {
	        try {
				quitThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        quitThread = null ;
	    }
	    quitThread = new QuitThread(this) ;
	    quitThread.start();
   
	    return 0 ;
	}
	//---------------------------------------------------------
	public void TLRender_Wait_Quit_Done() {
        // Blocks until the QuitThread started by TLRender_Quit finishes. Does nothing if no quit
        // thread exists.
        if ( null != quitThread ) {
            try {
            	quitThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	quitThread = null ;
        }
	}
	
	//---------------------------------------------------------
	public int Swap_Buffers() {
		// Maps the parent's boolean swap result to 1 for success or 0 otherwise.
		if ( super.SwapBuffers() )
			return 1 ;
		else
			return 0 ;
	}
	
    public void setOnEventListener(TLRenderEvent event){
    	eventListener = event;
    }
	//---------------------------------------------------------
	public String TLGetDeviceUUID() {
        // Returns the id cached in GlobalDef when there is one. Otherwise it builds the id once
        // from the Android ID followed by the native serial string, caches it and returns it. With
        // a null activity and nothing cached, the result is an empty string.
        String ucasServer = "";
        if ( null != GlobalDef.GetTLDeviceUUID() )
            ucasServer = GlobalDef.GetTLDeviceUUID() ;
        else {
            if ( null != activity ) {
                String libPath;
                String licenseFilePath ;
                synchronized (this) {
                    licenseFilePath = activity.getCacheDir().toString();
                    libPath = activity.getApplicationInfo().dataDir+"/lib";
                }
                // The license file is copied into the app data directory before the native serial
                // lookup runs.
                GlobalDef.CopyAssetsFile(activity, "license.dat", activity.getApplicationInfo().dataDir);
                String deviceUuid = TLPlayerGetCompanySerialID(libPath) ;
                // The Android ID comes first, so an ID of abc and a serial of 42 give abc42.
                deviceUuid = Settings.Secure.getString(activity.getContentResolver(),
                            Settings.Secure.ANDROID_ID) + deviceUuid ;
                ucasServer = deviceUuid ;
                GlobalDef.SetTLDeviceUUID(ucasServer);
            }
        }
        return ucasServer;
	}
	//---------------------------------------------------------
	
	@Override
    public void onSurfaceDestroyed() {
            Log.d("Oskar", "onsurfaceDestroyed");
    }

    @Override
    public void onDrawFrame(GL10 gl) {

                Log.d("Oskar", "onDrawFrame");

                // The whole session runs inside this one call because TLPlayerMainLoop blocks the
                // render thread. Every return after this point reports event 7 to the listener.
                if (!frameStarted) {
                    frameStarted = true;

                	if ( null != activity ) {
                		String licenseFilePath = "";
                		String libPath = "";
                		synchronized (this) {
                			licenseFilePath = activity.getCacheDir().toString();
                			libPath = activity.getApplicationInfo().dataDir+"/lib";
						}
                		GlobalDef.CopyAssetsFile(activity, "license.dat", activity.getApplicationInfo().dataDir);
                	    
			            TLPlayerInitHWVideo();
			            // Checked after hardware init and again after player init, so a quit that
			            // arrives during either step stops the session before the main loop.
			            if (quitRequested) {
			            	quitRequested = false ;
	            		   RCVPlayerCoreEvent(7, 0,0);
			            	frameStarted = false ;
			            	return ;
			            }
			
			            // 播放影片的内容类型
			            TLPlayerContentType(GlobalDef.GetContentType());
			
			            // 设定码率索引
			            int bitrateIndex = GlobalDef.GetBitrateIndex();
                		int maxStreamIndex = GlobalDef.GetMaxStreamIndex() ;
			            
			            // 开始时间
			            int startPlayPos = GlobalDef.GetStartPlayPos();
			            
			            // All settings come from GlobalDef, which must be filled in before the
			            // first frame is drawn. The cache directory is passed in the license-path
			            // slot and the app's lib directory as libPath.
			            int ret = TLPlayerInit(GlobalDef.GetMediaURL(),
	                            bitrateIndex, maxStreamIndex, startPlayPos, 
	                            GlobalDef.IsNeedDoInitDRM(), GlobalDef.GetDeviceUUID(), 
	                            GlobalDef.GetVCASServer(), GlobalDef.GetCompanyName(),
	                            licenseFilePath, libPath
	                            );
			            if (0 > ret) {
			                Log.e("Oskar","Fail to Init Player:" + ret);
			                quitRequested = false ;
			                RCVPlayerCoreEvent(7, 0,0);	
			                frameStarted = false ;
			                return;
			            }
			            if (quitRequested) {
							quitRequested = false ;
			            	RCVPlayerCoreEvent(7, 0,0);
							frameStarted = false ;
							return ;
			            }
				        ret = TLPlayerMainLoop();
	
				        if (0 > ret) {
				                Log.e("Oskar","Fail to Start Player Main Loop");
				                RCVPlayerCoreEvent(-1, 0,0);
				        } else if ( 4660 == ret ) {
				        	RCVPlayerCoreEvent(6, 0,0);
				        }
				        
				        // Teardown order is native player exit, then native render deinit, then
				        // event 7. The listener hears of the end only after native resources are
				        // released.
				        TLPlayerExit();
				        TLRender_Exit(); 
			            RCVPlayerCoreEvent(7, 0,0);	
			            Log.d("Oskar", "onDrawFrame finish");
			            System.gc() ;
    			    	frameStarted = false ;
                	}
                }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
            Log.d("Oskar", "onSurfaceChanged:width:"+width+", height:"+height);
            // Passes each new surface size to the native core.
            TLPlayerResize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            Log.d("Oskar", "onSurfaceCreated");
            // A new surface clears any stale quit request and gets a fresh TLAudio, which
            // TLRender_Quit later pauses.
            quitRequested = false ;
            audio = new TLAudio();
            InitTLPlayerRender();
    }
}
