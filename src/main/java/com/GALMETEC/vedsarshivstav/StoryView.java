/*
 * Fragment that shows one story as a heading and body text, both read from string resources and
 * rendered as HTML. The story number travels in the arguments Bundle, set by the one-argument
 * constructor or newInstance, and in onCreateView selects a matching heading and story resource
 * pair. It also loads a banner and an interstitial ad; on pause the interstitial is shown if
 * ready, after pausing the shared Task.mp player.
 */
package com.GALMETEC.vedsarshivstav;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StoryView extends Fragment {
	TextView header, content;
	/**
	 * StoryNumber selects the story, 1 to 33; hed and con hold the resource ids of its heading and
	 * text.
	 */
	int StoryNumber, hed, con;
	ImageView iv;
	ListView lv;
	AdView mAdView;
	private InterstitialAd interstitial;

	public static StoryView newInstance() {
		StoryView fragment = new StoryView(1);
		return fragment;
	}

	public StoryView() {
	}

	/**
	 * Sets StoryNumber and keeps it in the arguments, which the system hands back to the empty
	 * constructor's fragment when it recreates this one. newInstance shows the first story.
	 */
	public StoryView(int story) {
		StoryNumber = story;
		Bundle args = new Bundle();
		args.putInt("story", story);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_storyview, container, false);
		header = (TextView) rootView.findViewById(R.id.header);
		content = (TextView) rootView.findViewById(R.id.content);
		// Arguments take precedence over the field, so a fragment rebuilt by the system through
		// the empty constructor still shows the story it was created for.
		if (getArguments() != null)
			StoryNumber = getArguments().getInt("story");
		// Story n maps to R.string.headingN and R.string.storyN, for example 12 to heading12 and
		// story12. A number outside 1 to 33 matches no case and leaves hed and con unchanged.
		switch (StoryNumber) {
		case 1:
			hed = R.string.heading1;
			con = R.string.story1;
			break;
		case 2:
			hed = R.string.heading2;
			con = R.string.story2;
			break;
		case 3:
			hed = R.string.heading3;
			con = R.string.story3;
			break;
		case 4:
			hed = R.string.heading4;
			con = R.string.story4;
			break;
		case 5:
			hed = R.string.heading5;
			con = R.string.story5;
			break;
		case 6:
			hed = R.string.heading6;
			con = R.string.story6;
			break;
		case 7:
			hed = R.string.heading7;
			con = R.string.story7;
			break;
		case 8:
			hed = R.string.heading8;
			con = R.string.story8;
			break;
		case 9:
			hed = R.string.heading9;
			con = R.string.story9;
			break;
		case 10:
			hed = R.string.heading10;
			con = R.string.story10;
			break;
		case 11:
			hed = R.string.heading11;
			con = R.string.story11;
			break;
		case 12:
			hed = R.string.heading12;
			con = R.string.story12;
			break;
		case 13:
			hed = R.string.heading13;
			con = R.string.story13;
			break;
		case 14:
			hed = R.string.heading14;
			con = R.string.story14;
			break;
		case 15:
			hed = R.string.heading15;
			con = R.string.story15;
			break;
		case 16:
			hed = R.string.heading16;
			con = R.string.story16;
			break;
		case 17:
			hed = R.string.heading17;
			con = R.string.story17;
			break;
		case 18:
			hed = R.string.heading18;
			con = R.string.story18;
			break;
		case 19:
			hed = R.string.heading19;
			con = R.string.story19;
			break;
		case 20:
			hed = R.string.heading20;
			con = R.string.story20;
			break;
		case 21:
			hed = R.string.heading21;
			con = R.string.story21;
			break;
		case 22:
			hed = R.string.heading22;
			con = R.string.story22;
			break;
		case 23:
			hed = R.string.heading23;
			con = R.string.story23;
			break;
		case 24:
			hed = R.string.heading24;
			con = R.string.story24;
			break;
		case 25:
			hed = R.string.heading25;
			con = R.string.story25;
			break;
		case 26:
			hed = R.string.heading26;
			con = R.string.story26;
			break;
		case 27:
			hed = R.string.heading27;
			con = R.string.story27;
			break;
		case 28:
			hed = R.string.heading28;
			con = R.string.story28;
			break;
		case 29:
			hed = R.string.heading29;
			con = R.string.story29;
			break;
		case 30:
			hed = R.string.heading30;
			con = R.string.story30;
			break;
		case 31:
			hed = R.string.heading31;
			con = R.string.story31;
			break;
		case 32:
			hed = R.string.heading32;
			con = R.string.story32;
			break;
		case 33:
			hed = R.string.heading33;
			con = R.string.story33;
			break;
		}
		Resources res = getResources();
		// The resources are parsed as HTML, so tags inside them become formatting rather than
		// visible text.
		header.setText(Html.fromHtml(res.getString(hed)));
		content.setText(Html.fromHtml(res.getString(con)));
		// Same ad setup as the ringtone list: one request serves both the banner and the
		// interstitial.
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("EF04A2E752CEA52EB2023B3D0615669D").build();
		mAdView.loadAd(adRequest);
		interstitial = new InterstitialAd(getActivity().getApplicationContext());
		interstitial.setAdUnitId(getResources().getString(R.string.ind_ad_unit_id));
		interstitial.loadAd(adRequest);
		lv = (ListView) rootView.findViewById(R.id.listView1);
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
		// Task.mp is dereferenced without a null check, so this path needs the shared player to
		// exist whenever the ad is loaded.
		if (interstitial.isLoaded()) {
			Task.mp.pause();
			interstitial.show();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		// The ad is offered on every pause, before the superclass call.
		displayInterstitial();
			super.onPause();
	}
}
