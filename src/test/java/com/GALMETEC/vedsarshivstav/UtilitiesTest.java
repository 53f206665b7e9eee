/*
 * Checks the Utilities time helpers with plain JUnit and no Android runtime.
 */
package com.GALMETEC.vedsarshivstav;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

	private final Utilities utilities = new Utilities();

	@Test
	public void timerShowsHoursOnlyWhenNonzeroAndPadsSeconds() {
		assertEquals("1:2:05", utilities.milliSecondsToTimer(3725000));
		assertEquals("1:15", utilities.milliSecondsToTimer(75000));
	}

	@Test
	public void progressConvertsWholeSeconds() {
		// 90500 ms of 181000 ms is taken as 90 of 181 whole seconds, which is 49.7 percent and is
		// cut to 49.
		assertEquals(49, utilities.getProgressPercentage(90500, 181000));
		assertEquals(90000, utilities.progressToTimer(50, 181000));
	}
}
