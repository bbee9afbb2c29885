/*
 * Parses one workout entry and keeps it for the views. fromJson reads the definition under "def"
 * and the per-workout fields beside it. It then builds the stats list either as cardio sets or as
 * value pairs filtered by the units, depending on the record type. Views read the getters, and the
 * few setters let the tracker change the set count, titles, round, stats and the clicked rest
 * timer while the screen is in use.
 */
package com.alremex.tracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a workout: the exercise definition from "def" and how it is done in this workout.
 */
public class Exercise {
	private int id;
	private String name;
	private String recordType;
	private String image;
	private ExerciseSetUnits setUnits;
	private int sets;
	private String target;
	private ExerciseTargetDetail targetDetail;
	private int restTime;
	private boolean restIsNext;
	private int intervalTime;
	private int superSetID;
	private String superSetTitle;
	private String roundTitle;
	private int round;
	private String addNewSupersetTitle;
	private ArrayList<ExerciseAbstractSet> statsArray;
	private int restTimerIndex;

	/**
	 * Private, so instances come only from fromJson or the copy constructor.
	 */
	private Exercise() {
	}

	/** A copy that shares the definition and the stats of the given exercise. */
	public Exercise(Exercise other) {
		id = other.id;
		name = other.name;
		recordType = other.recordType;
		image = other.image;
		setUnits = other.setUnits;
		sets = other.sets;
		target = other.target;
		targetDetail = other.targetDetail;
		restTime = other.restTime;
		restIsNext = other.restIsNext;
		intervalTime = other.intervalTime;
		superSetID = other.superSetID;
		superSetTitle = other.superSetTitle;
		roundTitle = other.roundTitle;
		round = other.round;
		addNewSupersetTitle = other.addNewSupersetTitle;
		// The stats list itself is shared: adding a set through one copy shows in the other, while
		// setStatsArray replaces only one copy's list.
		statsArray = other.statsArray;
		restTimerIndex = other.restTimerIndex;
	}

	/**
	 * Returns null when the entry has no "def". A cardio exercise's stats are cardio sets; the
	 * others keep only the values that their units have.
	 */
	public static Exercise fromJson(JSONObject json, ProfileUnits profileUnits) throws JSONException {
		// optJSONObject also gives null when "def" is not an object.
		JSONObject def = json.optJSONObject("def");
		if (def == null)
			return null;

		Exercise exercise = new Exercise();
		// The opt getters fall back to 0, "" and false, so a missing key never leaves a null
		// string; the recordType.equals below relies on that.
		exercise.id = def.optInt("id");
		exercise.name = def.optString("name");
		exercise.recordType = def.optString("recordType");
		exercise.image = def.optString("image");
		exercise.setUnits = ExerciseSetUnits.fromJSON(def);
		exercise.sets = json.optInt("sets");
		exercise.target = json.optString("target");
		// Without "targetDetail" the field stays null, which getTargetDetail passes on.
		JSONObject targetDetail = json.optJSONObject("targetDetail");
		if (targetDetail != null)
			exercise.targetDetail = ExerciseTargetDetail.fromJSON(targetDetail);
		exercise.restTime = json.optInt("restTime");
		exercise.restIsNext = json.optBoolean("restIsNext");
		exercise.intervalTime = json.optInt("intervalTime");
		exercise.superSetID = json.optInt("superSetID");
		exercise.superSetTitle = json.optString("superSetTitle");
		exercise.roundTitle = json.optString("roundTitle");
		exercise.round = json.optInt("round");
		exercise.addNewSupersetTitle = json.optString("addNewSupersetTitle");

		JSONArray stats = json.optJSONArray("stats");
		// A missing stats array counts as empty, so statsArray is never null after parsing.
		if (stats == null)
			stats = new JSONArray();
		// Cardio sets keep all eight keys as given; other sets go through the unit filter. With
		// unit1Type "reps" and an empty unit2Type, {"value1":"8","value2":"45"} becomes value1 "8"
		// and value2 "".
		if (exercise.recordType.equals("cardio")) {
			exercise.statsArray = new ArrayList<ExerciseAbstractSet>();
			for (int i = 0; i < stats.length(); i++)
				exercise.statsArray.add(ExerciseCardioSet.fromJSON(stats.getJSONObject(i)));
		} else
			exercise.statsArray = ExerciseHelper.getStatsArrayFromJSON(exercise.setUnits, stats);
		return exercise;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** "cardio", "rest", "general", "strength", ... */
	public String getRecordType() {
		return recordType;
	}

	/** The file name of the exercise's picture on the device. */
	public String getImage() {
		return image;
	}

	public ExerciseSetUnits getSetUnits() {
		return setUnits;
	}

	public int getSets() {
		return sets;
	}

	public void setSets(int sets) {
		// MyOnClickListener raises this after adding a set row, so the count is also the index of
		// the next new row.
		this.sets = sets;
	}

	public String getTarget() {
		return target;
	}

	/** Null when the entry has no "targetDetail". */
	public ExerciseTargetDetail getTargetDetail() {
		return targetDetail;
	}

	public int getRestTime() {
		return restTime;
	}

	public boolean getRestIsNext() {
		return restIsNext;
	}

	public int getIntervalTime() {
		return intervalTime;
	}

	/** 0 when the exercise is in no superset. */
	public int getSuperSetID() {
		return superSetID;
	}

	public String getSuperSetTitle() {
		return superSetTitle;
	}

	public void setSuperSetTitle(String superSetTitle) {
		this.superSetTitle = superSetTitle;
	}

	public String getRoundTitle() {
		return roundTitle;
	}

	public void setRountTitle(String roundTitle) {
		this.roundTitle = roundTitle;
	}

	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public String getAddNewSupersetTitle() {
		return addNewSupersetTitle;
	}

	public ArrayList<ExerciseAbstractSet> getStatsArray() {
		return statsArray;
	}

	public void setStatsArray(ArrayList<ExerciseAbstractSet> statsArray) {
		this.statsArray = statsArray;
	}

	/** Which of the exercise's rest timers was clicked last: 1, 2, ... and 0 for none. */
	public int getRestTimerIndex() {
		return restTimerIndex;
	}

	public void setRestTimerIndex(int restTimerIndex) {
		this.restTimerIndex = restTimerIndex;
	}
}
