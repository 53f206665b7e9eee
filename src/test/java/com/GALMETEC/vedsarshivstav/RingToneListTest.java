/*
 * Tests the ringtone list reached through the spinner's last entry: previews started by tapping
 * rows, the set button that copies the chosen raw sound to /sdcard and registers it with
 * MediaStore and Settings.System.RINGTONE, the error path when the copy fails, and releasing a
 * preview on pause. Every test starts from the fresh activity built in chooseRingtones.
 */
package com.GALMETEC.vedsarshivstav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingToneListTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private RingTone_List fragment;
	private ListView list;

	@Before
	public void chooseRingtones() {
		// ShadowMediaPlayer only prepares data sources it has media info for, so each raw sound
		// from a01 to a07 is registered as a 1000 ms clip; the loop relies on those resource ids
		// being consecutive.
		for (int id = R.raw.a01; id <= R.raw.a07; id++) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ "com.GALMETEC.vedsarshivstav/" + id), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(33);
		shadowOf(Looper.getMainLooper()).idle();
		// Position 33 lies past the 33 stories, so once the looper has run the transaction the
		// container holds a RingTone_List.
		fragment = (RingTone_List) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		list = (ListView) activity.findViewById(R.id.listView1);
	}

	@Test
	public void tappingAnotherRowStopsTheFirstPreviewAndPlaysTheSecond() {
		// The first tap's player is kept so the test can check that the second tap released it.
		list.performItemClick(null, 0, 0);
		MediaPlayer first = fragment.mymp;
		list.performItemClick(null, 1, 1);

		assertEquals(list.getItemAtPosition(1), ((TextView) activity.findViewById(R.id.tv_ringtone)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		// END is the shadow state after release(), so the first player was released, not just
		// paused.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(fragment.mymp.isPlaying());
	}

	@Test
	public void setButtonAsksForARowThenStoresTheChosenSound() throws Exception {
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// No row is chosen yet, so the button only warns and inserts nothing.
		activity.findViewById(R.id.set_ringtone).performClick();
		assertEquals("Please Select Ringtone", ShadowToast.getTextOfLatestToast());
		assertTrue(resolver.getInsertStatements().isEmpty());

		File copy = new File("/sdcard/a03.mp3");
		// Deleting any copy left by an earlier run makes the byte comparison below prove that this
		// click wrote the file.
		copy.delete();
		list.performItemClick(null, 2, 2);
		activity.findViewById(R.id.set_ringtone).performClick();

		byte[] sound = Files.readAllBytes(Paths.get("src/main/res/raw/a03.mp3"));
		assertArrayEquals(sound, Files.readAllBytes(copy.toPath()));
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
		ContentValues row = insert.getContentValues();
		assertEquals("महामृत्युंजय मंत्र", row.getAsString(MediaStore.MediaColumns.TITLE));
		assertEquals("/sdcard/a03.mp3", row.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("audio/mp3", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
		assertEquals(sound.length, (long) row.getAsLong(MediaStore.MediaColumns.SIZE));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		// The ringtone setting holds the inserted MediaStore uri with the row id 1 appended.
		assertEquals(insert.getUri() + "/1",
				Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
		assertEquals("RingTone Setted !", ShadowToast.getTextOfLatestToast());

		// A second click with the same row inserts a new row again, with the same path and title,
		// rather than reusing the first.
		activity.findViewById(R.id.set_ringtone).performClick();
		ContentValues again = resolver.getInsertStatements().get(1).getContentValues();
		assertEquals("/sdcard/a03.mp3", again.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("महामृत्युंजय मंत्र", again.getAsString(MediaStore.MediaColumns.TITLE));
	}

	@Test
	public void setButtonStoresNothingWhenTheSoundCannotBeCopied() {
		File blocked = new File("/sdcard/a05.mp3");
		blocked.delete();
		// A directory at the copy's path makes writing the file fail, which drives the error
		// branch.
		assertTrue(blocked.mkdir());
		try {
			list.performItemClick(null, 4, 4);
			activity.findViewById(R.id.set_ringtone).performClick();

			assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
			assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
			assertEquals("Could not set RingTone !", ShadowToast.getTextOfLatestToast());
		} finally {
			blocked.delete();
		}
	}

	@Test
	public void leavingStopsAPlayingPreview() {
		list.performItemClick(null, 4, 4);
		MediaPlayer playing = fragment.mymp;
		// Pausing the activity must release the preview player that is still playing.
		controller.pause();

		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
	}
}
