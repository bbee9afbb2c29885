/*
 * Stand-in for the image factory (fh.imagefactory) module: only the start-up hook that AltfitApplication invokes.
 */
package fh.imagefactory;

import org.appcelerator.titanium.TiApplication;

public class ImagefactoryModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
