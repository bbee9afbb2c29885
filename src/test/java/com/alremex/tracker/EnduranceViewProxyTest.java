/*
 * Calls each proxy method as the JavaScript side would, on a TrackerScreen made from a mode and
 * from workout JSON assembled out of the shared fixtures SQUAT, RUN, REST and superset members.
 * Results are read back from the screen or from the events the proxy fired. The screen is read as
 * texts in order, as visibility, or as an image's center pixel. These tests therefore fix the
 * order of rows, which rows each mode leaves out, and what data each event carries. Tests that
 * compare pixels use native graphics, so pictures are really drawn.
 */
package com.alremex.tracker;

import static com.alremex.tracker.TrackerScreen.REST;
import static com.alremex.tracker.TrackerScreen.RUN;
import static com.alremex.tracker.TrackerScreen.SQUAT;
import static com.alremex.tracker.TrackerScreen.centerPixel;
import static com.alremex.tracker.TrackerScreen.json;
import static com.alremex.tracker.TrackerScreen.member;
import static com.alremex.tracker.TrackerScreen.workout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each tracker job, called through the proxy as the JavaScript side calls it. */
@RunWith(RobolectricTestRunner.class)
public class EnduranceViewProxyTest {
	private static final int EDIT = AndroidTrackerModule.TRACKER_MODE_EDIT;
	private static final int PREVIEW = AndroidTrackerModule.TRACKER_MODE_PREVIEW;
	/**
	 * Two rounds of the same pair of members, Push-up then Plank. The click test expects round 2's
	 * add button to report exerciseID 5, superSetID 7 and round 2.
	 */
	private static final String SUPERSET_ROUNDS = member(4, "Push-up", 1, true) + "," + member(5, "Plank", 1, false) + ","
			+ member(4, "Push-up", 2, true) + "," + member(5, "Plank", 2, false);

	@Test
	public void showsTheTrackerInEditAndPreviewMode() {
		String workout = workout("workoutRegular", "workoutDef", 190, SQUAT, RUN, REST, SUPERSET_ROUNDS);

		// In edit mode each set shows its fields apart from their unit labels. Rest lines and
		// "Start" timers sit between sets, "+ Add new set" closes each exercise, "+ Add to
		// superset" sits within the superset, and "Insert Exercise" comes at the end.
		TrackerScreen edit = new TrackerScreen(EDIT, workout);
		edit.assertShownInOrder("Leg day", "Next: Monday", "Strength", "Warm up first", "Squat", "2 sets x 10\n1 min rest between sets",
				"Set 1", "10", "reps X ", "50", "kg", "Rest for 1 min", "Start", "Set 2", "Rest for 1 min", "+ Add new set",
				"Treadmill", "Set 1", "Time ", "20", "30", "Distance", "3", "km", "Max Speed", "10", "km/h", "Incline", "2",
				"Calories", "200", "+ Add new set", "Rest", "1 min 30 sec", "Superset A", "Round 1", "Push-up", "Set 1", "Plank",
				"+ Add to superset", "Round 2", "Push-up", "Set 2", "Plank", "Set 2", "Insert Exercise");

		// Preview folds a set into one summary line, "    10 reps X 50 kg". It shows cardio values
		// as label and value pairs with units, and it adds Avg Speed and Avg Pace, which the edit
		// screen does not show.
		TrackerScreen preview = new TrackerScreen(PREVIEW, workout);
		preview.assertShownInOrder("Leg day", "Squat", "Set 1", "    10 reps X 50 kg", "Treadmill", "Time", "20 m 30 s ",
				"Avg Speed", "9 km/h", "Max Speed", "10 km/h", "Calories", "200", "Distance", "3 km", "Avg Pace", "6 min/km",
				"Incline", "2", "Rest", "Superset A", "Push-up");
		assertFalse(preview.texts().contains("Insert Exercise"));
		assertFalse(preview.texts().contains("+ Add new set"));
	}

	@Test
	public void aCardioExerciseWithoutStatsShowsOneEmptySet1() {
		// The cardio entry has one set and no "stats", so Exercise.fromJson gives it an empty
		// list; the screen is still expected to show one empty Set 1.
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0,
				"{'def':{'id':2,'name':'Bike','recordType':'cardio'},'sets':1}"));

		screen.assertShownInOrder("Bike", "Set 1", "Time ", "+ Add new set");
		assertFalse(screen.texts().contains("Set 2"));
	}

	@Test
	public void appendExercisesPutsThemAboveInsertExercise() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT));

		// appendExercises takes the profile units beside the new entries, and the new entries are
		// expected between the last exercise and "Insert Exercise".
		screen.proxy.appendExercises(json("{'profileUnits':{'unitDistance':'km'},'exercises':[" + REST + "]}"));

		screen.assertShownInOrder("Squat", "Rest", "1 min 30 sec", "Insert Exercise");
	}

	@Test
	public void appendExercisesStopsAtAnEntryWithoutDef() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT));

		// The middle entry has no "def", so Exercise.fromJson returns null for it. REST before it
		// is still added, and RUN after it is expected not to be.
		screen.proxy.appendExercises(json("{'profileUnits':{'unitDistance':'km'},'exercises':[" + REST + ",{'sets':1}," + RUN + "]}"));

		screen.assertShownInOrder("Squat", "Rest", "Insert Exercise");
		assertFalse(screen.texts().contains("Treadmill"));
	}

	@Test
	public void substituteReplacesTheRowOrEveryRowOfASupersetMember() {
		// The entry is left open and each caller closes it; the superset call first adds
		// 'superSetID':7 inside it.
		String lunge = "{'def':{'id':9,'name':'Lunge','recordType':'strength','unit1':'reps','unit1Type':'reps'},'sets':2";
		TrackerScreen regular = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT, REST));

		// With index 1 in a workout of SQUAT then REST, the test expects Squat to be replaced and
		// Rest kept.
		regular.proxy.substituteExercises(json("{'profileUnits':{},'index':1,'exercise':" + lunge + "}}"));

		regular.assertShownInOrder("Leg day", "Lunge", "2 sets", "Rest");
		assertFalse(regular.texts().contains("Squat"));

		TrackerScreen superset = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SUPERSET_ROUNDS));

		// With superSetID 7 the same index is expected to replace Push-up in both rounds, leaving
		// Plank in place.
		superset.proxy.substituteExercises(json("{'profileUnits':{},'index':1,'exercise':" + lunge + ",'superSetID':7}}"));

		superset.assertShownInOrder("Superset A", "Round 1", "Lunge", "Set 1", "Plank", "Round 2", "Lunge", "Set 2", "Plank");
		assertFalse(superset.texts().contains("Push-up"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void updateWorkoutStatusSwapsTheHeaderImage() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT));
		ImageView image = screen.root.findViewById(ViewHelper.WORKOUT_IMAGE_ID);
		// The header image's center pixel is read before and after, so the status pictures must
		// differ at their centers.
		assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), centerPixel(image));

		screen.proxy.updateWorkoutStatus("completed");

		assertEquals(Color.rgb(0x2E, 0x7D, 0x32), centerPixel(image));
	}

	@Test
	public void getWorkoutStatsFromGUIReturnsWhatTheFieldsHoldPerExercise() throws Exception {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT, RUN, REST));
		// These change the squat's first-set reps and the treadmill's calories, as the expected
		// stats show.
		screen.text("10").setText("12");
		screen.text("200").setText("250");

		JSONArray exercises = new JSONObject(screen.proxy.getWorkoutStatsFromGUI()).getJSONArray("exercises");

		// the header, dividers, insert row and spacer carry no exercise, and the rest has no sets
		assertEquals(2, exercises.length());
		// Squat's first set carries the edit and the untouched weight. Its second set has no
		// values and comes back as two empty strings. superSetID and round are 0 outside a
		// superset.
		assertEquals(json("{'exerciseID':1,'superSetID':0,'round':0,'stats':[{'value1':'12','value2':'50'},{'value1':'','value2':''}]}"),
				exercises.getJSONObject(0).toString());
		// A cardio set keeps all eight keys. Calories carries the edit, and avgSpeed and avgPace
		// come back empty even though preview shows them.
		assertEquals(json("{'exerciseID':2,'superSetID':0,'round':0,'stats':[{'timeMin':'20','timeSec':'30','distance':'3','speed':'10',"
				+ "'calories':'250','level':'2','avgSpeed':'','avgPace':''}]}"), exercises.getJSONObject(1).toString());
	}

	@Test
	public void setPastStatsFillsTheLabelBesideEachSetAndIgnoresUnknownExercises() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT));
		List<String> before = screen.texts();

		// An exerciseID that is not on the screen must leave every text as it was.
		screen.proxy.setPastStats(json("{'pastStats':[{'exerciseID':99,'stats':[{'value1':'1','value2':'2'}]}]}"));
		assertEquals(before, screen.texts());

		// Past stats are expected as a label after each set's fields, "8 reps x 45 kg" with a
		// small x; an empty value2 drops its unit, giving "6 reps".
		screen.proxy.setPastStats(json("{'pastStats':[{'exerciseID':1,'stats':[{'value1':'8','value2':'45'},{'value1':'6','value2':''}]}]}"));
		screen.assertShownInOrder("Set 1", "10", "50", "8 reps x 45 kg", "Set 2", "6 reps", "+ Add new set");
	}

	@Test
	public void restTimersFireTheirClickAndShowOnlyTheRunningTimer() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT, REST));
		// The three "Start" labels are, in screen order, the squat's two inline timers and the
		// rest row's timer; each label's parent is the clickable timer.
		View secondInlineTimer = (View) screen.text("Start", 1).getParent();
		View restRowTimer = (View) screen.text("Start", 2).getParent();

		// The rest row sends data "1". While a timer runs, exactly one "Stop" shows, the clicked
		// timer stays visible and the others are hidden. Stopping brings back all three "Start"
		// labels.
		restRowTimer.performClick();
		assertEquals("1", screen.event("onTimerClicked").get("data"));
		screen.proxy.setRestTimerImage(1);
		assertEquals(1, Collections.frequency(screen.texts(), "Stop"));
		assertEquals(View.VISIBLE, restRowTimer.getVisibility());
		assertEquals(View.INVISIBLE, secondInlineTimer.getVisibility());
		screen.proxy.setRestTimerImage(0);
		assertEquals(3, Collections.frequency(screen.texts(), "Start"));

		// The inline timer sends its own index, "2", and it is now the one left visible while
		// running.
		secondInlineTimer.performClick();
		assertEquals("2", screen.event("onInlineTimerClicked").get("data"));
		screen.proxy.setRestTimerImage(1);
		assertEquals(1, Collections.frequency(screen.texts(), "Stop"));
		assertEquals(View.VISIBLE, secondInlineTimer.getVisibility());
		assertEquals(View.INVISIBLE, restRowTimer.getVisibility());

		screen.proxy.setRestTimerImage(0);
		// After the inline timer was clicked, 1 hides the rest row but keeps that timer visible,
		// and 0 shows the rest row again.
		screen.proxy.showHideRestTimerImage(1);
		assertEquals(View.INVISIBLE, restRowTimer.getVisibility());
		assertEquals(View.VISIBLE, secondInlineTimer.getVisibility());
		screen.proxy.showHideRestTimerImage(0);
		assertEquals(View.VISIBLE, restRowTimer.getVisibility());
	}

	@Test
	public void onUpdateUpcomingTextShowsTheProgressWhileUpdating() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDef", 0, SQUAT));
		View progress = screen.root.findViewById(ViewHelper.WORKOUT_PROGRESSBAR_ID);
		View calendar = screen.root.findViewById(ViewHelper.WORKOUT_UPCOMING_IMAGE_ID);

		// While updating, the progress bar replaces the calendar image; the new upcoming text
		// shows either way.
		screen.proxy.onUpdateUpcomingText(json("{'isUpdating':true,'upcomingText':'Updating'}"));
		assertTrue(screen.texts().contains("Updating"));
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(View.INVISIBLE, calendar.getVisibility());

		screen.proxy.onUpdateUpcomingText(json("{'isUpdating':false,'upcomingText':'Next: Friday'}"));
		assertTrue(screen.texts().contains("Next: Friday"));
		assertEquals(View.INVISIBLE, progress.getVisibility());
		assertEquals(View.VISIBLE, calendar.getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aMissingExerciseImageIsAskedForAndShownOnceSaved() throws Exception {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT));
		ImageView image = (ImageView) ((ViewGroup) screen.root.findViewById(ViewHelper.EXERCISE_IMAGE_ID)).getChildAt(0);
		// The squat's picture is missing, so building the screen has already asked for it with the
		// exercise id and image name, and the ImageView stays empty.
		KrollDict download = screen.event("onDownloadImage");
		assertEquals(1, download.get("exerciseID"));
		assertEquals("squat.png", download.get("image"));
		assertNull(image.getDrawable());

		File file = new File(screen.activity.getFilesDir(), "exercises/squat.png");
		file.getParentFile().mkdirs();
		// Writes the file where ExerciseHelper.getExerciseImage looks; setExerciseImage then has
		// to load it, which the blue center pixel proves.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		screen.proxy.setExerciseImage(json("{'exerciseID':1}"));

		assertEquals(Color.BLUE, centerPixel(image));
	}

	@Test
	public void clicksFireTheirEventsWithTheExercise() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDef", 0, SQUAT, SUPERSET_ROUNDS));
		// The name's grandparent is the exercise row, and its last child is the control that fires
		// onSubstituteClicked.
		ViewGroup squatRow = (ViewGroup) screen.text("Squat").getParent().getParent();

		screen.root.findViewById(ViewHelper.EXERCISE_IMAGE_ID).performClick();
		assertEquals(1, screen.event("onExerciseImageClicked").get("exerciseID"));
		squatRow.getChildAt(squatRow.getChildCount() - 1).performClick();
		assertEquals(1, screen.event("onSubstituteClicked").get("exerciseID"));
		((View) screen.root.findViewById(ViewHelper.EXERCISE_PASTSTATS_ID).getParent()).performClick();
		// The past-stats label sits in a container whose click fires onStatsContainerClicked for
		// the squat.
		assertEquals(1, screen.event("onStatsContainerClicked").get("exerciseID"));
		((View) screen.text("+ Add to superset", 1).getParent()).performClick();
		// The second "+ Add to superset" belongs to round 2 and reports Plank of that round.
		KrollDict superset = screen.event("onAddNewSupsersetClicked");
		assertEquals(5, superset.get("exerciseID"));
		assertEquals(7, superset.get("superSetID"));
		assertEquals(2, superset.get("round"));
		screen.text("Next: Monday").performClick();
		// The upcoming text has no exercise, so its event carries no exerciseID.
		assertFalse(screen.event("onUpcomingClicked").containsKey("exerciseID"));
		((View) screen.text("Insert Exercise").getParent()).performClick();
		assertEquals("", screen.event("onInsertExerciseClicked").get("data"));
	}

	@Test
	public void addNewSetAddsAnEmptySetRowFirst() {
		// Index 0 of "+ Add new set" is the squat's and index 1 the treadmill's. Each click adds
		// its row before the event, so the squat gains "Set 3" with its inline rest and the
		// treadmill gets an empty "Set 2".
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT, RUN));

		((View) screen.text("+ Add new set", 0).getParent()).performClick();
		assertEquals(1, screen.event("onAddNewSetClicked").get("exerciseID"));
		((View) screen.text("+ Add new set", 1).getParent()).performClick();
		assertEquals(2, screen.event("onAddNewSetClicked").get("exerciseID"));

		screen.assertShownInOrder("Squat", "Set 2", "Rest for 1 min", "Set 3", "reps X ", "kg", "Rest for 1 min", "+ Add new set",
				"Treadmill", "Set 1", "Time ", "Calories", "Set 2", "Time ", "Calories", "+ Add new set");
	}

	@Test
	public void editingASetFieldFiresOnValueChanged() {
		TrackerScreen screen = new TrackerScreen(EDIT, workout("workoutRegular", "workoutDaily", 0, SQUAT, RUN));

		// The squat's weight field reports set 1 and its unit pair, "kg" and "weight"; the
		// treadmill's calories field reports exerciseID 2 and type "calories".
		screen.text("50").setText("55");
		KrollDict weight = screen.event("onValueChanged");
		assertEquals(1, weight.get("exerciseID"));
		assertEquals(1, weight.get("set"));
		assertEquals("55", weight.get("value"));
		assertEquals("kg", weight.get("unit"));
		assertEquals("weight", weight.get("unitType"));

		screen.text("200").setText("250");
		KrollDict calories = screen.event("onValueChanged");
		assertEquals(2, calories.get("exerciseID"));
		assertEquals("250", calories.get("value"));
		assertEquals("calories", calories.get("unitType"));
	}
}
