/*
 * Stand-in for the date picker module: only the start-up hook that AltfitApplication invokes.
 */
package ti.sq;

import org.appcelerator.titanium.TiApplication;

public class TisqModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
