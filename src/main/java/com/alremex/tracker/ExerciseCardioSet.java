/*
 * Keeps a cardio set as eight strings in the order of KEYS; fromJSON, the getters and toJSON all
 * index that one array.
 */
package com.alremex.tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseCardioSet extends ExerciseAbstractSet {
	/**
	 * Each key's position is the index its getter reads, e.g. "distance" at 2 for
	 * getDistanceValue, so this order must stay in step with the getters.
	 */
	private static final String[] KEYS = {"timeMin", "timeSec", "distance", "speed", "calories", "level", "avgSpeed", "avgPace"};

	private final String[] values;

	/** An empty set. */
	public ExerciseCardioSet() {
		this("", "", "", "", "", "", "", "");
	}

	public ExerciseCardioSet(String timeMin, String timeSec, String distance, String speed, String calories, String level,
			String avgSpeed, String avgPace) {
		values = new String[] {timeMin, timeSec, distance, speed, calories, level, avgSpeed, avgPace};
	}

	public static ExerciseCardioSet fromJSON(JSONObject json) {
		ExerciseCardioSet set = new ExerciseCardioSet();
		// optString gives "" for a missing key and text for a number, so {"timeMin":20} yields
		// "20" and seven empty values.
		for (int i = 0; i < KEYS.length; i++)
			set.values[i] = json.optString(KEYS[i]);
		return set;
	}

	public String getTimeValueMin() {
		return values[0];
	}

	public String getTimeValueSec() {
		return values[1];
	}

	public String getDistanceValue() {
		return values[2];
	}

	public String getSpeedValue() {
		return values[3];
	}

	public String getCaloriesValue() {
		return values[4];
	}

	public String getLevelValue() {
		return values[5];
	}

	public String getAvgSpeedValue() {
		return values[6];
	}

	public String getAvgPaceValue() {
		return values[7];
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		for (int i = 0; i < KEYS.length; i++)
			json.put(KEYS[i], values[i]);
		return json;
	}
}
