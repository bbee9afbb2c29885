/*
 * Holds the workout-level fields of the tracker JSON; fromJson reads them with "" and 0 for
 * missing keys. updating and totalIntervalTime are never read from JSON and change only through
 * their setters, like status and the upcoming text. The image paths are built from the current
 * type and status.
 */
package com.alremex.tracker;

import org.json.JSONObject;

public class Workout {
	private String name;
	private String type;
	private String typeText;
	private String workoutDailyOrDef;
	private String status;
	private String upcomingText;
	private boolean updating;
	private String instructions;
	private int maxHeartRate;
	private int totalIntervalTime;

	public static Workout fromJson(JSONObject json) {
		Workout workout = new Workout();
		workout.name = json.optString("name");
		workout.type = json.optString("type");
		workout.typeText = json.optString("typeText");
		workout.workoutDailyOrDef = json.optString("workoutDailyOrDef");
		workout.status = json.optString("status");
		workout.upcomingText = json.optString("upcomingText");
		workout.instructions = json.optString("instructions");
		// A missing maxHeartRate reads as 0, which turns any heart-rate target into "@ 0-0 bpm".
		workout.maxHeartRate = json.optInt("maxHeartRate");
		return workout;
	}

	public String getName() {
		return name;
	}

	/** "workoutRegular" or "workoutInterval". */
	public String getType() {
		return type;
	}

	public String getTypeText() {
		return typeText;
	}

	public String getTypeImagePath() {
		// "workoutInterval" gives "/images/tracker/workoutInterval.png".
		return "/images/tracker/" + type + ".png";
	}

	/** "workoutDaily" or "workoutDef". */
	public String getWorkoutDailyOrDef() {
		return workoutDailyOrDef;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/** Follows the status: "planned", "started" or "completed". */
	public String getImagePath() {
		// setStatus changes the result: "completed" gives "/images/tracker/workout_completed.png".
		return "/images/tracker/workout_" + status + ".png";
	}

	public String getUpcomingText() {
		return upcomingText;
	}

	public void setUpcomingText(String upcomingText) {
		this.upcomingText = upcomingText;
	}

	public boolean isUpdating() {
		return updating;
	}

	public void setUpdating(boolean updating) {
		this.updating = updating;
	}

	public String getIsntructions() {
		return instructions;
	}

	public int getMaxHeartRate() {
		return maxHeartRate;
	}

	public int getTotalIntervalTime() {
		return totalIntervalTime;
	}

	public void setTotalIntervalTime(int totalIntervalTime) {
		this.totalIntervalTime = totalIntervalTime;
	}
}
