/*
 * Parses a heart-rate range and formats it against a max heart rate.
 */
package com.alremex.tracker;

import org.json.JSONObject;

/**
 * A heart-rate target, in percent of the workout's max heart rate.
 */
public class ExerciseTargetDetail {
	private int heartRateFrom;
	private int heartRateTo;

	public static ExerciseTargetDetail fromJSON(JSONObject json) {
		ExerciseTargetDetail detail = new ExerciseTargetDetail();
		detail.heartRateFrom = json.optInt("heartRateFrom");
		detail.heartRateTo = json.optInt("heartRateTo");
		return detail;
	}

	/** "@ 114-133 bpm" for 60-70 % of 190; "" without a target. */
	public String getFormatedText(int maxHeartRate) {
		// Missing keys read as 0. One bound alone still prints, e.g. only 70 of 190 gives "@ 0-133
		// bpm".
		if (heartRateFrom <= 0 && heartRateTo <= 0)
			return "";
		// Dividing by 100.0 rounds to the nearest beat: 65 of 185 is 120.25, shown as 120.
		return "@ " + Math.round(maxHeartRate * heartRateFrom / 100.0) + "-" + Math.round(maxHeartRate * heartRateTo / 100.0) + " bpm";
	}
}
