/*
 * Posts one log payload as JSON to the collector's server on an AsyncTask worker thread. If the
 * server answers 200, it then compresses and uploads the device's local backlog files. The
 * collector supplies the server URL, the Android context, and the device prefix, which is used
 * both as a header and in local file names. On an I/O failure the payload is kept on disk instead,
 * either through trimLogFile or by appending it to the local file for the key. onPostExecute
 * reports success only when doInBackground returned non-null.
 */
package tw.org.taltalix.logcollector;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

// 利用 {@link AsyncTask} 作為根本
// 在 {@link #doInBackground} 中使用 {@link HttpsURLConnection} 去打 post 到 log api 
class LogUploadTask extends AsyncTask<String, Void, String> {
	
	// 這個就是上層的 collector 
	public final LogFileManager collector;
	// 這個是上傳的目標路徑, 也是本地 log 檔名的一部分
	public final String logKey;
	
	/**
	 * The collector must be non-null, because doInBackground reads its serverUrl, filePrefix and
	 * context without checks.
	 */
	public LogUploadTask(LogFileManager collector, String logKey) {
		// key 是指要存的 log file name 
		this.collector = collector;
		this.logKey = logKey;
	}

	@Override
	public final String doInBackground(String... params) {
		// Only the first argument is used, and calling execute() with no strings throws
		// ArrayIndexOutOfBoundsException here.
		String payload = params[0];
		String logType = logKey;
		LogFileManager localAnchor = collector;
		
		URL url = null;
		BufferedWriter writer = null;
		BufferedReader reader = null;
		HttpsURLConnection conn = null;
		String requestBody = null;
		try {
			requestBody = payload;
			// open connection
			String urlStr = localAnchor.serverUrl + "/" + logType + "/";
			url = new URL(urlStr);
			// The cast needs an https URL, since a plain http URL yields a connection of another
			// class and a ClassCastException that neither catch block handles.
			conn = (HttpsURLConnection) url.openConnection();
			
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			
			//set Content-Type 
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			//set Content-Length
			String dataLength = Integer.toString(requestBody.getBytes().length);
			// The length is the body's byte count from getBytes(), which uses the platform default
			// charset.
			conn.setRequestProperty("Content-Length", ""+dataLength);
			conn.setRequestProperty("uploaded_type","text");


			// get the application's device id 
			// 之後server端 log api 使用
			String deviceId = localAnchor.filePrefix;
			// filePrefix serves as the device id header and also as the prefix of local log file
			// names, as in prefix_key.
			conn.setRequestProperty("deviceId", deviceId);
			
			// open output stream writer
			OutputStream output = conn.getOutputStream();
			OutputStreamWriter os = new OutputStreamWriter(output,"UTF-8");
			writer= new BufferedWriter(os);
			
			//set the post string
			conn.connect();
			writer.write(requestBody);
			writer.flush();
			// The writer is closed before getResponseCode so the whole body is sent before the
			// response is awaited.
			writer.close();
			
			FileDeleteCallback callback;		
			StringBuffer buffer = new StringBuffer();
			// A non-200 status throws an IOException here, so the payload is stored locally like
			// any other upload error.
			int responseCode = conn.getResponseCode();
			// Only exactly 200 counts as success, so any other status, including other 2xx codes,
			// goes to the else branch.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				reader = new BufferedReader(isr);
				String line = "";
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
			} else {
				throw new IOException("Unexpected response code " + responseCode);
			}
				
			// 把本地的 log 檔壓縮後上到 server 
			for (int i=0;i<3;i++) {
				// The backlog is uploaded only after the live payload was accepted, and reading
				// the first three entries of fileNames needs that array to hold at least three.
				String fileName = LogFileManager.fileNames[i];				
				String server_url = collector.serverUrl + "/" + fileName + "/";
				String device_id = deviceId;
				File filesDir = collector.context.getFilesDir();
				// This is the same prefix_name form the failure path reads back with
				// openFileInput.
				String uploadFile = device_id+"_"+fileName;
				File file = new File(filesDir,uploadFile);
				if (!file.exists()) {
					Log.i("FileUpload", "The file is not exists.");
				}else{
					// A null from compressFile skips that file and leaves the original in place.
					File zip_file = FileUploader.compressFile(file);
					if(zip_file!=null){
						callback = new FileDeleteCallback(zip_file,file);
						// Each archive goes to serverUrl/fileName/ with the type zip, and the
						// callback receives both the archive and its source file.
						FileUploader.upload(zip_file, server_url, device_id,"zip", callback);
					}
				}
			}	
			
		} catch (MalformedURLException e) {
			// This catch must stay before the IOException one because MalformedURLException is its
			// subclass, and returning null makes onPostExecute skip the success log.
			Log.e("g", "URL error", e);
			return null;
		} catch (IOException e) {
			Log.i("g", "Upload log to server error");
			
			// 如果上傳失敗, 需要把內容暫時存到本地端 
			boolean trimCompleted = LogFileManager.trimLogFile(localAnchor, payload, logKey);
			
			// trimLogFile 沒有完成
			// 就把 log 內容附加寫入本地檔
			String fileKey = localAnchor.filePrefix;
			// If trimLogFile did not store the payload, it is appended to the file for this key so
			// it survives for a later upload.
			if (!trimCompleted) {
				localAnchor.writeFile(Context.MODE_APPEND, payload, logKey);
				InputStream in = null;
				BufferedReader br = null;
				try {
					// debug log output 
					in  = localAnchor.context.openFileInput(fileKey+"_"+logKey);
					// Size is shown in whole kilobytes by integer division, so 2047 available
					// bytes prints 1k.
					Log.d("g", "The log file size = "+in.available()/1024+"k bytes");
					InputStreamReader isr=new InputStreamReader(in);
					br=new BufferedReader(isr);
					String line = "";
					while ((line = br.readLine()) != null) {
						Log.i("g", "log: " + line);
					}
				} catch (FileNotFoundException ex) {
					Log.e("g", fileKey+" log file not found", ex);
				} catch (IOException ex) {
					Log.e("g", "Read file error", ex);
				} finally {
					if (br != null)
						try {
							br.close();
						} catch (IOException ex) {
							Log.e("g", "=DEBUG= closing reader error", ex);
						}
					if (in  != null)
						try {
							in.close();
						} catch (IOException ex) {
							Log.e("g", "=DEBUG= closing input stream error", ex);
						}
				}
			}
		} finally {
			// This block closes the streams and disconnects on every path, including the null
			// return, and closing the writer a second time has no effect.
			if (writer!=null) {
				try {
					writer.close();
				} catch (IOException e) {
					Log.e("g", "Close writer buffer error", e);
				}
			}
			if (reader!=null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e("g", "Close reader buffer error", e);
				}
			}
			if (conn!=null) {
				conn.disconnect();
			}
		}
		
		// 這邊是讓 UI thread 可以得到 log 上傳的結果
		return "ok";
	}
	
	// OK, record log success 
	@Override
	public final void onPostExecute(String info) {
		// 到這邊, 就是 log upload success 了 
		if (info != null) {
			// AsyncTask runs this on the main thread with doInBackground's result, which is
			// non-null even when the payload was only saved locally and null only for a malformed
			// URL.
			Log.i("g", "Record log success.");
		}
	}
	
}
