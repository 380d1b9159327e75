/*
 * Wraps a streaming AudioTrack for PCM output: InitAudio creates the track and a byte buffer at
 * least as large as the platform minimum, GetAudioBuffer exposes that buffer, and WriteBuffer
 * pushes its full length to the track. Constructing an instance calls a native initializer, so the
 * native libraries must already be loaded.
 */
package cht.tl852.tlplayerlib;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class TLAudio 
{    
  private native void TLPlayerInitHWAudio();

	public TLAudio() 
	{
		initialized = false;
		TLPlayerInitHWAudio();
	}
  
	public void DeInitAudio()
	{
		if (initialized)
		{
			if (audioTrack!=null)
			{
				audioTrack.stop();
				audioTrack.release();
				audioTrack=null;
			}
			audioBuffer=null;
			initialized=false;
		}
	}

	public byte[] GetAudioBuffer()
	{
		return audioBuffer;
	}
	

	/**
	 * Requires InitAudio first; with no track this throws NullPointerException.
	 */
	public int GetPlayState() 
	{ 
		return audioTrack.getPlayState();
	}

	/**
	 * Repeated calls return the existing buffer length until DeInitAudio. The buffer and the track
	 * use the larger of bufSize and the platform minimum, so a minimum of 8192 with a bufSize of
	 * 4096 gives 8192.
	 */
	public int InitAudio(int samplerate, int channels, int bitsPerSample, int bufSize)
	{
		if (initialized)
		{
			return audioBuffer!=null ? audioBuffer.length : 0;
		}
		else 
		{
			if (audioTrack==null)
			{
				int ChannelFormat = (channels == 1) ? AudioFormat.CHANNEL_OUT_MONO
						: AudioFormat.CHANNEL_OUT_STEREO;
				// a value of 1 selects 16-bit PCM, anything else 8-bit PCM
				int AudioFormatt = (bitsPerSample == 1) ? AudioFormat.ENCODING_PCM_16BIT: AudioFormat.ENCODING_PCM_8BIT;
				int bs = AudioTrack.getMinBufferSize(samplerate, ChannelFormat, AudioFormatt);
				if (bs > bufSize) 
				{
					bufSize = bs;
				}
				audioBuffer = new byte[bufSize];
				audioTrack=new AudioTrack(AudioManager.STREAM_MUSIC, samplerate, ChannelFormat, AudioFormatt, bufSize, AudioTrack.MODE_STREAM);
				audioTrack.play();
			}
			initialized=true;
			return audioBuffer.length;
		}
	  
	}

	public int InitAudioThread() 
	{
		Thread thread = Thread.currentThread();
		thread.setPriority(Thread.MAX_PRIORITY);
		return 1;
	}

	public int PauseAudioPlayback() 
	{
		int res=0;
		if (audioTrack!=null)
			audioTrack.pause();
		else
			res=-1;
		return res;
	}

	public int ResumeAudioPlayback() 
	{
		int res=0;
		if (audioTrack!=null)
			audioTrack.play();
		else 
			res=-1;
		return res;
	}

	public int SetSampleRate(int sample_r) 
	{
		int res=0;
		if (audioTrack!=null) 
			audioTrack.setPlaybackRate(sample_r);
		else 
			res=-1;
		return res;
	}

	/**
	 * Writes the whole array each time, whatever it holds, and reports 0 even when nothing is
	 * written.
	 */
	public int WriteBuffer() 
	{
		if (audioTrack!=null && audioBuffer!=null) 
			audioTrack.write(audioBuffer, 0, audioBuffer.length);
		return 0;
	}
	
	/**
	 * Instance Variable Area
	 */
  private boolean initialized = false;
  private AudioTrack audioTrack=null;
  private byte[] audioBuffer=null;
}
