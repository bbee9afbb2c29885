/*
 * Turns each JavaScript call into a ViewHelper call on the FrameLayout that createView made, and
 * turns onDownloadImage requests from the views into events. createView has to run first. It
 * stores the activity and the view, and every other method reads them, the view through getRoot.
 */
package com.alremex.tracker;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;
import org.json.JSONException;

/**
 * The tracker view of the JavaScript side, created with the property "mode"
 * (AndroidTrackerModule.TRACKER_MODE_PREVIEW or TRACKER_MODE_EDIT). Each method hands its call to
 * ViewHelper with the activity that the view was made for and the view's root.
 */
@Kroll.proxy(creatableInModule = AndroidTrackerModule.class)
public class EnduranceViewProxy extends TiViewProxy {

	/**
	 * Copies of the module's constants, so tracker code can name the modes through the proxy.
	 */
	public static final int TRACKER_MODE_PREVIEW = AndroidTrackerModule.TRACKER_MODE_PREVIEW;
	public static final int TRACKER_MODE_EDIT = AndroidTrackerModule.TRACKER_MODE_EDIT;

	private Activity activity;
	private TiUIView view;

	@Override
	public TiUIView createView(Activity activity) {
		this.activity = activity;
		view = new TiUIView(this);
		view.setNativeView(new FrameLayout(activity));
		return view;
	}

	private View getRoot() {
		return view.getNativeView();
	}

	public int getMode() {
		// properties holds the creation dict, so a proxy created without "mode" shows the preview.
		return properties.optInt("mode", TRACKER_MODE_PREVIEW);
	}

	/** Asks the JavaScript side to save the exercise's picture; it answers with setExerciseImage. */
	public void onDownloadImage(String url, Exercise exercise) {
		// The JavaScript side needs the id to answer. The image name is the file that
		// ExerciseHelper.getExerciseImage later reads under exercises/.
		KrollDict data = new KrollDict();
		data.put("exerciseID", exercise.getId());
		data.put("url", url);
		data.put("image", exercise.getImage());
		fireEvent("onDownloadImage", data);
	}

	@Kroll.method
	public void createTrackerView(String json) {
		FrameLayout root = (FrameLayout) getRoot();
		// Clearing first makes a second call replace the tracker instead of stacking another below
		// it.
		root.removeAllViews();
		root.addView(ViewHelper.createTrackerView(json, activity, this));
	}

	@Kroll.method
	public void appendExercises(String json) {
		ViewHelper.appendExercises(json, activity, getRoot(), this);
	}

	@Kroll.method
	public void substituteExercises(String json) {
		ViewHelper.substituteExercises(json, activity, getRoot(), this);
	}

	@Kroll.method
	public void updateWorkoutStatus(String status) {
		ViewHelper.updateWorkoutStatus(status, activity, getRoot(), this);
	}

	/** The stats that the edit fields hold now, as JSON; null before the tracker is shown. */
	@Kroll.method
	public String getWorkoutStatsFromGUI() throws JSONException {
		WorkoutStats stats = ViewHelper.getWorkoutStatsFromGUI(getRoot(), this);
		// The result is WorkoutStats.toJSON as text, of the form {"exercises":[...]}.
		return stats == null ? null : stats.toJSON().toString();
	}

	@Kroll.method
	public void setPastStats(String json) {
		ViewHelper.setPastStats(getRoot(), json);
	}

	@Kroll.method
	public void setRestTimerImage(int started) {
		ViewHelper.setRestTimerImage(this, activity, getRoot(), started);
	}

	@Kroll.method
	public void showHideRestTimerImage(int started) {
		ViewHelper.showHideRestTimerImage(this, activity, getRoot(), started);
	}

	@Kroll.method
	public void onUpdateUpcomingText(String json) {
		ViewHelper.onUpdateUpcomingText(json, activity, getRoot(), this);
	}

	@Kroll.method
	public void setExerciseImage(String json) {
		// The JSON carries only the exerciseID whose saved picture is to be shown, e.g.
		// {"exerciseID": 1}.
		ViewHelper.setExerciseImage(activity, getRoot(), json);
	}
}
