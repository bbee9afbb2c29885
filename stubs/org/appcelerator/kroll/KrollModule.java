/*
 * Stand-in for the Titanium framework's module base class and its list of custom module infos.
 */
package org.appcelerator.kroll;

import android.util.Log;

public class KrollModule extends KrollProxy
{
	private static final String TAG = "KrollModule";

	/**
	 * This only logs the info, whereas Titanium keeps it in its custom module list.
	 */
	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		Log.i(TAG, "Custom module " + info.id + " " + info.version + ": " + info.name);
	}
}
