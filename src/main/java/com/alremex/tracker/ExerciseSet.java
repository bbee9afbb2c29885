/*
 * One non-cardio set as two string values, serialised under value1 and value2.
 */
package com.alremex.tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseSet extends ExerciseAbstractSet {
	/**
	 * Defaults of "" make a value dropped by its unit still serialise as an empty string.
	 */
	private String value1 = "";
	private String value2 = "";

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		return new JSONObject().put("value1", value1).put("value2", value2);
	}
}
