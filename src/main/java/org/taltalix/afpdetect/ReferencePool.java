/*
 * Keeps the reference fingerprints that recordings are matched against, in one of two stores
 * chosen at construction: a FingerprintIndex when nativeMode is set, otherwise a map from raw file
 * bytes to file name. References come from files in the app's afp directory, either already
 * present or downloaded into it. identify queries the index; compareAll scores a recording against
 * every map entry through JNIaHash and keeps the best. Only the store for the chosen mode is
 * created, so identify needs native mode and compareAll needs map mode.
 */
package org.taltalix.afpdetect;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unused")
class ReferencePool {
	/**
	 * Keyed by byte arrays, which compare by identity, so loading the same file twice adds a
	 * second entry instead of replacing the first.
	 */
	private HashMap<byte[], String> referenceMap;
	private AssetManager assets = null;
	/**
	 * Static, so every instance shares the path set by the most recent constructor.
	 */
	private static String dirPath;
	private boolean nativeMode;
	private FingerprintIndex detector;	
	private OnDetectListener listener;
	
	
	public String getDirPath(){
		return dirPath;
	}
	
	/**
	 * Returns the matchedId set by matchSegment, or the literal "none" when it reports no match.
	 */
	public String identify(byte[] bytes) {
		int[] query = detector.bytesToInts(bytes, 1024);

		FingerprintState state = new FingerprintState();
		state.setSamples(query, query.length);
		
	  	if(detector.matchSegment(state)){			
	  		System.currentTimeMillis();
			return state.matchedId;
		}
	  	else{
	  		return "none";
	  	}
	}
	
	/**
	 * The score starts at DetectResult's default and is replaced only by a strictly higher one, so
	 * on ties the entry met first in HashMap iteration order wins, and an empty map returns the
	 * default result.
	 */
	public DetectResult compareAll(byte[] recording_bytes) {
		DetectResult result = new DetectResult();
		double score; 
		byte[] ref_afp_bytes;
		String afpId;
		double second_position = 0.0d;
		Iterator<Map.Entry<byte[], String>> entries = referenceMap.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<byte[], String> entry = entries.next();
			ref_afp_bytes = (byte[]) entry.getKey();
			afpId = (String) entry.getValue();
			
			//[0] = score, [1] = align position
			double[] result_ary = JNIaHash.compareHash(recording_bytes, recording_bytes.length, ref_afp_bytes, ref_afp_bytes.length);
			// Turns the alignment position into secondPosition, e.g. a position of 125 gives
			// 125/62.5 + 4.096 + 0.512 = 6.608.
			second_position = result_ary[1]/62.5d + 4.096d + 0.512d;
			score = result_ary[0];
			
			if(score > result.score){
				result.score = score;
				result.afpId = afpId;
				result.secondPosition = second_position;
			}
		}
		
		return result;
	}

	/**
	 * Only the store created for this mode is non-null; the other is skipped.
	 */
	public void release(){
		if(detector != null){
			detector.clear();
		}
		if (referenceMap != null){
			referenceMap.clear();
		}
	}
	/**
	 * Streams the response body in 4096-byte chunks into a file of the given name in dirPath,
	 * overwriting any existing file. Any status other than 200 throws IOException before a file is
	 * opened.
	 */
	private void download(String url, String filename) throws IOException {
		long total = 0;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		InputStream input = null;
		OutputStream output = null;
		try {
		connection.connect();
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
		    android.util.Log.e("ReferencePool", "Server returned HTTP " + connection.getResponseCode()
		            + " " + connection.getResponseMessage());
		    throw new IOException("Server returned HTTP " + connection.getResponseCode());
		}
		input = connection.getInputStream();
		output = new FileOutputStream(new File(dirPath, filename));
		byte data[] = new byte[4096];
		int count;
		while ((count = input.read(data)) != -1) {
			total += count;
			output.write(data, 0, count);
		
		}
		} finally {
			// The nested finally still closes the input and disconnects when closing the output
			// throws.
			try {
				if (output != null) output.close();
			} finally {
				if (input != null) input.close();
				connection.disconnect();
			}
		}
		
		android.util.Log.i("ReferencePool", "download VOD complete, total " + total);
	}

	/**
	 * If the download throws, nothing is loaded. The buffer is sized by available() on the newly
	 * opened file and filled by one read, then registered under the file name in the store for
	 * this mode.
	 */
	public void downloadAndLoad(String url, String filename) throws IOException{
		download(url, filename);
		
		File file =  new File(dirPath, filename);
		InputStream in = new FileInputStream(file);
		int size = in.available();	
		byte[] buffer = new byte[size];
		in = new BufferedInputStream(in);
		in.read(buffer);
		
		if(nativeMode){
			detector.addEntry(buffer, buffer.length, filename);
		}
		else{
			referenceMap.put(buffer, filename);
		}
		in.close();
	}
	
	private void initDetector(boolean nativeMode){
		if(nativeMode){
			detector = new FingerprintIndex();
		}else{
			referenceMap = new HashMap<byte[], String>();
		}
	}
	
	/**
	 * Failing to create the afp directory is reported through listener.onFailed, but construction
	 * continues and dirPath is still set.
	 */
	public ReferencePool(Context context, boolean nativeMode, OnDetectListener listener) {
		this.nativeMode = nativeMode;
		this.listener = listener;
			
		
		String afpDirPath = context.getFilesDir().getPath();
		File afpDataDir = new File(afpDirPath, "afp");
		if(!afpDataDir.exists()){
			if(!afpDataDir.mkdir()){
				android.util.Log.i("ReferencePool", "Create afp folder fail.");
				listener.onFailed(ErrorType.FILE_IO_ERROR.getCode(), ErrorType.FILE_IO_ERROR.toString());
			}else{
				android.util.Log.i("ReferencePool", "Create afp folder success.");
			}
		}else{
			android.util.Log.i("ReferencePool", "Create afp folder is exist");
		}
		dirPath = context.getFilesDir().getPath() + "/afp";	
		assets = context.getAssets();
		
		initDetector(this.nativeMode);
	}
	/**
	 * Loads every file in dirPath into the store for this mode, keyed by its name. Any exception,
	 * including the null listing of a missing directory, is logged and ends the loop, keeping the
	 * files already loaded.
	 */
	public void loadLocalReferences(){
		
		try{
			File dir =  new File(dirPath);
			File[] files = dir.listFiles();
			for(File file: files){
				File entry =  new File(dirPath, file.getName());					
				InputStream in = new FileInputStream(entry);
				try {
				int size = in.available();	
				byte[] buffer = new byte[size];
				in = new BufferedInputStream(in);
				in.read(buffer);
				if(this.nativeMode){
					detector.addEntry(buffer, buffer.length, file.getName());
				}
				else{
					this.referenceMap.put(buffer, file.getName());
				}
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			android.util.Log.e("ReferencePool", "getAFPFromLocal", e);
		} 
	}
}
