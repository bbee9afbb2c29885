/*
 * Static helpers that load an exercise's saved picture and turn a JSON stats array into value-pair
 * sets filtered by the exercise's units.
 */
package com.alremex.tracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseHelper {

	/**
	 * The picture that the JavaScript side saved as "exercises/<image>" in the app's files, or
	 * null when there is none yet.
	 */
	public static Bitmap getExerciseImage(Activity activity, Exercise exercise) {
		File file = new File(new File(activity.getFilesDir(), "exercises"), exercise.getImage());
		// The empty check matters because an empty name makes the path the directory itself. A
		// file that does not decode still yields null from decodeFile.
		if (exercise.getImage().isEmpty() || !file.isFile())
			return null;
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * Sets from [{"value1", "value2"}, ...]; a value is kept only where the units have its type,
	 * else it is "".
	 */
	public static ArrayList<ExerciseAbstractSet> getStatsArrayFromJSON(ExerciseSetUnits units, JSONArray array) throws JSONException {
		ArrayList<ExerciseAbstractSet> stats = new ArrayList<ExerciseAbstractSet>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			ExerciseSet set = new ExerciseSet();
			// With unit1Type "reps" and unit2Type "", {"value1":"10","value2":"50"} keeps "10" and
			// leaves value2 "".
			if (!units.getUnit1Type().isEmpty())
				set.setValue1(json.optString("value1"));
			if (!units.getUnit2Type().isEmpty())
				set.setValue2(json.optString("value2"));
			stats.add(set);
		}
		return stats;
	}
}
