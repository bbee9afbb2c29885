/*
 * Static helpers that load pictures shipped as assets and format a number of seconds.
 */
package com.alremex.tracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Util {

	/** The picture of "app://<path>", shipped as the asset "Resources/<path>"; null when missing. */
	public static Bitmap getAssetsImage(Activity activity, String url) {
		String path = "Resources/" + url.replaceFirst("^app://", "");
		try (InputStream in = activity.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/** 90 gives "1 min 30 sec", 45 "45 sec", 120 "2 min". */
	public static String formateTimeToString(int seconds) {
		// Minutes never carry into hours: 3600 gives "60 min".
		int min = seconds / 60;
		int sec = seconds % 60;
		if (min == 0)
			return sec + " sec";
		if (sec == 0)
			return min + " min";
		return min + " min " + sec + " sec";
	}

	/** 90 gives "1:30". */
	public static String formateTimeToShortString(int seconds) {
		int sec = seconds % 60;
		// Seconds are padded and minutes are not: 65 gives "1:05", 605 gives "10:05".
		return seconds / 60 + (sec < 10 ? ":0" : ":") + sec;
	}
}
