/*
 * Stand-in for the Titanium framework's asset helper: it keeps the app's asset decryption.
 */
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		/** The decrypted asset at path, or null when the app has no such encrypted asset. */
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}
}
