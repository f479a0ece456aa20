/*
 * Feeds a list view with newspapers read from the database once, when the adapter is built,
 * ordered by view count with the most viewed first. Each row shows the ranked title. Tapping a row
 * stores the raised view count and opens the desktop URL in the Newspaper activity. The list is
 * not reloaded here, so new counts only change the order when a new adapter is made.
 */
package com.cynezo.pocketurdunewspapers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class CustomNewspaperAdp extends BaseAdapter {
	/**
	 * Tag identifier for console writes, exceptions and general output
	 */
	private static final String TAG = CustomNewspaperAdp.class.getSimpleName();
	
	/**
	 * Replaced in the constructor by the list the helper returns, which is that helper's own field
	 * and gets cleared and refilled if getNewspapers runs again on the same helper.
	 */
	ArrayList<NewspaperModel> listArray  = new ArrayList<NewspaperModel>(5);
	Context context;
	DatabaseHelper dbHelper;
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	AQuery aq;
    @SuppressLint("NewApi")
	public CustomNewspaperAdp(Context con)
    {
        context = con;
        dbHelper = new DatabaseHelper(context);
        listArray = dbHelper.getNewspapers();
        Log.d("List newspapers",listArray.toString());
        aq = new AQuery(context);
    }
	 
    @Override
    public int getCount()
    {
        return listArray.size();
    }
 
    @Override
    public Object getItem(int position)
    {
        return listArray.get(position);
    }
 
    @Override
    public long getItemId(int position)
    {
        return position;
    }
 
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent){
        // Reuses a recycled row when one is given; the text and click listener are set on every
        // call, so a reused row never keeps the previous item's name or target.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newspaper_record, parent, false);
        }
 
        // get current item to be displayed
        final NewspaperModel dataModel = listArray.get(position);      
        TextView newspaperName = (TextView) convertView.findViewById(R.id.newspaper_name);       
        newspaperName.setText(dataModel.getName());
        convertView.setOnClickListener(new View.OnClickListener(){
        	 
            @SuppressLint("ShowToast")
			@Override
            public void onClick(View v) {
                Log.e(TAG, "string: " + dataModel.getName());
                Log.e(TAG, "url: " + dataModel.getDesktopUrl());
                Log.e(TAG, "double: " + dataModel.getMobileUrl());
                Log.e(TAG, "counter: " + dataModel.getCounter());
                Log.e(TAG, "otherData: " + dataModel.getServerId());
				try {
			    	 
					// NEW_TASK is set because the start goes through the stored context, which
					// need not be an activity.
					Intent i = new Intent(context, Newspaper.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("openurl", dataModel.getDesktopUrl());
					// Raises the model's counter by one and stores it, so repeated taps before the
					// list is rebuilt keep counting.
					dbHelper.countNewspaperView(dataModel.getIdno(),++dataModel.counter);
					context.startActivity(i);
					
			    }catch(Exception e){Log.d("intent error",e.toString());}
				// This is outside the try, so the tip is shown even if opening the page failed.
				Toast.makeText(parent.getContext(), "Tip: Double Tap for zoom in", Toast.LENGTH_SHORT).show();

   	 
        }
        });
        return convertView;
    }  
}
