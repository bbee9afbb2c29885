/*
 * Stand-in for the Facebook sign-in module: only the start-up hook that AltfitApplication invokes.
 */
package facebook;

import org.appcelerator.titanium.TiApplication;

public class TiFacebookModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
