/*
 * Stand-in for the Titanium framework's application class (no registry serves the framework):
 * only the members that this app calls.
 */
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	protected ITiAppInfo appInfo;

	/** Posts the app info that the subclass set to the log. */
	public void postAppInfo()
	{
		Log.i(TAG, "Titanium app: " + appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	/** The framework's own work after the runtime starts; nothing of it is needed here. */
	public void postOnCreate()
	{
	}

	/** Called by the root activity once it is created. */
	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
