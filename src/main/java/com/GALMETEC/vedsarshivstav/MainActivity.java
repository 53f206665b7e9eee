/*
 * Swaps the container's fragment to match the spinner: each selection builds a fresh fragment and
 * replaces whatever was shown, so only one story or the ringtone list is attached at a time.
 */
package com.GALMETEC.vedsarshivstav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * The launcher activity: a chooser of the 33 stories and the ringtone list above the fragment
 * container. The first story shows at start.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Entries 0 to 32 are the stories; the last one is the ringtone list.
				Fragment fragment;
				if (position < 33) {
					// Stories count from 1, so position 0 gives story 1 and position 32 gives
					// story 33.
					fragment = new StoryView(position + 1);
				} else {
					fragment = RingTone_List.newInstance();
				}
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, fragment).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Only number 1 changes the title, to the app name; any other number leaves the title as it
	 * was.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			setTitle(R.string.app_name);
			break;
		}
	}
}
