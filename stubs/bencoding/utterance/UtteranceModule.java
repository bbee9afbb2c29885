/*
 * Stand-in for the speech module: only the start-up hook that AltfitApplication invokes.
 */
package bencoding.utterance;

import org.appcelerator.titanium.TiApplication;

public class UtteranceModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
