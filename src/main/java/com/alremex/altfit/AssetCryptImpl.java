/*
 * Supplies the asset hook with a readAsset that returns null for every path.
 */
package com.alremex.altfit;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app ships no encrypted assets, so no path has an encrypted asset and every asset is read
 * as it is.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	public String readAsset(String path) {
		return null;
	}
}
