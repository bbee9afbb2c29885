/*
 * Declares the tracker module to Titanium through annotations: two mode constants for JavaScript
 * and a start-up hook that only logs.
 */
package com.alremex.tracker;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;

/**
 * The tracker module that the JavaScript side requires as "com.alremex.tracker"; its
 * EnduranceViewProxy shows the workout tracker.
 */
@Kroll.module(name = "AndroidTracker", id = "com.alremex.tracker")
public class AndroidTrackerModule extends KrollModule {

	private static final String LCAT = "AndroidTrackerModule";

	/**
	 * These are the values of the proxy's "mode" property; preview, 0, is also what getMode
	 * returns when the property is missing.
	 */
	@Kroll.constant public static final int TRACKER_MODE_PREVIEW = 0;
	@Kroll.constant public static final int TRACKER_MODE_EDIT = 1;

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
