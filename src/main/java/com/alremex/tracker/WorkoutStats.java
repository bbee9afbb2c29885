/*
 * Collects exercises by reference and serialises their stats on demand. An edit to an exercise's
 * stats list made between appendStats and toJSON therefore shows in the output.
 */
package com.alremex.tracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stats of a workout's exercises, as the JavaScript side gets them back.
 */
public class WorkoutStats {
	private final ArrayList<Exercise> exercises = new ArrayList<Exercise>();

	public static WorkoutStats createWorkoutStats() {
		return new WorkoutStats();
	}

	/** Adds the exercise with the stats that it holds now. */
	public void appendStats(Exercise exercise) {
		exercises.add(exercise);
	}

	/** {"exercises": [{"exerciseID", "superSetID", "round", "stats": [set, ...]}, ...]} */
	public JSONObject toJSON() throws JSONException {
		JSONArray array = new JSONArray();
		for (Exercise exercise : exercises) {
			JSONArray stats = new JSONArray();
			// Each set writes its own form, value1 and value2 or the eight cardio keys; an
			// exercise without sets gives "stats":[].
			for (ExerciseAbstractSet set : exercise.getStatsArray())
				stats.put(set.toJSON());
			array.put(new JSONObject().put("exerciseID", exercise.getId()).put("superSetID", exercise.getSuperSetID())
					.put("round", exercise.getRound()).put("stats", stats));
		}
		return new JSONObject().put("exercises", array);
	}
}
