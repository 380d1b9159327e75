/*
 * Activity started for a result by another app to forward a remote-control key through DeviceAuth.
 * onCreate initialises the resource, client, config and media APIs. It checks login status, copies
 * resource values into TLMOD statics, and shows either the paired device details or the pairing
 * form. onStart reads the command extra: with no extras it finishes at once; when authenticated
 * and online it sends the key, returns a result and finishes. Otherwise the login layout stays
 * visible for pairing, and a scanned QR code comes back through onActivityResult.
 */
package tl.android.mod;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.auth.DeviceAuth;
import tl.android.mod.client.TLClientApi;
import tl.android.mod.config.TLConfigApi;
import tl.android.mod.media.api.TLMediaApi;
import tl.android.mod.resource.api.TLResourceApi;

public class ExternalAPI_RC extends FragmentActivity{
	
	DeviceAuth authHelper; 
	LinearLayout loginLayout;
    LinearLayout configLayout1 ,configLayout2;
    Button configButton1 , backButton,qrButton;
	EditText codeEditText ;
    TextView configTextView1, configTextView2 ,configTextView3 ,versionTextView;
    Handler handler;
	ProgressDialog progressDialog;
	public int status = 0;
	/**
	 * Holds the raw return of authHelper.sendKey. The caller never receives it.
	 */
	public int result = 0;
	/**
	 * Mode passed to DeviceAuth in onStart. It starts as 1, the same value as modeOne.
	 */
	int mode = 1 ;
	int pendingCode = 0;

	public final int modeOne = 1;
	public final int modeTwo = 2;
	boolean revokeRequested = false;
	boolean checkDone = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.externalapi_rc);	   	
    	// All four APIs are initialised before prepare and the status check, since
    	// checkLoginStatus reads from both the client and resource APIs.
    	TLResourceApi.init(this);	 // init for resource 	
    	TLClientApi.init(this);	 // init for client 
        TLConfigApi.init(this);
        TLMediaApi.init(this,"media_controller","media_chlist","media_progamlist");  
		TLClientApi.prepare();
 		TLMediaApi.prepare(); 
 		
        // Sets TLMOD.isAuthenticated, which onStart also depends on.
        this.checkLoginStatus();
        loadResourceInfo() ;
        
        configTextView1 = (TextView) findViewById(R.id.nscreen_configuration_tv1);    
        configTextView2 = (TextView) findViewById(R.id.nscreen_configuration_tv2);
        configTextView3 = (TextView) findViewById(R.id.nscreen_configuration_tv3);
        versionTextView = (TextView) findViewById(R.id.nscreen_configuration_version);
        configLayout1 = (LinearLayout) findViewById(R.id.nscreen_configuration_linearlayout1);
        configLayout2 = (LinearLayout) findViewById(R.id.nscreen_configuration_linearlayout2);
        configButton1 = (Button) findViewById(R.id.nscreen_configuration_button1);
        qrButton = (Button) findViewById(R.id.nscreen_configuration_qrbutton);   
        backButton = (Button) findViewById(R.id.nscreen_configuration_back);        
        codeEditText =  (EditText) findViewById(R.id.nscreen_configuration_EditText01);     
        
	    try {
	        // Shows v. followed by the version name. If the package lookup fails, the label is set
	        // to a single space.
	        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);	        
	        versionTextView.setText("v." + pInfo.versionName);
	    } catch (PackageManager.NameNotFoundException e) {	        
	        e.printStackTrace();
	        versionTextView.setText(" ");
	    }       
        
   	 	// Refreshes TLMOD.isAuthenticated right before it chooses which layout to show.
   	 	this.checkLoginStatus();

        // Authenticated devices see their details and a delete button. Otherwise the pairing form
        // is shown with an add button, and delNSAuth is called with its result only logged.
        if(TLMOD.isAuthenticated){
        	configTextView1.setText(TLResourceApi.getValue("s"));     
        	configTextView2.setText(TLResourceApi.getSTBEquipmentID());  
        	configTextView3.setText(TLResourceApi.getAREA());      	                                    
        	configLayout1.setVisibility(View.VISIBLE);
        	configLayout2.setVisibility(View.GONE); 
        	configButton1.setText("刪除這個裝置");
        }	
        else{
 	        configLayout1.setVisibility(View.GONE);
 	        configLayout2.setVisibility(View.VISIBLE); 
 	        configButton1.setText("新增這個裝置");   
 	        String DeviceModel = Build.MODEL;
			int resDel;
    		 resDel = TLClientApi.delNSAuth();
			Log.d("Victor","進入設定頁面沒有認證，Call DelNSAuth，resDel="+resDel);
        }   

        configButton1.setOnClickListener(new ConfigButtonClickListener(this)); 
		qrButton.setOnClickListener( new QrButtonClickListener(this) );			
		backButton.setOnClickListener( new BackButtonClickListener(this)); 
    	handler = new ExternalApiHandler(this);
	}
	
	@Override
	protected void onStart() {
		
		// Shows a long, centred custom toast each time the activity starts.
		loginLayout =  (LinearLayout) findViewById(R.id.loginlayout);
		LayoutInflater inflater = getLayoutInflater();
       
        View layout = inflater.inflate(R.layout.custom_toast1,
                                       null);
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_msg);
        text.setText("MOD API");
         
        Toast toast = new Toast(ExternalAPI_RC.this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
        
        /*
         * get the SendKey from the bundle and convert it to string
		 */
       Bundle bundle = getIntent().getExtras();
       // DeviceAuth is recreated on every start, and its status is stored in status.
       authHelper = new DeviceAuth(ExternalAPI_RC.this, mode);
       status =  authHelper.checkStatus();	

       Intent intent = new Intent();
       String sendKeyString="";
       Bundle resultBundle = new Bundle();
       
		// Without extras the caller gets result no sendkey. finish does not return from this
		// method, so the check below still runs with bundle null and takes the else branch.
		if (bundle == null){
			resultBundle.putString("result", "no sendkey");
			intent.putExtras(resultBundle);
			setResult(RESULT_OK, intent);
			ExternalAPI_RC.this.finish();
		}					
		else{
			// The key comes from the command extra, and a missing value becomes an empty string.
			sendKeyString = bundle.getString
					("command", "");
			ComponentName callingActivity = getCallingActivity();	
            if (callingActivity != null)
            {
                    Toast.makeText(ExternalAPI_RC.this, "Caller:" + callingActivity.toString()
                                   + "  sendkey:" + sendKeyString, Toast.LENGTH_LONG).show();
            }
		}
		
		// Sends only when there are extras and the device is authenticated. With no network,
		// nothing is sent or set and the activity stays open with the login layout hidden.
		if( bundle != null && TLMOD.isAuthenticated) {
	   		loginLayout.setVisibility(View.GONE);       	
	   		
			if( isNetworkAvailable() )  {
				// The caller's result text is SentKey: followed by the command, e.g. SentKey:12
				// for a command of 12, regardless of what sendKey returned.
				result = authHelper.sendKey(sendKeyString);
				resultBundle.putString("result","SentKey:"+sendKeyString);
   				intent.putExtras(resultBundle);
   				setResult(RESULT_OK, intent);
   				ExternalAPI_RC.this.finish();
			}
			
		}
		else{
			loginLayout.setVisibility(View.VISIBLE);
		}    
		
		
	
		super.onStart();
	}
	
	/**
	 * Copies the platform, area, equipment, set-top-box equipment and subscriber IDs into TLMOD
	 * statics and logs each. It is static, so it needs no activity instance.
	 */
	public static void loadResourceInfo()
	{
			// load resource info
			TLMOD.stbPlatformId = TLResourceApi.getSTBPlatformID() ;
			TLMOD.area = TLResourceApi.getAREA();
			TLMOD.equipmentId = TLResourceApi.getEquipmentID() ;
			TLMOD.stbEquipmentId = TLResourceApi.getSTBEquipmentID() ;
			TLMOD.subscriberId = TLResourceApi.getSubscriberID() ;
			
			Log.d("Victor","getNscreenResource"+" , "+"tlResource_api.getSTBPlatformID()="+TLResourceApi.getSTBPlatformID());
			Log.d("Victor","getNscreenResource"+" ,"+"tlResource_api.getAREA()="+TLResourceApi.getAREA());
			Log.d("Victor","getNscreenResource"+" ,"+"tlResource_api.getEquipmentID()="+TLResourceApi.getEquipmentID());
			Log.d("Victor","getNscreenResource"+" ,"+"tlResource_api.getSTBEquipmentID()="+TLResourceApi.getSTBEquipmentID());
			Log.d("Victor","getNscreenResource"+" ,"+"tlResource_api.getSubscriberID()="+TLResourceApi.getSubscriberID());

	}
	 
	/**
	 * Maps the client-info JSON to a code. 1000 gives 1 (authenticated), 10 gives 2 (revoke
	 * pending), 6 or less gives 3 (not authenticated), and any other code gives 6. Offline or
	 * unparseable JSON gives 0, and so do unknown codes and parse errors. In all these cases
	 * authentication falls back to whether a non-empty equipment ID is stored.
	 */
	private int checkLoginStatus()
	{
		int r  = 0 ;
		String strjson = TLClientApi.checkClientInfo();
		Log.d("Victor", "checkClientInfo return strjson="+strjson);			
	  	
		JSONObject jsonObject;
		
		try{
		// Parsed before the network check, so malformed JSON goes to the catch block even when
		// offline.
		jsonObject = new JSONObject(strjson);
		int returnCode ;
		
		 if ( !this.isNetworkAvailable() )		{
			Log.d("Victor", "checkClientInfo connectFail");
			r = 0 ;
	  			if ( TLResourceApi.getEquipmentID().equals("")==true)
	  				TLMOD.isAuthenticated = false;
	  			else TLMOD.isAuthenticated	= true;
		}
		 else{											
		  		returnCode  = jsonObject.getInt("returnCode");  // get return code  	  	
				Log.d("Victor", "checkClientInfo returnCode="+returnCode);

		  		if ( returnCode == 1000 ){
		  			r = 1;
		  			Log.d("Victor", "APP already Authenticate");
		  			TLMOD.isAuthenticated = true;  
		  			
		  		   loadResourceInfo();
					
		  		}else if ( returnCode == 10 ){
		  			Log.d("Victor", "APP need to revoke APP");
		  			TLMOD.isAuthenticated = true;
		  			// If revoke_id or returnMsg is missing, the JSONException skips r = 2 and the
		  			// method returns 0.
		  			TLMOD.revokeId = jsonObject.getInt("revoke_id") ;
		  			TLMOD.revokeMessage = jsonObject.getString("returnMsg") ;
		  			r = 2;
		  		} else if ( returnCode<= 6 ){
			  			Log.d("Victor", "APP no Authenticate");
			  			TLMOD.isAuthenticated = false;  
			  			r = 3;
		  		}
			  	else{
			  		Log.d("Victor", "APP Authenticate Error");
		  			if ( TLResourceApi.getEquipmentID().equals("")==true)
		  				TLMOD.isAuthenticated = false; 
		  			else TLMOD.isAuthenticated	= true; 
		  			
		  			// reported as 6 even if the message cannot be read
					r = 6;
		  			TLMOD.authErrorMessage = jsonObject.getString("returnMsg");
			  	}		  	
		}
		 
		}catch (JSONException e) {
			Log.d("Victor", "JSONException");
  			if ( TLResourceApi.getEquipmentID().equals("")==true) TLMOD.isAuthenticated = false; 
  			else TLMOD.isAuthenticated	= true; 
  			
  			e.printStackTrace();  
		}
		
		Log.d("Victor", "CheckNscreenLoginStatus ret="+r);

		return r ;
	}
	
	/**
	 * Untitled-body dialog: the message is the title and a confirm button is the only content. The
	 * button's listener receives the dialog.
	 */
	public final void showMessageDialog(String args) {
		Dialog dialog = new Dialog(this);
		Button button = new Button(this);
		button.setText("確定");
		button.setOnClickListener( new MessageDialogClickListener(this, dialog) );
		dialog.setTitle( args );
		dialog.setContentView(button);
		dialog.show();
	}
	/**
	 * Alert with the message as an 18sp custom title and one neutral confirm button. setIcon(0)
	 * sets no icon.
	 */
	public final void showAlertDialog(String args) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		TextView titleView = new TextView(this);
		titleView.setText(args);
		titleView.setTextSize(18);
		builder.setIcon(0);
		builder.setCustomTitle(titleView);
		builder.setNeutralButton("確定", new AlertDialogClickListener(this));
		builder.show();
	}
    /**
     * Returns false when there is no active network or it is not connected. Otherwise the
     * network's availability flag decides.
     */
    public final boolean isNetworkAvailable() {   	 
        ConnectivityManager connectivity = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);   
        NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isConnected()) {   
            return false;  
        }  
        return networkinfo.isAvailable();  
    }		
    @Override   
    public void onActivityResult(int requestCode, int resultCode, Intent intent)  {   
        super.onActivityResult(requestCode, resultCode, intent); 
        // A null intent is ignored. Otherwise the scanned text fills the code field, and a value
        // that parses as an int clicks the config button as if pressed. Other values, including
        // ones beyond the int range such as 99999999999, show an error alert and clear the field.
        if(intent != null){
        String contents = intent.getStringExtra("SCAN_RESULT");    
        String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
          
        // The format name and contents are joined with no separator.
        Toast.makeText(this, formatName + contents, Toast.LENGTH_SHORT).show();
        codeEditText.setText(contents);  	
    	String S = codeEditText.getText().toString();
    	
		try {
			Integer.parseInt(S);
			configButton1.performClick();
			
		} catch (NumberFormatException e) {
			
			showAlertDialog("配對碼有誤，請重新輸入");
			codeEditText.setText("");
		}     
      
    }
      
    } 	
}
