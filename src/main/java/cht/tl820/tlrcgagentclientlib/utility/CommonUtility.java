/*
 * Holds status flags, a timeout, a buffer size and a result string that several threads share, and
 * passes outcomes to an RcgDialog by posting Runnables to a Handler. The four notify methods share
 * one guard: under lock, the first one to run posts its task and sets finished, so the dialog gets
 * at most one of onResult, onError or onTimeout. Posted tasks run on the Handler's thread and skip
 * the call when no callback was given. log writes to Logcat and then briefly takes lock and this
 * in turn.
 */
package cht.tl820.tlrcgagentclientlib.utility;

import android.os.Handler;
import android.util.Log;

import cht.tl820.tlrcgagentclientlib.RcgAgentClientCallback;

import tl.android.mod.ui.RcgDialog;

/* This class provides some common things for internal use. */
public class CommonUtility
{
	/**
	 * Written under lock by setResultText; no method in this class reads it.
	 */
	public String resultText = null;
	public final Handler handler;

	public boolean recording = false;
	public boolean running = false;
	public boolean stopped = false;
	public boolean waitResponseThreadRunning = false;
	public boolean paused = false;
	public boolean connected = false;
	public boolean ready = false;
	public boolean encodeEnabled = false;
	public boolean finished = false;
	public int retryCount = 0;

	/**
	 * Evaluates to 1280; getBufferSize reads it under this object's monitor, not under lock.
	 */
	public int bufferSize = 40 * 2 * 16;

	public long timeoutMs = 10000; // default timeout 10 sec

	/**
	 * Declared as the interface type, but the constructor sets this final field only from an
	 * RcgDialog, which keeps the casts in every run() below valid.
	 */
	public final RcgAgentClientCallback callback;
	/**
	 * Guards resultText and finished. It is a separate monitor from this, which getBufferSize
	 * holds.
	 */
	public final Object lock = new Object();

	public CommonUtility(Handler theHandler, RcgDialog theCallback)
	{
		handler = theHandler;
		callback = theCallback;
	}

	/**
	 * Type 0 logs at debug level and any other value at error level, both under the same tag.
	 */
	public final void log(int type, String msg)
	{
		if ( type == 0 )
			Log.d("TlRacLib_DEBUG", msg);
		else
			Log.e("TlRacLib_DEBUG", msg);
		// only waits until both locks are free
		synchronized (lock) {
			synchronized (this) {
			}
		}
	}

	/* public functions */
	public final synchronized int getBufferSize()
	{		
		return bufferSize;
	}
	
	/* public internal functions */
	public final void setResultText(String newResultText)
	{
		synchronized (lock)
		{
			resultText = newResultText;
		}
	}
	
	/**
	 * The flag is written without a lock; the log call that follows can block until lock and this
	 * are both free.
	 */
	public final void setRecording(boolean newRecording)
	{
		recording = newRecording;
		log(0, "setRecording:" + newRecording);
	}
	
	public final void setWaitResponseThreadRunning(boolean waitResponseThreadRunning_)
	{
		waitResponseThreadRunning = waitResponseThreadRunning_;
		log(0, "setWaitResponseThreadRunning:" + waitResponseThreadRunning_);
	}

	/* notify callback */
	public final void notifyFail(String error)
	{
		// Ends at the dialog's onTimeout, not onError. Checking and setting finished under lock
		// means that if notifyFinish runs first, a later notifyFail posts nothing. No method in
		// this class clears finished.
		synchronized (lock)
		{
			if ( !finished )
			{
				handler.post(new TaskOnRcgACFail(error));
				finished = true;
			}
		}
	}

	public final void notifyFinish(String result)
	{
		synchronized (lock)
		{
			if ( !finished )
			{
				handler.post(new TaskOnRcgACFinish(result));
				finished = true;
			}
		}
	}

	/**
	 * Network failures and record failures both reach the dialog through onError with the same
	 * message.
	 */
	public final void notifyNetworkFail(String error)
	{
		synchronized (lock)
		{
			if ( !finished )
			{
				handler.post(new TaskOnRcgACNetworkFail(error));
				finished = true;
			}
		}
	}

	public final void notifyRecordFail(String error)
	{
		synchronized (lock)
		{
			if ( !finished )
			{
				handler.post(new TaskOnRcgACRecordFail(error));
				finished = true;
			}
		}
	}

	/* callbacks posted through the handler */
	public class TaskOnRcgACRecordStart implements Runnable
	{
		public TaskOnRcgACRecordStart()
		{
		}
		
		@Override
		public final void run()
		{
			// nothing is forwarded for this event
		}
	}
	
	public class TaskOnRcgACRecordStop implements Runnable
	{
		public TaskOnRcgACRecordStop()
		{
		}
		
		@Override
		public final void run()
		{
			// nothing is forwarded for this event
		}
	}	

	public class TaskOnRcgACRecordFail implements Runnable
	{
		public final String message;
		public TaskOnRcgACRecordFail(String msg)
		{
			this.message = msg;
		}
		@Override
		public final void run()
		{
			// runs on the handler's thread
			if ( callback != null )
				((RcgDialog) callback).onError(message);
		}
	}
	
	public class TaskOnRcgACNetworkFail implements Runnable
	{
		public final String message;

		public TaskOnRcgACNetworkFail(String msg)
		{
			this.message = msg;
		}
		@Override
		public final void run()
		{
			// runs on the handler's thread
			if ( callback != null )
				((RcgDialog) callback).onError(message);
		}
	}
	
	public class TaskOnRcgACFinish implements Runnable
	{
		public final String message;
		public TaskOnRcgACFinish(String msg)
		{
			this.message = msg;
		}
		@Override
		public final void run()
		{
			// runs on the handler's thread
			if ( callback != null )
				((RcgDialog) callback).onResult(message);
		}
		
	}
	
	public class TaskOnRcgACFail implements Runnable
	{
		public final String message;
		public TaskOnRcgACFail(String msg)
		{
			this.message = msg;
		}
		@Override
		public final void run()
		{
			// runs on the handler's thread
			if ( callback != null )
				((RcgDialog) callback).onTimeout(message);
		}
		
	}

	public class TaskOnRcgACSpeechIn implements Runnable
	{
		public TaskOnRcgACSpeechIn()
		{

		}
		@Override
		public final void run()
		{
			// nothing is forwarded for this event
		}

	}

	public class TaskOnRcgACSpeechGot implements Runnable
	{
		public TaskOnRcgACSpeechGot()
		{

		}
		@Override
		public final void run()
		{
			// nothing is forwarded for this event
		}

	}

	/**
	 * The int argument is discarded, and the instance holds no state.
	 */
	public class TaskOnRcgACVolumnChange implements Runnable
	{
		public TaskOnRcgACVolumnChange(int mVolumn)
		{

		}
		@Override
		public final void run()
		{
			// nothing is forwarded for this event
		}

	}

}
