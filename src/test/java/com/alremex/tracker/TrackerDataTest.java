/*
 * Checks under Robolectric how workout JSON for the tracker turns into text on the screen. Each
 * test builds one workout with TrackerScreen.workout and opens a TrackerScreen in edit or preview
 * mode. It then reads the texts that TrackerExample.visibleTexts collects. Checks use either
 * texts().contains, which needs a whole text to match exactly, or assertShownInOrder, which needs
 * only the relative order, so other texts may sit between the expected ones.
 */
package com.alremex.tracker;

import static com.alremex.tracker.TrackerScreen.REST;
import static com.alremex.tracker.TrackerScreen.RUN;
import static com.alremex.tracker.TrackerScreen.SQUAT;
import static com.alremex.tracker.TrackerScreen.workout;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the workout data, as they show on the tracker screen. */
@RunWith(RobolectricTestRunner.class)
public class TrackerDataTest {
	/**
	 * These are the values put under "mode" in the proxy's creation properties. EDIT lists entries
	 * with an "Insert Exercise" text, and PREVIEW shows the workout's name, type text and total
	 * duration.
	 */
	private static final int EDIT = AndroidTrackerModule.TRACKER_MODE_EDIT;
	private static final int PREVIEW = AndroidTrackerModule.TRACKER_MODE_PREVIEW;

	@Test
	public void anEntryWithoutDefIsLeftOut() {
		// The middle entry has sets and a target but no 'def'. The checks expect it to leave no
		// row of its own, so its "3 sets x 12" must never appear.
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT, "{'sets':3,'target':'12'}", REST));

		screen.assertShownInOrder("Squat", "Rest", "1 min 30 sec", "Insert Exercise");
		assertFalse(screen.texts().contains("3 sets x 12"));
	}

	@Test
	public void intervalDurationCountsASupersetMemberOncePerSet() {
		String member = "{'def':{'id':4,'name':'Burpee','recordType':'strength'},'sets':3,'intervalTime':30,'superSetID':7,'round':1}";
		String exercise = "{'def':{'id':5,'name':'Jumps','recordType':'strength'},'sets':3,'intervalTime':45}";

		TrackerScreen screen = new TrackerScreen(PREVIEW, workout("workoutInterval", "workoutDaily", 0, member, exercise));

		// "2 min 15 sec" is 135 seconds, taken from the 30 s and 45 s intervals of two entries
		// with 3 sets each. As the test name says, the superset member is expected to count once
		// per set.
		screen.assertShownInOrder("Leg day", "Strength", "Duration: 2 min 15 sec", "Burpee", "0:30", "Jumps", "0:45");
	}

	@Test
	public void aHeartRateTargetShowsOnlyWithAMaxHeartRate() {
		// With maxHeartRate 190, RUN's target of 60 to 70 percent gives 190 * 0.60 = 114 and 190 *
		// 0.70 = 133 bpm. With 0 the range is dropped and only "1 set" is expected.
		assertTrue(new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 190, RUN)).texts().contains("1 set @ 114-133 bpm"));
		assertTrue(new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, RUN)).texts().contains("1 set"));
	}

	@Test
	public void timesShowInSecondsMinutesOrBoth() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0,
				"{'def':{'id':1,'name':'Short','recordType':'rest'},'intervalTime':45}",
				"{'def':{'id':2,'name':'Long','recordType':'rest'},'intervalTime':120}", REST));

		// Intervals of 45, 120 and 90 seconds are expected as "45 sec", "2 min" and "1 min 30
		// sec". Under a minute shows only seconds, whole minutes show only minutes, and anything
		// else shows both.
		screen.assertShownInOrder("Short", "45 sec", "Long", "2 min", "Rest", "1 min 30 sec");
	}
}
