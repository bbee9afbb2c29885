/*
 * Holds the distance unit read from "unitDistance", "" when the key is missing.
 */
package com.alremex.tracker;

import org.json.JSONObject;

public class ProfileUnits {
	private String unitDistance;

	public static ProfileUnits fromJSON(JSONObject json) {
		ProfileUnits units = new ProfileUnits();
		units.unitDistance = json.optString("unitDistance");
		return units;
	}

	public String getUnitDistance() {
		return unitDistance;
	}
}
