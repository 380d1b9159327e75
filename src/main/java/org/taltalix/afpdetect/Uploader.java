/*
 * AfpWorker that owns the state an UploadThread2 reads: the token, the shared audio byte queue,
 * the listener, the mode and the stop and timeout flags. setup must come before start2, because
 * the thread calls the callback at once and reads the queue. The static accessors give the thread
 * that state. stop and stopOnTimeout both set stopped; the first also interrupts and drops the
 * thread, while the second has it report the last result and status 1.
 */
package org.taltalix.afpdetect;

import java.util.concurrent.BlockingQueue;

class Uploader implements AfpWorker {
	
	private static final String logTag = "bk";

	private String token;
	/**
	 * volatile so isStopped, run on the worker, sees the thread replaced by start2 or cleared by
	 * stop.
	 */
	private volatile UploadThread2 thread;
	private DetectListener callback;
	private int status;
	private BlockingQueue<byte[]> queue;
	private volatile boolean stopped = false;
	private boolean timedOut = false;
	
	@Override
	public void setFinished(boolean finished){
		timedOut = finished;		
	}
	
	@Override
	public void start2(){
		this.stopped = false;
		thread = new UploadThread2(this);
		thread.start();
	}
	
	@Override
	public void stop(){
		android.util.Log.d(logTag, "stop uploader..............");
		this.stopped = true;
		
		if(thread != null){
			thread.interrupt();
			thread = null;
		}		
	}
		
	@Override
	public void stopOnTimeout(){
		android.util.Log.d(logTag, "stop uploader (Timeout)..............");
		
		this.stopped = true;

		if(thread != null){
			this.thread.stopUpload();
		}
	}
	
	/**
	 * Reports status code 3 to the callback.
	 */
	public void reportError(){
		this.callback.onStatusCode(3);
	}
	
	public Uploader(String token) {
		this.token = token;
	}

	@Override
	public void setup(BlockingQueue<byte[]> queue, DetectListener callback){
		this.callback = callback;
		this.queue = queue;
	}
	
	/**
	 * A mode of 1 ends the upload loop after the first response.
	 * @param a_status
	 */
	@Override
	public void setMode(int a_status){
		this.status = a_status;
	}
	
	/**
	 * Sums the byte sizes of all parts of the queue.
	 */
	private int sumSizes(BlockingQueue<byte[]> queue){
		int sum = 0;
		for (byte[] byteta : queue) {
			sum += byteta.length;
		}
		return sum;
	}

	public static BlockingQueue<byte[]> getQueue(Uploader uploader){
		return uploader.queue;
	}

	public static String getToken(Uploader uploader){
		return uploader.token;
	}

	public static String getTag(){
		return logTag;
	}

	public static int countBytesOf(Uploader uploader, BlockingQueue<byte[]> queue){
		return uploader.sumSizes(queue);
	}

	public static boolean isStopped(Uploader uploader){
		// Comparing against the current thread is what makes replaced or dropped threads stop even
		// without the flag.
		return uploader.stopped || Thread.currentThread() != uploader.thread;
	}

	public static boolean isTimedOut(Uploader uploader){
		return uploader.timedOut;
	}

	public static DetectListener getCallback(Uploader uploader){
		return uploader.callback;
	}

	public static int getStatus(Uploader uploader){
		return uploader.status;
	}
}
