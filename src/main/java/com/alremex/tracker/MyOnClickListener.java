/*
 * Binds a click to an event name, an optional exercise and a fixed data string. onClick updates
 * the tracker first for timer and add-set clicks and then fires the event, so a handler on the
 * JavaScript side already sees the new state.
 */
package com.alremex.tracker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import org.appcelerator.kroll.KrollDict;

/**
 * Fires the event with "exerciseID", "superSetID" and "round" of the exercise (when there is one)
 * and "data". A timer click first marks the clicked timer, whose index is the data; a click on
 * "+ Add new set" first adds an empty set row.
 */
public class MyOnClickListener implements View.OnClickListener {
	private final String event;
	private final EnduranceViewProxy proxy;
	private final Exercise exercise;
	private final String data;
	private final ProfileUnits profileUnits;

	public MyOnClickListener(String event, EnduranceViewProxy proxy, Exercise exercise, String data) {
		this(event, proxy, exercise, data, null, null);
	}

	public MyOnClickListener(String event, EnduranceViewProxy proxy, Exercise exercise, String data, Workout workout) {
		this(event, proxy, exercise, data, workout, null);
	}

	/** The workout is not needed to add a set; cardio sets need the profile units. */
	public MyOnClickListener(String event, EnduranceViewProxy proxy, Exercise exercise, String data, Workout workout,
			ProfileUnits profileUnits) {
		this.event = event;
		this.proxy = proxy;
		this.exercise = exercise;
		this.data = data;
		this.profileUnits = profileUnits;
	}

	@Override
	public void onClick(View view) {
		// Both branches need an exercise. Timer data must be an integer string, e.g. "2" for the
		// second timer, or parseInt throws. The add-set button's parent must be the LinearLayout
		// set container.
		if (event.equals("onTimerClicked") || event.equals("onInlineTimerClicked"))
			exercise.setRestTimerIndex(Integer.parseInt(data));
		else if (event.equals("onAddNewSetClicked"))
			addNewSet((LinearLayout) view.getParent());

		KrollDict dict = new KrollDict();
		// Clicks not tied to an exercise, such as the upcoming text, send only "data".
		if (exercise != null) {
			dict.put("exerciseID", exercise.getId());
			dict.put("superSetID", exercise.getSuperSetID());
			dict.put("round", exercise.getRound());
		}
		dict.put("data", data);
		proxy.fireEvent(event, dict);
	}

	/** Adds the set row, and its inline rest, before the "+ Add new set" row of setContainer. */
	private void addNewSet(LinearLayout setContainer) {
		Activity activity = (Activity) setContainer.getContext();
		// The set count is the zero-based index of the new row. With 2 sets the row gets index 2,
		// shown as "Set 3" in the tests, and its inline rest gets index 3.
		int index = exercise.getSets();
		if (exercise.getRecordType().equals("cardio"))
			ViewHelper.createCardioSet(setContainer, activity, exercise, profileUnits, index, new ExerciseCardioSet(), true, proxy);
		else
			ViewHelper.createSet(setContainer, activity, exercise, index, null, true, proxy);
		if (exercise.getRestTime() > 0)
			ViewHelper.createInlineRestView(setContainer, activity, exercise, true, index + 1, proxy);
		// Raised last, so the next click adds the following row.
		exercise.setSets(index + 1);
	}
}
