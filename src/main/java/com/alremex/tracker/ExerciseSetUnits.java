/*
 * Reads the two unit labels and unit types of an exercise definition, each "" when its key is
 * missing.
 */
package com.alremex.tracker;

import org.json.JSONObject;

/**
 * The two values of a set, e.g. unit1 "reps" of type "reps" and unit2 "kg" of type "weight". A
 * value whose type is empty is not recorded.
 */
public class ExerciseSetUnits {
	private String unit1;
	/**
	 * An empty type is what ExerciseHelper.getStatsArrayFromJSON checks to drop the matching
	 * value, whatever the label holds.
	 */
	private String unit1Type;
	private String unit2;
	private String unit2Type;

	public static ExerciseSetUnits fromJSON(JSONObject def) {
		ExerciseSetUnits units = new ExerciseSetUnits();
		units.unit1 = def.optString("unit1");
		units.unit1Type = def.optString("unit1Type");
		units.unit2 = def.optString("unit2");
		units.unit2Type = def.optString("unit2Type");
		return units;
	}

	public String getUnit1() {
		return unit1;
	}

	public String getUnit1Type() {
		return unit1Type;
	}

	public String getUnit2() {
		return unit2;
	}

	public String getUnit2Type() {
		return unit2Type;
	}
}
