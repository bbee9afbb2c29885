/*
 * Checks that the app boots under Robolectric: the application is the manifest's
 * AltfitApplication, and the launcher activity reaches the resumed state after setup.
 */
package com.alremex.altfit;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void appStartsFromTheManifestAndResumesTheLauncher() {
		// The application is made from the manifest and its onCreate has run before the test: a
		// bootstrap or start-up hook that can't be found would have thrown there.
		assertTrue(RuntimeEnvironment.getApplication() instanceof AltfitApplication);

		// setup() drives create, start and resume, so a failure in any of them ends the test here.
		AltfitActivity activity = Robolectric.buildActivity(AltfitActivity.class).setup().get();

		assertTrue(activity.isResumed());
	}
}
