/*
 * Stand-in for the Titanium framework's launcher activity: it hands itself to the application's
 * verifyCustomModules once created.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	/**
	 * Unlike Titanium's root activity, this one launches no app JavaScript.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
	}
}
