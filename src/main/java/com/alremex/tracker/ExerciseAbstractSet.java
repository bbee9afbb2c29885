/*
 * Gives cardio sets and value-pair sets one type, so a stats list can hold either and serialise
 * each through toJSON.
 */
package com.alremex.tracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of an exercise's stats, in the JSON form that the JavaScript side sends and gets back.
 */
public abstract class ExerciseAbstractSet {
	public abstract JSONObject toJSON() throws JSONException;
}
