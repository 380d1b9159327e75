/*
 * Runnable that writes each record, as its toString text, to its own file under recordedaudioinfo
 * in the app files directory. RecordStore.saveRecords runs it on a new thread. If cleanup was
 * requested and every record was written without an exception, it then calls back into the owner's
 * cleanupOld.
 */
package org.taltalix.afpdetect;

import android.content.Context;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

class RecordSaver implements Runnable {
	final RecordStore owner;
	
	final Context context;
	final List records;
	final boolean cleanup;
	
	public RecordSaver(RecordStore owner, Context context, List records, boolean cleanup){
		this.owner = owner;
		this.context = context;
		this.records = records;
		this.cleanup = cleanup;
	}

	@Override
	public void run() {
		File recordDir = new File (context.getFilesDir().getPath() + "/recordedaudioinfo");
		if (!recordDir.exists()){
			// If the directory still cannot be made, opening each file throws
			// FileNotFoundException, which marks the run as failed and so skips cleanup.
			recordDir.mkdir();
		}

		OutputStream os = null;
		boolean failed = false;
		for (RecordObject object : (List<RecordObject>) records) {
			try {
				// The name joins ApiConfig.c and the start time, so two records with the same
				// start time map to the same file.
				File file = new File (recordDir, ApiConfig.c + "_" + object.getStartTime() + ".info");
				// Opened with append set to false, so an existing file is replaced rather than
				// extended.
				os = new BufferedOutputStream(new FileOutputStream(file, false));
				
				String result = object.toString();
				// An empty string leaves an empty file behind.
				if (!result.equals("")) {
					os.write(result.getBytes());
				}
				
			} catch (FileNotFoundException e) {
				failed = true;
				Log.e("RecordSaver", "Could not open record file", e);
			} catch (IOException e) {
				failed = true;
				Log.e("RecordSaver", "Could not write record file", e);
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {

					}
				}
			}
		}
		/**
		 * Optional cleanup of old files.
		 */
		if (cleanup && !failed){
			owner.cleanupOld(context);
		}
	}
}
