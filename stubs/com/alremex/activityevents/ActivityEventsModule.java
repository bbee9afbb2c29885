/*
 * Stand-in for the activity events module: only the start-up hook that AltfitApplication invokes.
 */
package com.alremex.activityevents;

import org.appcelerator.titanium.TiApplication;

public class ActivityEventsModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
