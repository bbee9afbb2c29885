/*
 * Stand-in for the log catcher module: only the start-up hook that AltfitApplication invokes.
 */
package yy.logcatcher;

import org.appcelerator.titanium.TiApplication;

public class TilogcatcherModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
