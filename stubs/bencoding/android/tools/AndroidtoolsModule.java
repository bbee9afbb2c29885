/*
 * Stand-in for the Android tools module: only the start-up hook that AltfitApplication invokes.
 */
package bencoding.android.tools;

import org.appcelerator.titanium.TiApplication;

public class AndroidtoolsModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
