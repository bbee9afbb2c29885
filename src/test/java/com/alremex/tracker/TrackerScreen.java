/*
 * Plays the JavaScript side for the tests by driving an EnduranceViewProxy inside a real
 * AltfitActivity. The constructor sets the mode, builds and attaches the native view, listens to
 * every name in TrackerExample.EVENTS, then hands over the workout JSON. Because the KrollProxy
 * stub posts events to the main looper, events and eventData fill only when idle() runs, so
 * event() idles before it reads. The static builders write JSON with single quotes, which json()
 * turns into double quotes. The text lookups search only views that are visible.
 */
package com.alremex.tracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alremex.altfit.AltfitActivity;
import com.alremex.altfit.TrackerExample;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.robolectric.Robolectric;

/**
 * Plays the JavaScript side in the tests: shows a tracker in the launched app and keeps the
 * events that it fires.
 */
class TrackerScreen {
	static final String SQUAT = "{'def':{'id':1,'name':'Squat','recordType':'strength','image':'squat.png','unit1':'reps',"
			+ "'unit1Type':'reps','unit2':'kg','unit2Type':'weight'},'sets':2,'target':'10','restTime':60,"
			+ "'stats':[{'value1':'10','value2':'50'}]}";
	static final String RUN = "{'def':{'id':2,'name':'Treadmill','recordType':'cardio','image':'run.png'},'sets':1,"
			+ "'targetDetail':{'heartRateFrom':60,'heartRateTo':70},'stats':[{'timeMin':'20','timeSec':'30','distance':'3',"
			+ "'speed':'10','calories':'200','level':'2','avgSpeed':'9','avgPace':'6'}]}";
	static final String REST = "{'def':{'id':3,'name':'Rest','recordType':'rest'},'intervalTime':90}";

	final AltfitActivity activity;
	final EnduranceViewProxy proxy = new EnduranceViewProxy();
	final View root;
	/**
	 * events and eventData are parallel lists: index i of one belongs to index i of the other, and
	 * event() depends on that pairing.
	 */
	final List<String> events = new ArrayList<String>();
	final List<KrollDict> eventData = new ArrayList<KrollDict>();

	TrackerScreen(int mode, String json) {
		activity = Robolectric.buildActivity(AltfitActivity.class).setup().get();
		KrollDict properties = new KrollDict();
		properties.put("mode", mode);
		// The mode goes in before createView, so the properties hold it by the time the view is
		// built.
		proxy.handleCreationDict(properties);
		root = proxy.createView(activity).getNativeView();
		activity.setContentView(root);
		// Listeners are added before createTrackerView because the KrollProxy stub drops an event
		// that has no listener. Without this, events fired while the JSON loads would be lost.
		for (String event : TrackerExample.EVENTS)
			proxy.addEventListener(event, data -> {
				events.add(event);
				eventData.add(data);
			});
		proxy.createTrackerView(json);
		// Runs the posted work, including queued event deliveries, so the view and the event lists
		// are settled before a test reads them.
		idle();
	}

	/** A tracker JSON of one workout; '"' may be written as '. */
	static String workout(String type, String dailyOrDef, int maxHeartRate, String... exercises) {
		// maxHeartRate goes in unquoted, as a JSON number. The exercises are joined with commas,
		// so passing none gives an empty 'exercises' array.
		return json("{'profileUnits':{'unitDistance':'km'},'dailyWorkouts':[{'name':'Leg day','type':'" + type
				+ "','typeText':'Strength','workoutDailyOrDef':'" + dailyOrDef + "','status':'planned','upcomingText':'Next: Monday',"
				+ "'instructions':'Warm up first','maxHeartRate':" + maxHeartRate + ",'exercises':[" + String.join(",", exercises) + "]}]}");
	}

	/** A superset member; the first of a round carries the round title. */
	static String member(int id, String name, int round, boolean first) {
		// All members share superSetID 7. The first of a round gets the title "Round n" and every
		// other member gets the add-to-superset title. Only the first member of round 1 also
		// carries the superset title. The result still uses single quotes and becomes valid JSON
		// only once workout() converts it.
		return "{'def':{'id':" + id + ",'name':'" + name + "','recordType':'strength','image':'m" + id + ".png','unit1':'reps',"
				+ "'unit1Type':'reps'},'sets':2,'intervalTime':30,'superSetID':7,'round':" + round
				+ (first ? ",'roundTitle':'Round " + round + "'" : ",'addNewSupersetTitle':'+ Add to superset'")
				+ (first && round == 1 ? ",'superSetTitle':'Superset A'" : "") + "}";
	}

	static String json(String text) {
		// Every apostrophe becomes a double quote, so a name or text in these builders cannot
		// itself contain an apostrophe.
		return text.replace('\'', '"');
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	List<String> texts() {
		return TrackerExample.visibleTexts(root);
	}

	/** The n-th (from 0) visible view showing text. */
	TextView text(String text, int n) {
		return find(root, text, new int[] {n});
	}

	TextView text(String text) {
		return text(text, 0);
	}

	/**
	 * skip is a one-element array so that one countdown is shared across the whole recursive walk.
	 * An invisible view cuts off its whole subtree.
	 */
	private static TextView find(View view, String text, int[] skip) {
		if (view.getVisibility() != View.VISIBLE)
			return null;
		// The countdown moves only on an exact text match, because && short-circuits. With n = 1,
		// the first match compares 1 and fails (leaving 0), and the second match compares 0 and is
		// returned.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && skip[0]-- == 0)
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text, skip);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The data of the last event of that name that the JavaScript side got, or null. */
	KrollDict event(String name) {
		idle();
		// lastIndexOf picks the most recent event of that name. Its index also locates its data in
		// eventData.
		int i = events.lastIndexOf(name);
		return i < 0 ? null : eventData.get(i);
	}

	/** Each expected text is shown, after the one before it. */
	void assertShownInOrder(String... expected) {
		List<String> texts = texts();
		int from = 0;
		for (String text : expected) {
			// Each search starts just past the previous match, and i is relative to that start.
			// For texts [A, B, A] and expected A, A: the first search gives i = 0 and from = 1,
			// and the second searches [B, A], giving i = 1 and from = 3. A repeated expected text
			// therefore needs a separate occurrence.
			int i = texts.subList(from, texts.size()).indexOf(text);
			assertTrue("'" + text + "' after position " + from + " in " + texts, i >= 0);
			from += i + 1;
		}
	}

	static int centerPixel(ImageView view) {
		// The view must hold a BitmapDrawable, or the cast throws. Integer division picks the
		// pixel, so a 5 by 5 bitmap gives (2, 2).
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}
}
