/*
 * Holds static package-visible state: a timer, its task, a media player and a handler.
 */
package com.GALMETEC.vedsarshivstav;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class Task {

	static Timer timer;
	static TimerTask task;
	static MediaPlayer mp;
	static Handler mHandler;
}
