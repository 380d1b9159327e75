/*
 * Background loop that, while its Uploader runs, checks every half second whether the audio queue
 * holds at least 1KB, posts a copy of it to the vodStr endpoint with the uploader's token, and
 * reports a result or an error to the uploader's callback. A reply with content updates one shared
 * DetectResult under this thread's monitor, which stopUpload also takes when a timeout ends the
 * upload. Error code 110 ends the thread after the uploader reports status 3.
 */
package org.taltalix.afpdetect;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UploadThread2 extends Thread {
	final Uploader owner;
	private ApiClient client = ApiClient.getInstance();
	private DetectResult result = new DetectResult();

	public UploadThread2(Uploader owner){
		this.owner = owner;
	}
		
	/**
	 * Reports through the owner that the upload stops.
	 */
	public void reportError(){
		owner.reportError();
	}
		
	/**
	 * Runs on the thread calling Uploader.stopOnTimeout. It delivers the current result and then
	 * status 1, taking this object's lock so the result is not read halfway through an update.
	 */
	public void stopUpload(){
        
        android.util.Log.d(Uploader.getTag(), "stopThread");
        synchronized (this) {
            Uploader.getCallback(owner).onResult(result);
        }
        Uploader.getCallback(owner).onStatusCode(1);   		
	}
	
	@Override
	public void run() {
		JSONObject res;
		
		Uploader.getCallback(owner).onStart();	    

   		// Upload and get results
		while (!Uploader.isStopped(owner)) {
			try {
				sleep(500);
			} catch (InterruptedException e1) {
				// An interrupt only logs and falls through; this pass still runs, and the stop
				// flag is checked at the top of the next one.
				android.util.Log.e(Uploader.getTag(), "thread cannot sleep (-1)");
			}

			/**
			 * Skip if data size less than 1KB
			 */ 
			if (Uploader.countBytesOf(owner,Uploader.getQueue(owner)) < 1024){
				continue;				
			}
			
			// Each chunk is cloned, so the post works on a snapshot while producers keep adding to
			// the shared queue.
			BlockingQueue<byte[]> queueclone = new LinkedBlockingQueue<byte[]>();
			for (byte[] byteta : Uploader.getQueue(owner)) {
				try {
					queueclone.put(byteta.clone());
				} catch (InterruptedException e) {
					android.util.Log.e(Uploader.getTag(), "queue put error (-1)");
				}
			}

			
	   		res = client.post(queueclone, "https://api.acrservice.example/acr/v1/vodStr", Uploader.getToken(owner), ApiConfig.c);

			// Response
	   		if (res.length() == 0) {
				Uploader.getCallback(owner).onError(ErrorType.NETWORK_ISSUE.getCode(), ErrorType.NETWORK_ISSUE.toString());
			}else{
		   		try{
		   			if (res.getString("stat").equals("error")){
		   				if (res.getInt("code") == 110) {
		   					Uploader.getCallback(owner).onError(ErrorType.AUTHENTICATE_ERROR.getCode(), ErrorType.AUTHENTICATE_ERROR.toString());
		   					reportError();
		   					return;
		   				} else{
		   					Uploader.getCallback(owner).onError(ErrorType.NETWORK_ISSUE.getCode(), ErrorType.NETWORK_ISSUE.toString());
		   				}
		   			} else {
				   		try{
							JSONArray array = res.getJSONArray("contentList");
							JSONObject obj;
							
							synchronized (this) {
							if (array.length() > 0){
								obj = array.getJSONObject(0);

								// Same conversion as ReferencePool.compareAll: an offset of 125
								// gives 6.608. The score is fixed at 80, exactly the threshold
								// checked below.
								result.secondPosition = obj.getDouble("offset")/62.5d + 4.096 + 0.512;	
								result.score = 80.0d;
								result.description = obj.getString("description");
								result.image = obj.getString("image");
								result.title= obj.getString("title");
								result.url = obj.getString("url");
							}
							}
							// Reported even when contentList is empty, then carrying whatever
							// values an earlier match left.
							Uploader.getCallback(owner).onResult(result);
							
				   		} catch (JSONException e) {
				   		    android.util.Log.e(Uploader.getTag(), "Error parse JSON", e);
				   		    Uploader.getCallback(owner).onError(ErrorType.NETWORK_ISSUE.getCode(), ErrorType.NETWORK_ISSUE.toString());
				   		}
		   			}
		   		} catch (JSONException e) {
		   		    android.util.Log.e(Uploader.getTag(), "Error parse JSON", e);
		   		}
			}
			
			// Status 1 follows only after the timeout flag is set and some reply has set the score
			// to 80.
			if (Uploader.isTimedOut(owner) && result.score >= 80.0d){
				Uploader.getCallback(owner).onStatusCode(1);   		
			}
			
			// In mode 1 the loop ends after one posted round. Otherwise trimming means the next
			// round waits until enough new audio has arrived.
			if(Uploader.getStatus(owner) == 1){
				break;
			}else{
				/**
				 * Discard the oldest parts of the queue until less than 1KB is left.
				 */
				while(Uploader.countBytesOf(owner, Uploader.getQueue(owner)) >= 1024){
					Uploader.getQueue(owner).poll();
				} 
			}
		}
	}
}
