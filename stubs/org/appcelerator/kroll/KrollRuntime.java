/*
 * Stand-in for the Titanium framework's JavaScript runtime. No JavaScript engine runs here: the
 * example and the tests play the JavaScript side.
 */
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	/**
	 * This only stores the runtime, whereas Titanium's init also starts it.
	 */
	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}
}
