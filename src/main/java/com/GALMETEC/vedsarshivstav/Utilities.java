/*
 * Converts between media positions in milliseconds, clock strings and 0 to 100 progress values.
 */
package com.GALMETEC.vedsarshivstav;

public class Utilities {

	public Utilities() {
	}

	/**
	 * Gives m:ss, or h:m:ss from one hour up, minutes unpadded: 3725000 ms gives 1:2:05.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		String finalTimerString = "";
		String secondsString = "";

		int hours = (int) (milliseconds / (1000 * 60 * 60));
		int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

		if (hours > 0) {
			finalTimerString = hours + ":";
		}
		if (seconds < 10) {
			secondsString = "0" + seconds;
		} else {
			secondsString = "" + seconds;
		}
		finalTimerString = finalTimerString + minutes + ":" + secondsString;
		return finalTimerString;
	}

	/**
	 * Whole seconds only: 90500 of 181000 ms is 90/181, giving 49.
	 */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		Double percentage = (double) 0;
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);
		percentage = (((double) currentSeconds / totalSeconds) * 100);
		return percentage.intValue();
	}

	/**
	 * Reverse mapping: progress 50 of 181000 ms gives 90 s, returned as 90000.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		int currentDuration = 0;
		totalDuration = totalDuration / 1000;
		currentDuration = (int) ((((double) progress) / 100) * totalDuration);
		return (currentDuration * 1000);
	}
}
