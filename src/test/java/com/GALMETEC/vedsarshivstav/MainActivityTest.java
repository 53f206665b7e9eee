/*
 * Drives MainActivity under Robolectric and checks the spinner-to-fragment path, at start and for
 * a chosen story. Each check first idles the main looper, because the fragment transaction is
 * committed asynchronously and the container would otherwise still hold the old fragment.
 */
package com.GALMETEC.vedsarshivstav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsStoryOneTitledAppName() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		StoryView story = (StoryView) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		assertEquals(1, story.StoryNumber);
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
	}

	@Test
	public void choosingHeadingShowsThatStoryRenderedAlsoAfterRecreation() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(32);
		shadowOf(Looper.getMainLooper()).idle();

		// Position 32 is the last story, so the header and content should come from heading33 and
		// story33.
		String header = ((TextView) activity.findViewById(R.id.header)).getText().toString();
		String content = ((TextView) activity.findViewById(R.id.content)).getText().toString();
		assertEquals(activity.getString(R.string.heading33), header);
		assertEquals(Html.fromHtml(activity.getString(R.string.story33)).toString(), content);
		// The story string holds HTML markup, so no '<' in the shown text means it was rendered,
		// not set as raw source.
		assertFalse(content.contains("<"));

		// Recreating rebuilds the activity from saved state, and the header must still show story
		// 33 afterwards.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		header = ((TextView) controller.get().findViewById(R.id.header)).getText().toString();
		assertEquals(activity.getString(R.string.heading33), header);
	}
}
