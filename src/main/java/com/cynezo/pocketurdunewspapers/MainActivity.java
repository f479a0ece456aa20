/*
 * Shows the stored newspapers: onCreate inflates activity_main and gives its listView1 a
 * CustomNewspaperAdp built with this activity, which supplies the rows.
 */
package com.cynezo.pocketurdunewspapers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Lists the stored newspapers through CustomNewspaperAdp.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = (ListView) findViewById(R.id.listView1);
        list.setAdapter(new CustomNewspaperAdp(this));
    }
}
