/*
 * Plays the host's part around one EnduranceViewProxy, and the order of calls matters. The
 * activity comes first. The proxy gets its creation dict and its view before any tracker call.
 * Listeners are attached before createTrackerView, so events fired while the screen is built are
 * printed. Texts are read only after the main looper is idled. The onDownloadImage listener
 * answers the request the tracker makes: it writes a picture file where the tracker looks and
 * calls back with the exercise's id.
 */
package com.alremex.altfit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alremex.tracker.AndroidTrackerModule;
import com.alremex.tracker.EnduranceViewProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its manifest, then plays the JavaScript side of the tracker: shows
 * examples/workout.json in edit mode, prints each event that the tracker fires, answers
 * onDownloadImage, and prints the screen's visible texts in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackerExample {
	public static final String[] EVENTS = {"onDownloadImage", "onExerciseImageClicked", "onSubstituteClicked",
		"onAddNewSupsersetClicked", "onStatsContainerClicked", "onUpcomingClicked", "onInsertExerciseClicked",
		"onAddNewSetClicked", "onTimerClicked", "onInlineTimerClicked", "onValueChanged"};

	@Test
	public void run() throws Exception {
		// setup() takes the activity through create, start and resume, so it can take a content
		// view.
		AltfitActivity activity = Robolectric.buildActivity(AltfitActivity.class).setup().get();

		// require('com.alremex.tracker').createEnduranceView({mode: TRACKER_MODE_EDIT})
		EnduranceViewProxy tracker = new EnduranceViewProxy();
		KrollDict properties = new KrollDict();
		properties.put("mode", AndroidTrackerModule.TRACKER_MODE_EDIT);
		// getMode reads "mode" from these properties, so they must be set before the tracker is
		// built.
		tracker.handleCreationDict(properties);
		// createView stores the activity that every later proxy call passes on, and its
		// FrameLayout becomes the whole screen.
		View view = tracker.createView(activity).getNativeView();
		activity.setContentView(view);

		// Listeners must be in place before createTrackerView, because building the screen can
		// already fire onDownloadImage.
		for (String event : EVENTS)
			tracker.addEventListener(event, data -> System.out.println("event " + event + " " + data));
		tracker.addEventListener("onDownloadImage", data -> {
			// The JavaScript side downloads the picture; here it saves a placeholder.
			File file = new File(activity.getFilesDir(), "exercises/" + data.get("image"));
			// The exercises directory does not exist on a fresh run.
			file.getParentFile().mkdirs();
			Bitmap bitmap = Bitmap.createBitmap(65, 50, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.MAGENTA);
			try (OutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// The id is spliced in as a bare number, so an id of 1 sends {"exerciseID": 1}.
			tracker.setExerciseImage("{\"exerciseID\": " + data.get("exerciseID") + "}");
		});

		String json = new String(Files.readAllBytes(Paths.get("examples/workout.json")), StandardCharsets.UTF_8);
		tracker.createTrackerView(json);
		// Runs the work posted to the main thread, so the screen is complete before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("screen:");
		// Multi-line texts print on one line, so "2 sets x 10\n1 min rest between sets" prints as
		// "2 sets x 10 / 1 min rest between sets".
		for (String text : visibleTexts(view))
			System.out.println("  " + text.replace("\n", " / "));
	}

	/** The texts of the visible text views and fields under view, in order. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<String>();
		// An INVISIBLE or GONE view drops its whole subtree, children included.
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}
}
