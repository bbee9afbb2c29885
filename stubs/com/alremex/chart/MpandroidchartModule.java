/*
 * Stand-in for the chart module: only the start-up hook that AltfitApplication invokes.
 */
package com.alremex.chart;

import org.appcelerator.titanium.TiApplication;

public class MpandroidchartModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
