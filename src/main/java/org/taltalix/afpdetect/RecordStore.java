package org.taltalix.afpdetect;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton store for record metadata, kept as one JSON file per record under
 * files/recordedaudioinfo.
 */
class RecordStore {
	private static RecordStore instance;
	
	private static final String recordTag = "RecordObject";  
	
	/**
	 * 
	 * @param context
	 * @return This method will never modify any content
	 */
	public List<RecordObject> loadRecords (Context context) {
		List<RecordObject> list = new ArrayList<RecordObject>();
		
		File dir = new File(context.getFilesDir().getPath() +"/recordedaudioinfo");
		File[] files = dir.listFiles();
		
		BufferedReader in = null;
		// listFiles gives null when the directory is missing or unreadable, and that case returns
		// null instead of an empty list.
		if(files != null){
			for (File file : files) {
				try {
					in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
					
					String line = null;
					StringBuffer buffer = new StringBuffer();
					while((line = in.readLine()) != null){
					    buffer.append(line);
					}
					
					// Each file has its own try, so an unreadable or malformed file is skipped and
					// the rest still load.
					RecordObject object = new RecordObject(new JSONObject(buffer.toString()));
					list.add(object);
	
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
				} catch (JSONException e) {
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
	
						}
					}
				}
			}
			// Callers must handle null, because an empty result also becomes null and never an
			// empty list. Sorting uses RecordObject's natural order.
			if (list.size() > 0){
				Collections.sort(list);
			} else {
				list = null;
			}
		} else {
			list = null;
		}
		return list;
	}
	
	/**
	 * For queuing and returning an expected record object, it will modify the record but will not perform any upload actions.
	 * @param context
	 * @return Null if no records are available or the last record was already uploaded.
	 */
	public RecordObject uploadNext (Context context) {
		List<RecordObject> list = loadRecords(context);
		RecordObject last = null;
		if (list != null && list.size() > 0){
			// Only the last record in sort order is considered, so earlier pending records are not
			// queued here.
			last = list.get(list.size() - 1);
			if (!last.getUploaded()){
				last.setWaitingForUpload(true);
				list = new ArrayList<RecordObject>();
				list.add(last); 
				// Saves just this record on a background thread without cleanup, so the waiting
				// flag may not be on disk yet when this returns.
				saveRecords(context, list, false);
			} else {
				last = null;
			}
		}
		return last;
	}

	/**
	 * Deletes the files of uploaded records and keeps at most five pending records on the file system.
	 * @param context
	 */
	public void cleanupOld (Context context) {
		List<RecordObject> list = loadRecords(context);
		if (list != null && list.size() != 0){
			List<RecordObject> newList = new ArrayList<RecordObject>();
			for (RecordObject object : list){
				// Files are deleted only for records that are uploaded and no longer waiting for
				// upload.
				if (object.getUploaded()){
					if (!object.getWaitingForUpload()){
						
						String fileName = object.getFileName();
						
						File recordInfoFile = new File(context.getFilesDir().getPath() +"/recordedaudioinfo", fileName + ".info");
						File recordWaveFile = new File(context.getFilesDir().getPath() +"/recordedaudio", fileName + ".wav");
			
						recordInfoFile.delete();
						recordWaveFile.delete();					
					}
				}
				// Only records that are neither uploaded nor waiting count toward the five-record
				// cap.
				if (!object.getUploaded()){
					if (!object.getWaitingForUpload()){
						newList.add(object);
					}
				}
			}

			/**
			 * Remove files until at most 5 pending records are left
			 */
			while (newList.size() > 5){
				// Removes from the front of the sorted list. For example, with 8 pending records
				// the first three are removed.
				RecordObject obj = newList.get(0);
				String fileName = obj.getFileName();
				
				File recordInfoFile = new File(context.getFilesDir().getPath() +"/recordedaudioinfo", fileName + ".info");
				File recordWaveFile = new File(context.getFilesDir().getPath() +"/recordedaudio", fileName + ".wav");
				
				// The entry leaves the list whether or not its .info file is deleted. The .wav result
				// does not affect the count.
				recordInfoFile.delete();
				newList.remove(0);
				
				recordWaveFile.delete();
			}
		}
	}
	
	/**
	 * Lazy singleton. It is synchronized so that concurrent first calls share one instance.
	 */
	public static synchronized RecordStore getInstance() {
		if (instance == null) {
			instance = new RecordStore();
		}
		return instance;
	}
	
	private RecordStore(){}
	
	/**
	 * Null or empty lists are ignored. This returns before the files are written, so a load right
	 * after it may not see them.
	 */
	public synchronized void saveRecords (Context context, List<RecordObject> list, boolean cleanup) {
		if(list == null || list.size() == 0){
			
		} else {
			/*
			 * Serialize the records on a new thread, because this creates files.
			 */
			new Thread(new RecordSaver(this, context, list, cleanup)).start();
		}
	}

	public HashMap<String, RecordObject> loadRecordMap (Context context) {
		HashMap<String, RecordObject> map = new HashMap<String, RecordObject>();
		
		File dir = new File(context.getFilesDir().getPath() +"/recordedaudioinfo");
		File[] files = dir.listFiles();
		
		BufferedReader in = null;
		// Unlike loadRecords, an empty directory also yields null here. Keys are file names, so
		// records with the same name keep the one read last.
		if(files == null || files.length == 0){
			map = null;
		} else {
			for (File file : files) {
				try {
					in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
					
					String line = null;
					StringBuffer buffer = new StringBuffer();
					while((line = in.readLine()) != null){
					    buffer.append(line);
					}
					
					RecordObject object = new RecordObject(new JSONObject(buffer.toString()));
					map.put(object.getFileName(), object);
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
				} catch (JSONException e) {
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {

						}
					}
				}
			}
			if (map.size() == 0){
				map = null;
			}
		}

		return map;
	}
	
	/**
	 * To get all the record files that are waiting for uploading.
	 * 
	 * @param context
	 * @return Returns a list of records that are waiting for upload
	 */
	public List<RecordObject> getPendingUploads(Context context) {
		// Never null. With no records on disk this returns an empty list.
		List<RecordObject> list = loadRecords(context);
		List<RecordObject> pendingList = new ArrayList<RecordObject>();
		
		if (list != null && list.size() > 0){
			for (RecordObject object : list){
				if (object.getWaitingForUpload()){
					pendingList.add(object);
				}
			}
		}
		
		return pendingList;
	}
}
