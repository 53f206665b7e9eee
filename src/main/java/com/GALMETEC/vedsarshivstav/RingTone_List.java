/*
 * Fragment that previews bundled audio clips from a list and can install the selected clip as the
 * phone's default ringtone. Tapping a row stores its position in setid, lets MpCheck release any
 * earlier player and plays the matching raw clip. The set button then calls createFile, which
 * reads setid again to pick the source, copies it to external storage, registers it with
 * MediaStore and makes it the default. setid links the list, the button and createFile, so a row
 * must be tapped first. On pause the player is released and a preloaded interstitial is shown if
 * ready.
 */
package com.GALMETEC.vedsarshivstav;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RingTone_List extends Fragment {
	/**
	 * Loaded once in onCreateView and shown from onPause through displayInterstitial, and only if
	 * its load has finished by then.
	 */
	private InterstitialAd interstitial;
	ListView lv;
	Button setRingtoneButton;
	TextView tv;
	String setName;
	/**
	 * The single preview player: each row tap and each pause pass through MpCheck first, so a new
	 * clip never starts while the last one is still held.
	 */
	MediaPlayer mymp;
	/**
	 * Made visible by any row tap and hidden again only when MpCheck stops a clip that is still
	 * playing.
	 */
	ProgressBar progressBar;
	View rootView;
	AdView mAdView;
	/**
	 * Starts at -1 in onCreateView so the set button falls to its default branch and asks for a
	 * selection until a row is tapped.
	 */
	int setid;

	public RingTone_List() {
	}

	public static RingTone_List newInstance() {
		RingTone_List fragment = new RingTone_List();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_ringtone, container,false);
		setid = -1;
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
		// One request object serves both the banner load and the interstitial load below.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("EF04A2E752CEA52EB2023B3D0615669D").build();
		mAdView.loadAd(adRequest);
		// Built on the application context and loaded now so it may be ready by the time onPause
		// tries to show it.
		interstitial = new InterstitialAd(getActivity().getApplicationContext());
		interstitial.setAdUnitId(getResources().getString(R.string.ind_ad_unit_id));
		interstitial.loadAd(adRequest);
		lv = (ListView) rootView.findViewById(R.id.listView1);
		mymp = null;
		tv = (TextView) rootView.findViewById(R.id.tv_ringtone);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.INVISIBLE);
		setRingtoneButton = (Button) rootView.findViewById(R.id.set_ringtone);
		setRingtoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setid holds the tapped list position, 0 to 6. createFile gets the raw file name
				// and the title to store, and answers whether the ringtone was set.
				boolean ringtoneSet;
				switch (setid) {
				case 0:
					ringtoneSet = createFile("a01", "ॐ नमः शिवाय");
					break;
				case 1:
					ringtoneSet = createFile("a02", "हर हर हर महादेव");
					break;
				case 2:
					ringtoneSet = createFile("a03", "महामृत्युंजय मंत्र");
					break;
				case 3:
					ringtoneSet = createFile("a04", "शिव शंकर को जिसने पूजा");
					break;
				case 4:
					ringtoneSet = createFile("a05", "भोला भंडारी ");
					break;
				case 5:
					ringtoneSet = createFile("a06", "ॐ नमः शिवाय");
					break;
				case 6:
					ringtoneSet = createFile("a07", "शिव तांडव");
					break;
				default:
					Toast.makeText(getActivity(), "Please Select Ringtone",
							Toast.LENGTH_LONG).show();
					return;
				}
				Toast.makeText(getActivity(),
						ringtoneSet ? "RingTone Setted !" : "Could not set RingTone !",
						Toast.LENGTH_LONG).show();
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The tapped row's text is shown in tv as the name of the clip being previewed.
				String s = lv.getItemAtPosition(position).toString();
				setid = position;
				// Each case lets MpCheck stop and release the previous player, then creates and
				// starts one for the matching raw clip; row 2, for example, plays R.raw.a03.
				// Positions outside 0 to 6 play nothing.
				switch (position) {
				case 0:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a01);
					mymp.start();
					break;
				case 1:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a02);
					mymp.start();
					break;
				case 2:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a03);
					mymp.start();
				     break;
				case 3:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a04);
					mymp.start();
				     break;
				case 4:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a05);
					mymp.start();
					break;
				case 5:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a06);
					mymp.start();
					break;
				case 6:
					MpCheck();
					tv.setText(s);
					mymp = MediaPlayer.create(getActivity(), R.raw.a07);
					mymp.start();
				default:
				}
				// Shown for every tapped row, including positions that start no clip.
				progressBar.setVisibility(View.VISIBLE);
			}
		});
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast requires the host to be MainActivity, otherwise a ClassCastException is thrown;
		// section 1 is reported to it.
		super.onAttach(activity);
		((MainActivity) activity).onSectionAttached(1);
	}

	// Invoke displayInterstitial() when you are ready to display an interstitial.
	public void displayInterstitial() {
		// If the ad has not finished loading, nothing is shown and this method makes no further
		// attempt.
		if (interstitial.isLoaded()) 
			interstitial.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * A player that is still playing is stopped and the bar hidden. Any player, finished or not,
	 * is then released and cleared.
	 */
	public void MpCheck() {
		if (null != mymp) {
			if (mymp.isPlaying()) {
				mymp.stop();
				progressBar.setVisibility(View.INVISIBLE);
			}
			mymp.release();
			mymp = null;
		}
	}

	@Override
	public void onPause() {
		// The preview is released before the ad is offered, so no clip keeps playing under the ad
		// or after the fragment leaves the screen.
		MpCheck();
		displayInterstitial();
		super.onPause();
	}

	/**
	 * Copies the clip chosen by setid to /sdcard/<id>.mp3, inserts a MediaStore row titled name
	 * and sets it as the default ringtone, returning false when opening, copying or setting fails.
	 * id only names the copy: with setid 2 and id "a03", R.raw.a03 is written to /sdcard/a03.mp3.
	 */
	public boolean createFile(String id, String name) {
		// FileOutputStream truncates an existing file of this name, so setting the same clip twice
		// overwrites the earlier copy.
		File newSoundFile = new File("/sdcard/", id + ".mp3");
		AssetFileDescriptor soundFile = null;
		Uri mUri = null;
		// The 0-based list position maps to the 1-based cases below, so row 0 maps to case 1.
		// Any value outside 1 to 7 leaves mUri null.
		switch (setid + 1) {
		case 1:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a01);
			break;
		case 2:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a02);
			break;
		case 3:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a03);
			break;
		case 4:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a04);
			break;
		case 5:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a05);
			break;
		case 6:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a06);
			break;
		case 7:
			mUri = Uri.parse("android.resource://com.GALMETEC.vedsarshivstav/" + R.raw.a07);
			break;
		}

		ContentResolver mCr = getActivity().getContentResolver();
			try {
				// If opening fails, nothing is copied or stored.
				soundFile = mCr.openAssetFileDescriptor(mUri, "r");
			} catch (FileNotFoundException e) {
				Log.d("Error", e.getMessage().toString());
				return false;
			}
			FileInputStream fis = null;
			FileOutputStream fos = null;
			try {
				// Copied in chunks of up to 600000 bytes; read returns -1 at end of stream, and
				// each write passes only the i bytes actually read.
				byte[] readData = new byte[600000];
				fis = soundFile.createInputStream();
				fos = new FileOutputStream(newSoundFile);
				int i = fis.read(readData);

				while (i != -1) {
					fos.write(readData, 0, i);
					i = fis.read(readData);
				}
				fos.close();
			} catch (Exception e) {
				Log.d("Error", e.getMessage().toString());
				return false;
			} finally {
				// Closing the input stream also closes the sound's descriptor.
				try {
					if (fis != null)
						fis.close();
					if (fos != null)
						fos.close();
				} catch (IOException e) {
				}
			}

			// SIZE is taken from the finished copy, which is why the copy is completed and closed
			// before these values are built.
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA,
					newSoundFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, name);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
			values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
			// The row is flagged as usable for ringtone, notification and alarm, while IS_MUSIC
			// false keeps it out of music listings.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// getContentUriForPath chooses the internal or external audio table from where the
			// file's path lies.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile
					.getAbsolutePath());
			// The Uri returned for the new row is what becomes the default ringtone below.
			Uri newUri = mCr.insert(uri, values);
			// Changing the default ringtone needs permission to write system settings. A failure
			// here is logged and reported.
			try {
				RingtoneManager.setActualDefaultRingtoneUri(getActivity()
						.getApplicationContext(),RingtoneManager.TYPE_RINGTONE, newUri);
			} catch (Throwable e) {
				Log.d("error", e.getMessage().toString());
				return false;
			}
			return true;
	}
}
