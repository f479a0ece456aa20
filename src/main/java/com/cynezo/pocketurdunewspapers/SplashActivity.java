/*
 * Shows a splash screen for half a second, then makes sure the newspaper database exists before
 * starting MainActivity and closing itself. The delay runs through a Handler message posted in
 * onCreate. When that message arrives, a missing database is created and then overwritten by
 * copying the bundled asset of the same name. A second path parses an XML feed into rows and
 * starts MainActivity the same way.
 */
package com.cynezo.pocketurdunewspapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SuppressLint("NewApi") public class SplashActivity extends Activity {
	
	private static final long SPLASHTIME = 500;
	private static final int STOPSPLASH = 0;
	SQLiteDatabase myDB = null;
	DatabaseHelper dbHelper;
	Context context;
	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	static final String URL = "http://newsfeed.example/feedxml.php";

    // XML node keys
    static final String KEY_ITEM = "item"; // parent node
    static final String KEY_ID = "id";
    static final String KEY_NAME = "name";
    static final String KEY_DESC = "description";
    static final String KEY_URL = "url";
    static final String KEY_MOBILE_URL = "murl";
    static final String KEY_LOGO = "logo";
	
	/**
	 * Runs on the main thread when the delayed STOPSPLASH message arrives; other message codes
	 * fall to the default case and do nothing.
	 */
	@SuppressLint("HandlerLeak") private Handler splashHandler = new Handler() {
		
		@Override
		@SuppressLint("SdCardPath") public void handleMessage(Message msg) {
			switch(msg.what)
			{
				case STOPSPLASH:
					Log.d("DB exist","ss");
					// The existence test opens the file read-only, so it is made before the helper
					// writes anything.
					if(!checkDBexist()){
						try
						{
						   // adding sample data only
							NewspaperModel newspapemod = new NewspaperModel();
							newspapemod.serverId = "1";
							newspapemod.title = "demo";
							newspapemod.logourl = "me";
							newspapemod.desktopurl = "sample.example";
							newspapemod.mobileurl = "m.sample.example";
							// This insert also creates the database file and table through
							// onCreate, giving copyDataBase a file to write over; the sample row
							// is then replaced by the asset's contents.
							dbHelper.addNewspaper(newspapemod);
							dbHelper.copyDataBase("urdunewspaper");
						   
						}catch (IOException e){ Log.e("DB copy", e.toString()); }
						Intent i = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
						((Activity)context).finish();
					}else{
						Log.d("TAG", "Open Activity");
						Intent i = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
						((Activity)context).finish();
					}
					break;

			    default:
			        break;
			}
		
			super.handleMessage(msg);
		}
		
	};
		 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context =this;
        dbHelper = new DatabaseHelper(context);

        // Lifts all StrictMode checks on the main thread, where the handler later does its
        // database and file work.
        StrictMode.setThreadPolicy(policy);
        Message msg = new Message();  
		msg.what = STOPSPLASH;  
		splashHandler.sendMessageDelayed(msg, SPLASHTIME); 
    }

private boolean checkDBexist(){
	return dbHelper.checkDBase();
}
private void updateDbwithXML(){
    Log.d("Connect with","ABC :"+URL);
					try {
						XMLParser parser = new XMLParser();
						  String xml = parser.getXmlFromUrl(URL); // getting XML from URL
			              Document doc = parser.getDomElement(xml); // getting DOM element

			              // Each item element becomes one new row; rows are only added, with no
			              // check against existing ones.
			              NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			              Log.d("funcs","total = "+nl.getLength());
			              
			              for (int i = 0; i < nl.getLength(); i++) {
			            	Element e = (Element) nl.item(i);
			            	
							String name = parser.getValue(e, KEY_NAME); // name child value
							String logo = parser.getValue(e, KEY_LOGO); // logo child value
							String siteUrl = parser.getValue(e, KEY_URL);
							String mobileUrl = parser.getValue(e, KEY_MOBILE_URL);
							String id = parser.getValue(e, KEY_ID);
							Log.d("Name",id+"-"+name+"-"+logo+" - "+mobileUrl+" : "+siteUrl);
							NewspaperModel newspapemod = new NewspaperModel();
							newspapemod.serverId = id;
							newspapemod.title = name;
							newspapemod.logourl = logo;
							newspapemod.desktopurl = siteUrl;
							newspapemod.mobileurl = mobileUrl;
							dbHelper.addNewspaper(newspapemod);						     
						}
		              Log.d("TAG", "Open Activity");
						Intent i = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
						((Activity)context).finish();
					} catch (Exception ex) {
						Log.d("try:",ex.toString());
					}
    
}
}
