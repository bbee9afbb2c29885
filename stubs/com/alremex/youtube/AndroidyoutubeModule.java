/*
 * Stand-in for the YouTube player module: only the start-up hook that AltfitApplication invokes.
 */
package com.alremex.youtube;

import org.appcelerator.titanium.TiApplication;

public class AndroidyoutubeModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
