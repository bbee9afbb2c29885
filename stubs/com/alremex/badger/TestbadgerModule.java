/*
 * Stand-in for the badge module: only the start-up hook that AltfitApplication invokes.
 */
package com.alremex.badger;

import org.appcelerator.titanium.TiApplication;

public class TestbadgerModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
