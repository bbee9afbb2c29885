/*
 * Stand-in for the open-url module: only the start-up hook that AltfitApplication invokes.
 */
package com.alremex.openurl;

import org.appcelerator.titanium.TiApplication;

public class OpenurlModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
