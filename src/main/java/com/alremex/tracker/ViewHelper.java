/*
 * Builds the programmatic Android view tree of a workout tracker screen, updates it, and reads
 * entered values back out of it. createTrackerView parses workout JSON and fills one vertical list
 * (EXERCISE_CONTAINER_ID) with a header, then for each exercise a block chosen by record type plus
 * a divider, then an insert row in edit mode and a bottom spacer. Each exercise block carries its
 * Exercise as view tag and its parts get fixed ids, so later calls walk that list's children and
 * find parts with findViewById. Clicks and edits reach the EnduranceViewProxy through
 * MyOnClickListener and GenericTextWatcher. dp reads m_activity, which only createTrackerView
 * sets, so that call comes first.
 */
package com.alremex.tracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.InputType;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class is used without instances; every view built here shares the
 * static ids, colors and currentSuppersetColor declared below.
 */
public class ViewHelper {
	/**
	 * Set only by createTrackerView and read by dp, getScreenWidth and getScreenHeight, so
	 * createTrackerView must run before any other builder in this class is called.
	 */
	public static Activity m_activity; 
	/**
	 * Fixed view ids used to find parts of the tree again. Many blocks reuse the same id (each
	 * exercise has its own view with EXERCISE_STATS_CONTAINER_ID), so lookups call findViewById on
	 * one exercise block or one set row, which returns the first match inside that subtree, rather
	 * than on the whole screen.
	 */
	public static int EXERCISE_CONTAINER_ID = 1000;
	public static int EXERCISE_STATS_CONTAINER_ID = 1001;
	/**
	 * WORKOUT_HEADER_ID marks the header's top row, which holds the Workout as its tag;
	 * appendExercises, appendExerciseAt, updateWorkoutStatus and onUpdateUpcomingText read the
	 * Workout from there.
	 */
	public static int WORKOUT_HEADER_ID = 1002;	
	public static int WORKOUT_IMAGE_ID = 1003;	
	public static int EXERCISE_STATS_ID = 1004;	
	public static int EXERCISE_PASTSTATS_ID = 1005;	
	/**
	 * In plain sets these two ids mark the first and second value fields; in cardio sets they mark
	 * the minutes and seconds fields, which getWorkoutCardioStatsFromGUI reads back by these ids.
	 */
	public static int EXERCISE_SET_VAL1_ID = 1006;	
	public static int EXERCISE_SET_VAL2_ID = 1007;	
	/**
	 * EXERCISE_IMAGE_ID is given both to the exercise icon container, which setExerciseImage
	 * refreshes, and to the timer container of a rest block, which setRestTimerImage and
	 * showHideRestTimerImage toggle; those callers first check the block's record type.
	 */
	public static int EXERCISE_IMAGE_ID = 1008;
	public static int WORKOUT_UPCOMING_TEXT_ID = 1009;
	public static int WORKOUT_UPCOMING_IMAGE_ID = 1010;
	public static int WORKOUT_TYPE_TEXT_ID = 1011;
	public static int WORKOUT_TYPE_IMAGE_ID = 1012;
	public static int WORKOUT_UPCOMING_ID = 1013;
	public static int WORKOUT_PROGRESSBAR_ID = 1014;
	/**
	 * Ids of the timer icon, the inline rest timer container and the Start/Stop label, looked up
	 * by setRestTimerImage and showHideInlineRest to swap icon, text and visibility.
	 */
	public static int REST_TIMER_IMAGE = 1015;
	public static int REST_CONTAINER_ID = 1016;
	public static int REST_TIMER_TITLE = 1017;

	/**
	 * Cardio ids: the cardio sets container, each cardio set row and the distance, speed, calories
	 * and incline fields, read back by getWorkoutStatsFromGUI and getWorkoutCardioStatsFromGUI.
	 */
	public static int EXERCISE_CARDIO_CONTAINER_ID = 1999;
	public static int EXERCISE_CARDIO_STATS_ID = 2000;
	public static int EXERCISE_CARDIO_MIN_ID = 2001;
	public static int EXERCISE_CARDIO_SEC_ID = 2002;
	public static int EXERCISE_CARDIO_DISTANCE_ID = 2003;
	public static int EXERCISE_CARDIO_SPEED_ID = 2004;
	public static int EXERCISE_CARDIO_CALORIES_ID = 2005;
	public static int EXERCISE_CARDIO_LEVEL_ID = 2006;
	
	/**
	 * Palette: gray for input outlines and exercise dividers, a lighter gray for dividers between
	 * sets, dark gray labels, the two superset accent colors and blue for tappable text.
	 */
	public static int COLOR_GRAY_BORDER = Color.rgb(218, 218, 218);
	public static int COLOR_LIGHTGRAY_BORDER = Color.rgb(239, 239, 239);
	public static int COLOR_GRAY_TEXT = Color.rgb(68, 68, 68);
	public static int COLOR_YELLOW_SUPERSET = Color.rgb(255, 180, 0);
	public static int COLOR_ORANGE_SUPERSET = Color.rgb(255, 114, 0);
	
	public static int COLOR_BLUE_TEXT = Color.rgb(5, 169, 245);
	
	/**
	 * Label text of timer controls; built as REST_START and swapped between the two by
	 * setRestTimerImage and showHideInlineRest.
	 */
	public static String REST_START = "Start";
	public static String REST_STOP = "Stop";
	
	/**
	 * Superset accent color. Each block that shows a superset title flips it between orange and
	 * yellow before using it, and round titles, setLeftBorder and dividers of later blocks use
	 * whatever value it holds, so the members after one title share one color. Starting from
	 * orange, the first titled superset gets yellow and the second orange.
	 */
	public static int currentSuppersetColor = COLOR_ORANGE_SUPERSET;
	

/**
 * Converts density-independent pixels to pixels with the display density, rounding to nearest by
 * adding 0.5 before truncation. At density 2.75, dp(10) gives 27.5 + 0.5 = 28.0, so 28; at density
 * 1.5, dp(6) gives 9.0 + 0.5 = 9.5, truncated to 9.
 */
public static int dp(float dp) {
	float scale = m_activity.getResources().getDisplayMetrics().density;
	int pixels = (int) (dp * scale + 0.5f);
	return pixels;
}

/**
 * Full pixel width of the default display, used by createCardioPreviewSet to size its two value
 * columns.
 */
public static int getScreenWidth(){
	
	DisplayMetrics displayMetrics = new DisplayMetrics();
	m_activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	int width = displayMetrics.widthPixels;
	return width;
}

/**
 * Full pixel height of the default display, read the same way as the width.
 */
public static int getScreenHeight(){
	
	DisplayMetrics displayMetrics = new DisplayMetrics();
	m_activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	int height = displayMetrics.heightPixels;
	return height;
}



/**
 * Builds the block for a "cardio" record: optional superset and round titles, a header row with
 * icon, name and subtitle (plus a menu button in edit mode), then the cardio sets container.
 * Superset members get the colored left stripe, and the returned block is tagged with the exercise
 * for the later scans.
 */
public static LinearLayout createCardioView(Activity activity, Workout workout, Exercise exercise, ProfileUnits profileUnits, EnduranceViewProxy proxy )
	{
	
	LinearLayout previewLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	previewLayout.setLayoutParams(params01);
	previewLayout.setOrientation(LinearLayout.VERTICAL);	
	LinearLayout preview;
	
	preview = new LinearLayout(activity);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	preview.setLayoutParams(params0);
	// Weight sum 5 splits the row between the icon column (weight 1) and the title column (weight
	// 4); the interval-time column and the menu button, when present, are added after them.
	preview.setWeightSum(5);
	preview.setOrientation(LinearLayout.HORIZONTAL);	
	preview.setPadding(dp(6), dp(10), 0, 0);

	LinearLayout setSuperSetTitleLayout = null;
	// A superset title is shown only for superset members with a non-empty title; the color flips
	// here, before the label and any later border read currentSuppersetColor.
	if (exercise.getSuperSetID() > 0 && exercise.getSuperSetTitle() != null && !exercise.getSuperSetTitle().isEmpty() )
	{
		if (currentSuppersetColor == COLOR_ORANGE_SUPERSET)
		 currentSuppersetColor = COLOR_YELLOW_SUPERSET;
		else
			 currentSuppersetColor = COLOR_ORANGE_SUPERSET;
		
		setSuperSetTitleLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 3);
		setSuperSetTitleLayout.setLayoutParams(params);
		setSuperSetTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		setSuperSetTitleLayout.setPadding(dp(10), 0, 0, 0);
			
		TextView setLabel = new TextView(activity);

		setSuperSetTitleLayout.addView(setLabel);
		
	    setLabel.setTextColor(currentSuppersetColor);
	    setLabel.setTextSize(16);
	    setLabel.setText(exercise.getSuperSetTitle());
	}
	
	LinearLayout setRoundTitleLayout = null;
	// Round titles reuse the current color without flipping, so they match the most recent
	// superset title.
	if (exercise.getSuperSetID() > 0 && exercise.getRoundTitle() != null && !exercise.getRoundTitle().isEmpty() )
	{
	
		setRoundTitleLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 3);
		setRoundTitleLayout.setLayoutParams(params);
		setRoundTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
	
			
		TextView setLabel = new TextView(activity);

		setRoundTitleLayout.addView(setLabel);
		
		setRoundTitleLayout.setPadding(dp(10), 0, 0, 0);
		
	    setLabel.setTextColor(currentSuppersetColor);
	    setLabel.setText(exercise.getRoundTitle());
	}
	
	// Titles go above the header row, the superset title first and the round title under it.
	if (setSuperSetTitleLayout != null)
		previewLayout.addView(setSuperSetTitleLayout);	
	if (setRoundTitleLayout != null)
		previewLayout.addView(setRoundTitleLayout);
	
//============ add preview layout		
	if (preview != null)
		previewLayout.addView(preview);

	
//========== add icon image
	LinearLayout iconContainer = new LinearLayout(activity);
	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
	iconContainer.setLayoutParams(params2);
	iconContainer.setOrientation(LinearLayout.VERTICAL);
	iconContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	
	ImageView imageView = new ImageView(activity);
	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	// The icon box is fixed at 65x50dp; CENTER_CROP scales the bitmap to cover it and crops what
	// overflows.
	LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(dp(65), dp(50));
	imageView.setLayoutParams(icon);
	
	// ExerciseHelper.getExerciseImage may return null, leaving the icon empty; unlike
	// createExerciseView, no download is requested here.
	Bitmap bmp = ExerciseHelper.getExerciseImage(activity, exercise);
	if (bmp != null)
		imageView.setImageBitmap(bmp);
	
	iconContainer.addView(imageView);
	preview.addView(iconContainer);	
	// Both the icon column and the whole header row report onExerciseImageClicked for this
	// exercise.
	iconContainer.setOnClickListener(new MyOnClickListener("onExerciseImageClicked", proxy, exercise, ""));
	preview.setOnClickListener(new MyOnClickListener("onExerciseImageClicked", proxy, exercise, ""));

//========== add title layout

	LinearLayout childPreview = new LinearLayout(activity);
	// Width 0 with weight 4 makes the title column take its share of the weight sum rather than
	// its content width.
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 4);
	childPreview.setLayoutParams(params3);
	childPreview.setOrientation(LinearLayout.VERTICAL);
	childPreview.setPadding(dp(5), 0, 0, dp(5));
	childPreview.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

	preview.addView(childPreview);

	
	TextView title = new TextView(activity);
	childPreview.addView(title);	
	title.setTextColor(Color.BLACK);
    title.setTextSize(18);
    title.setText(exercise.getName());
    
	
	TextView subTitle = new TextView(activity);
	subTitle.setTextColor(Color.rgb(153, 153, 153));
	subTitle.setTextSize(16);
	childPreview.addView(subTitle);

	String text = "";
	// In interval workouts the subtitle starts with the interval time. In preview mode the time
	// moves instead into an extra right-aligned column in the accent yellow using the short
	// format, leaving the subtitle for target and rest.
	if (workout.getType().equals("workoutInterval"))
	{
		if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_PREVIEW)
		{
			LinearLayout rightSubTitleView = new LinearLayout(activity);
			// The extra column wraps its content but also carries weight 4, so it shares leftover
			// width with the title column.
			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 4);
			rightSubTitleView.setLayoutParams(params5);
			rightSubTitleView.setOrientation(LinearLayout.VERTICAL);
			rightSubTitleView.setPadding(0, 0, dp(20), 0);
			rightSubTitleView.setGravity(Gravity.RIGHT);
				
			preview.addView(rightSubTitleView);
			
			TextView text5 = new TextView(activity);
			rightSubTitleView.addView(text5);
			text5.setTextColor(COLOR_YELLOW_SUPERSET);
			text5.setGravity(Gravity.RIGHT);
			text5.setMaxLines(1);
	        text5.setTextSize(18);
	        text5.setText(Util.formateTimeToShortString(exercise.getIntervalTime()));
		}else
			text = Util.formateTimeToString(exercise.getIntervalTime());
	}else	
	{
		// For other workouts a set count leads the subtitle, but only for exercises outside a
		// superset; with getSets() of 3 this reads "3 sets", with 1 it reads "1 set".
		if (exercise.getSuperSetID() <= 0)
			text = exercise.getSets() + " set";
		
		// text is compared by reference with the literal ""; it stays that same literal until a
		// concatenation produces a new string, so this tests whether anything was written yet.
		if (text != "")
		{
			if (exercise.getSets() > 1)
				text = text + 's';
		}
	}
	
	// The target follows, joined with " x " when something precedes it, e.g. "3 sets x 20 min".
	if (!exercise.getTarget().isEmpty())
	{
		if (text != "")
			text = text + " x ";
		
		text = text + exercise.getTarget();
	}
	ExerciseTargetDetail targetDetail = exercise.getTargetDetail();
	
	// The heart-rate target detail is appended only when the workout has a positive max heart rate
	// and the formatted text is non-empty; it is formatted twice, once for the test and once to
	// append.
	if (targetDetail != null && workout.getMaxHeartRate() > 0 && !targetDetail.getFormatedText(workout.getMaxHeartRate()).isEmpty())
		text = text + " " + targetDetail.getFormatedText(workout.getMaxHeartRate());

	// A positive rest time goes on its own line, formatted by Util.formateTimeToString and
	// followed by " rest between sets".
	if ( exercise.getRestTime() > 0)
	{
		if (text != "")
			text = text + '\n';
		
		text = text + Util.formateTimeToString(exercise.getRestTime());
		text = text + " rest between sets";
	}
	
	subTitle.setText(text);
	
	// Edit mode adds a menu button that reports onSubstituteClicked; substituteExercises later
	// replaces the block it belongs to.
	if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
	{

		Button btn = new Button(activity);

		// resolveUrl maps the asset path and Util.getAssetsImage loads it as the button's
		// background bitmap, sized 30x39dp below.
		String path = proxy.resolveUrl(null, "/images/tracker/exerciseMore.png");
		Bitmap bmpMenu = Util.getAssetsImage(activity, path);

		btn.setBackground(new BitmapDrawable(bmpMenu));
		btn.setLayoutParams(new LinearLayout.LayoutParams(dp(30), dp(39)));		

		btn.setOnClickListener(new  MyOnClickListener("onSubstituteClicked", proxy, exercise, "") );

		btn.setGravity(Gravity.RIGHT);		
		preview.addView(btn);
	}
	
	// For cardio the sets container is created in every mode, holding editable sets in edit mode
	// and preview sets otherwise.
	LinearLayout previewReps = createCardioSetsContainer(activity, workout, exercise, profileUnits, proxy);
	if (previewReps != null)
		previewLayout.addView(previewReps);

		
	// setLeftBorder replaces the block background with a left stripe in currentSuppersetColor.
	if (exercise.getSuperSetID() > 0 )
		setLeftBorder(previewLayout);	
	
	// The tag is how getWorkoutStatsFromGUI, setPastStats, substituteExercises, setExerciseImage
	// and the timer updates map this block back to its Exercise.
	previewLayout.setTag(exercise);
	return previewLayout;
}

/**
 * Wraps createCardioSets in a vertical container marked EXERCISE_CARDIO_CONTAINER_ID, the id
 * getWorkoutStatsFromGUI and showHideInlineRest use to find cardio sets.
 */
private static LinearLayout createCardioSetsContainer(Activity activity, Workout workout, Exercise exercise, ProfileUnits profileUnits, EnduranceViewProxy proxy)
{
	LinearLayout setContainer = new LinearLayout(activity);
	setContainer.setOrientation(LinearLayout.VERTICAL);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setContainer.setLayoutParams(params0);
	setContainer.setId(EXERCISE_CARDIO_CONTAINER_ID);
	setContainer.setPadding(0, 0, 0, 0);

	createCardioSets(setContainer, activity, workout, exercise, profileUnits, proxy);

	return setContainer;
}

/**
 * Fills setContainer with one view per cardio set. Because it clears the container first, it can
 * be called again on an existing container to rebuild its sets in place.
 */
public static void createCardioSets(LinearLayout setContainer, Activity activity, Workout workout, Exercise exercise, ProfileUnits profileUnits, EnduranceViewProxy proxy)
{
	
	// delete old sets
	if (setContainer != null)
		setContainer.removeAllViews();
	
	exercise.getSetUnits();
//fill data
	ArrayList<ExerciseAbstractSet> exerciseStatsArray = exercise.getStatsArray();
	
	
	// With no stats a single blank set is shown, so there is always one row to edit or preview.
	if (exerciseStatsArray != null && exerciseStatsArray.size() > 0)
	{	
		
		for (int i = 0; i < exerciseStatsArray.size(); i++)
		{
			
			// Stats of a cardio exercise must be ExerciseCardioSet instances; the cast fails on
			// any other set type.
			ExerciseCardioSet exerciseStats = (ExerciseCardioSet)exerciseStatsArray.get(i);
			
			
				// In edit mode each set may be followed by a divider and an inline rest, then by
				// another divider. A rest is added when the rest time is positive, except after
				// the last set when getRestIsNext is true; with 3 sets, a rest time of 60 and
				// restIsNext true, rests follow sets 1 and 2 only.
				if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
				{
					createCardioSet(setContainer, activity, exercise, profileUnits, i, exerciseStats, false, proxy);
					if ( exercise.getRestTime() > 0 && !(exercise.getRestIsNext() == true && i == exerciseStatsArray.size() - 1) )
					{
						LinearLayout lay = createLightIndex( i, exercise, activity);
						setContainer.addView(lay);
						// The index passed is i + 1, so the nth inline rest in this container gets
						// index n, the same count showHideInlineRest makes when matching
						// getRestTimerIndex.
						createInlineRestView(setContainer, activity, exercise, false, i + 1, proxy);
					}
					
					// Exercises outside a superset get a divider after every set, except after the
					// last set of an interval workout.
					if (exercise.getSuperSetID() == 0 && ( !(i == exerciseStatsArray.size() - 1 ) || !workout.getType().equals("workoutInterval") ))
					{
						LinearLayout lay = createLightIndex( i, exercise, activity);
						setContainer.addView(lay);
					}
					
				}else
					setContainer.addView(createCardioPreviewSet(activity, exercise, profileUnits, i, exerciseStats, proxy));
		}
	}
	else{
//create empty set
		ExerciseCardioSet emptyStats = new ExerciseCardioSet();
		// The blank set uses index 0, so its label reads "Set 1" unless the exercise is a superset
		// member, which is labeled by round.
		if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
			createCardioSet(setContainer, activity, exercise, profileUnits, 0, emptyStats, false, proxy);
		else 
			setContainer.addView(createCardioPreviewSet(activity, exercise, profileUnits, 0, emptyStats, proxy));
	}


	// The "+ Add new set" row is added last, only for exercises outside a superset, in edit mode
	// and outside interval workouts; calls with append set to true insert new sets before the last
	// child, which is this row.
	if (exercise.getSuperSetID() == 0 && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT && !workout.getType().equals("workoutInterval"))// regular exercise
	{
//add add new set option if it regular exercise
		LinearLayout setLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayout.setLayoutParams(params);
		setLayout.setWeightSum(6);
		setLayout.setOrientation(LinearLayout.HORIZONTAL);		
		setLayout.setPadding(dp(1), dp(1), dp(1), dp(1));
			
		TextView text = new TextView(activity);
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1 );
		params6.setMargins(0, 12, 0, 0);
		text.setLayoutParams(params6);
		
		text.setTextColor(COLOR_BLUE_TEXT);
	    text.setText("+ Add new set");
	    
	    // The click reports onAddNewSetClicked with the exercise and profileUnits attached.
	    setLayout.setOnClickListener(new  MyOnClickListener("onAddNewSetClicked", proxy, exercise, "", null, profileUnits) );		    
	    setLayout.addView(text);
	    setContainer.addView(setLayout);	
	}

	// The sets container is tagged with the same exercise as its block.
	setContainer.setTag(exercise);
}



/**
 * Builds one editable cardio set: a "Set N" label, then rows for time (minutes and seconds),
 * distance, max speed, incline and calories, each with a 36x27dp icon, an 85dp label and a 44x40dp
 * numeric field. Each field starts from the matching getter on exerciseStats and gets a
 * GenericTextWatcher carrying the proxy, exercise, set number 1, unit and a field kind string.
 */
static void createCardioSet(LinearLayout setContainer, Activity activity, Exercise exercise,  ProfileUnits profileUnits, int index, ExerciseCardioSet exerciseStats, boolean append, EnduranceViewProxy proxy) 
{
				
	LinearLayout setLayout = null;
	
	// The set parent stacks the label row and the five field rows vertically.
	LinearLayout setParentLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setParentLayout.setLayoutParams(params);
	setParentLayout.setOrientation(LinearLayout.VERTICAL);		
		
	// Superset members are indented 10dp, others 5dp, matching the indent of their set rows.
	if (exercise.getSuperSetID() > 0 )
		setParentLayout.setPadding(dp(10), 0, 0, 0);
	else
		setParentLayout.setPadding(dp(5), 0, 0, 0);
		
	// getWorkoutStatsFromGUI finds each set by this id and passes it to
	// getWorkoutCardioStatsFromGUI, which reads the six fields by their own ids.
	setParentLayout.setId(EXERCISE_CARDIO_STATS_ID);
	
	
	
	TextView setLabel = new TextView(activity);
	int setID = index + 1;
	// Superset members are labeled by round rather than position, so index 0 with round 3 shows
	// "Set 3"; otherwise index 0 shows "Set 1".
	if (exercise.getSuperSetID() > 0 )
	{
		setLabel.setText("Set " + exercise.getRound());
		setID = exercise.getRound();
	}	
	else
		setLabel.setText("Set " + (index + 1));
	
	
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(dp(50), LayoutParams.WRAP_CONTENT);
	setLabel.setLayoutParams(params1);
	setLabel.setTextColor(COLOR_GRAY_TEXT);
    setLabel.setTextSize(16);
	
	setLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout.setLayoutParams(params02);
	setLayout.setOrientation(LinearLayout.HORIZONTAL);		
	setLayout.setPadding(dp(1), dp(5), dp(1), dp(10));
	setLayout.addView(setLabel);
	
	setParentLayout.addView(setLayout);

//create time value in cardio mode
	
	ImageView imageViewTime = new ImageView(activity);
	imageViewTime.setScaleType(ImageView.ScaleType.CENTER_CROP);
	LinearLayout.LayoutParams iconTime = new LinearLayout.LayoutParams(dp(36), dp(27));
	imageViewTime.setLayoutParams(iconTime);
	
	String path = proxy.resolveUrl(null, "images/cardio/time.png");
	Bitmap bmp = Util.getAssetsImage(activity, path);
	if (bmp != null)
		imageViewTime.setImageBitmap(bmp);
	
	imageViewTime.setPadding(0, dp(15), 0, 0);

	TextView setLabel1 = new TextView(activity);
	setLabel1.setText("Time ");
	
	// Every row label is 85dp wide so the fields of all rows line up in one column.
	LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(dp(85), LayoutParams.WRAP_CONTENT);
	setLabel1.setLayoutParams(params11);
	setLabel1.setTextColor(COLOR_GRAY_TEXT);
    setLabel1.setTextSize(15);

	EditText editText1 = new EditText(activity);
	editText1.setTextColor(Color.BLACK);
	editText1.setSingleLine(true);		
	// setRawInputType asks for a numeric keyboard with a decimal key; it changes only the input
	// type, not the field's key listener.
	editText1.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);	
	LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(dp(44), dp(40));
	editText1.setLayoutParams(params12);
	// A rectangle ShapeDrawable drawn as a 1dp stroke gives the field a gray outline in place of
	// the default background.
	ShapeDrawable shape1 = new ShapeDrawable(new RectShape());
	shape1.getPaint().setColor(COLOR_GRAY_BORDER);
	shape1.getPaint().setStrokeWidth(dp(1));
	shape1.getPaint().setStyle(Paint.Style.STROKE);	
	editText1.setBackground(shape1);  
	editText1.setText(exerciseStats.getTimeValueMin());
	editText1.setTextColor(Color.BLACK);
	editText1.setGravity(Gravity.RIGHT);
	editText1.setTextSize(14);
	// Minutes use EXERCISE_SET_VAL1_ID and seconds EXERCISE_SET_VAL2_ID, the ids
	// getWorkoutCardioStatsFromGUI reads as its first two values.
	editText1.setId(EXERCISE_SET_VAL1_ID);


	// The watcher is attached after setText, so the initial value loaded from exerciseStats fires
	// no change; every cardio watcher passes 1 as the set number whatever this set's index.
	editText1.addTextChangedListener(new GenericTextWatcher(editText1, proxy,exercise,1, "m", "time"));
	
	TextView setLabel12 = new TextView(activity);
	setLabel12.setText("m ");
	
	LinearLayout.LayoutParams params121 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	setLabel12.setLayoutParams(params121);
	setLabel12.setTextColor(Color.GRAY);
	setLabel12.setPadding(dp(5), 0, 0, 0);
	setLabel12.setTextColor(Color.rgb(170, 170, 170));
    setLabel12.setTextSize(14);
	
	EditText editText2 = new EditText(activity);
	editText2.setTextColor(Color.BLACK);
	editText2.setSingleLine(true);
	editText2.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams(dp(44), dp(40));
	editText2.setLayoutParams(params13);
	editText2.setText(exerciseStats.getTimeValueSec()); //time value seconds
	editText2.setGravity(Gravity.RIGHT);
	
    editText2.setTextSize(14);
	ShapeDrawable shape2 = new ShapeDrawable(new RectShape());
	shape2.getPaint().setColor(COLOR_GRAY_BORDER);
	shape2.getPaint().setStrokeWidth(dp(1));
	shape2.getPaint().setStyle(Paint.Style.STROKE);	
	editText2.setBackground(shape2);  
	editText2.setId(EXERCISE_SET_VAL2_ID);
	
	editText2.addTextChangedListener(new GenericTextWatcher(editText2, proxy,exercise,1,"s", "time"));
	
	TextView setLabel2 = new TextView(activity);
	setLabel2.setText("s");
	
	LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	setLabel2.setLayoutParams(params14);
	setLabel2.setTextColor(Color.GRAY);
	setLabel2.setPadding(dp(5), 0, 0, 0);
	setLabel2.setTextColor(Color.rgb(170, 170, 170));
	setLabel2.setTextSize(14);


	LinearLayout	setLayout1 = new LinearLayout(activity);
	LinearLayout.LayoutParams params111 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout1.setLayoutParams(params111);
	
	setLayout1.setOrientation(LinearLayout.HORIZONTAL);		
	setLayout1.setPadding(dp(1), dp(1), dp(1), dp(1));

	
	setLayout1.addView(imageViewTime);	
	setLayout1.addView(setLabel1);
	setLayout1.addView(editText1);
	setLayout1.addView(setLabel12);	
	setLayout1.addView(editText2);
	setLayout1.addView(setLabel2);
	
	setParentLayout.addView(setLayout1);
	
	LinearLayout	setLayout2 = new LinearLayout(activity);
	LinearLayout.LayoutParams params1111 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout2.setLayoutParams(params1111);
	setLayout2.setOrientation(LinearLayout.HORIZONTAL);		
	
	ImageView imageViewDistance = new ImageView(activity);
	imageViewDistance.setScaleType(ImageView.ScaleType.CENTER_CROP);
	LinearLayout.LayoutParams iconDistance = new LinearLayout.LayoutParams(dp(36), dp(27));
	imageViewDistance.setLayoutParams(iconDistance);
	
	path = proxy.resolveUrl(null, "images/cardio/distance.png");
	Bitmap bmp2 = Util.getAssetsImage(activity, path);
	if (bmp2 != null)
		imageViewDistance.setImageBitmap(bmp2);
	
	imageViewDistance.setPadding(0, dp(15), 0, 0);
	setLayout2.addView(imageViewDistance);
	
	TextView setLabelDistance = new TextView(activity);
	setLabelDistance.setText("Distance");
	
	
	LinearLayout.LayoutParams params112 = new LinearLayout.LayoutParams(dp(85), LayoutParams.WRAP_CONTENT);
	setLabelDistance.setLayoutParams(params112);
	setLabelDistance.setTextColor(COLOR_GRAY_TEXT);
    setLabelDistance.setTextSize(15);
    setLayout2.addView(setLabelDistance);
	
	EditText editText5 = new EditText(activity);
	editText5.setTextColor(Color.BLACK);
	editText5.setSingleLine(true);
	editText5.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	LinearLayout.LayoutParams params122 = new LinearLayout.LayoutParams(dp(44), dp(40));
	editText5.setLayoutParams(params122);
	
	editText5.setId(EXERCISE_CARDIO_DISTANCE_ID);
	editText5.setText(exerciseStats.getDistanceValue());
	editText5.setGravity(Gravity.RIGHT);
    editText5.setTextSize(14);
	ShapeDrawable shape5 = new ShapeDrawable(new RectShape());
	shape5.getPaint().setColor(COLOR_GRAY_BORDER);
	shape5.getPaint().setStrokeWidth(dp(1));
	shape5.getPaint().setStyle(Paint.Style.STROKE);	
	editText5.setBackground(shape5);  
	
	// Distance passes an empty unit and the kind "distance"; speed, incline and calories follow
	// the same pattern with their own kind.
	editText5.addTextChangedListener(new GenericTextWatcher(editText5, proxy,exercise,1,"", "distance"));
	
	
	setLayout2.addView(editText5);
	
	TextView setLabelDistanceUnits = new TextView(activity);
	// The unit text comes from profileUnits; the speed row reuses it with "/h" appended.
	setLabelDistanceUnits.setText(profileUnits.getUnitDistance());
	
	LinearLayout.LayoutParams params15 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	setLabelDistanceUnits.setLayoutParams(params15);
	setLabelDistanceUnits.setTextColor(Color.rgb(170, 170, 170));
	
	
	setLabelDistanceUnits.setTextSize(14);
	setLabelDistanceUnits.setPadding(dp(3), 0, 0, 0);

	setLayout2.addView(setLabelDistanceUnits);
		
	setLayout2.setPadding(dp(1), dp(1), dp(1), dp(1));
	setParentLayout.addView(setLayout2);
	

	LinearLayout	setLayout3 = new LinearLayout(activity);
	LinearLayout.LayoutParams params1113 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout3.setLayoutParams(params1113);
	setLayout3.setOrientation(LinearLayout.HORIZONTAL);		
	
	
	ImageView imageViewSpeed = new ImageView(activity);
	imageViewSpeed.setScaleType(ImageView.ScaleType.CENTER_CROP);
	LinearLayout.LayoutParams iconSpeed = new LinearLayout.LayoutParams(dp(36), dp(27));
	imageViewSpeed.setLayoutParams(iconSpeed);
	
	path = proxy.resolveUrl(null, "images/cardio/speed.png");
	Bitmap bmp3 = Util.getAssetsImage(activity, path);
	if (bmp3 != null)
		imageViewSpeed.setImageBitmap(bmp3);
	
	imageViewSpeed.setPadding(0, dp(15), 0, 0);
	setLayout3.addView(imageViewSpeed);
	
	TextView setLabelSpeed = new TextView(activity);
	setLabelSpeed.setText("Max Speed");
	
	
	LinearLayout.LayoutParams params1121 = new LinearLayout.LayoutParams( dp(85), LayoutParams.WRAP_CONTENT);
	setLabelSpeed.setLayoutParams(params1121);
    setLabelSpeed.setTextSize(15);
	setLabelSpeed.setTextColor(COLOR_GRAY_TEXT);
    setLayout3.addView(setLabelSpeed);
	
	EditText editText6 = new EditText(activity);
	editText6.setTextColor(Color.BLACK);
	editText6.setSingleLine(true);
	editText6.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	LinearLayout.LayoutParams params123 = new LinearLayout.LayoutParams(dp(44), dp(40));
	editText6.setId(EXERCISE_CARDIO_SPEED_ID);
	editText6.setText(exerciseStats.getSpeedValue());
	editText6.setGravity(Gravity.RIGHT);
    editText6.setTextSize(14);
	setLayout3.addView(editText6);
	// Layout params set after adding still apply, since setLayoutParams requests a new layout
	// pass.
	editText6.setLayoutParams(params123);
	
	ShapeDrawable shape6 = new ShapeDrawable(new RectShape());
	shape6.getPaint().setColor(COLOR_GRAY_BORDER);
	shape6.getPaint().setStrokeWidth(dp(1));
	shape6.getPaint().setStyle(Paint.Style.STROKE);	
	editText6.setBackground(shape6);  
	
	editText6.addTextChangedListener(new GenericTextWatcher(editText6, proxy,exercise,1,"", "speed"));
	
	TextView setLabelSpeedUnits = new TextView(activity);
	setLabelSpeedUnits.setText(profileUnits.getUnitDistance() + "/h");
	
	LinearLayout.LayoutParams params1212 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	setLabelSpeedUnits.setLayoutParams(params1212);
	setLabelSpeedUnits.setTextColor(Color.rgb(170, 170, 170));
	setLabelSpeedUnits.setPadding(dp(3), 0, 0, 0);
	setLabelSpeedUnits.setTextSize(14);
	

	setLayout3.addView(setLabelSpeedUnits);
	setLayout3.setPadding(dp(1), dp(1), dp(1), dp(1));
	setParentLayout.addView(setLayout3);
	
	
	LinearLayout	setLayout4 = new LinearLayout(activity);
	LinearLayout.LayoutParams params11132 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout4.setLayoutParams(params11132);
	setLayout4.setWeightSum(6);
	setLayout4.setOrientation(LinearLayout.HORIZONTAL);		
	
	ImageView imageViewLevel = new ImageView(activity);
	imageViewLevel.setScaleType(ImageView.ScaleType.CENTER_CROP);
	LinearLayout.LayoutParams iconLevel = new LinearLayout.LayoutParams(dp(36), dp(27));
	imageViewLevel.setLayoutParams(iconLevel);
	
	path = proxy.resolveUrl(null, "images/cardio/level.png");
	Bitmap bmp4= Util.getAssetsImage(activity, path);
	if (bmp4 != null)
		imageViewLevel.setImageBitmap(bmp4);
	
	imageViewLevel.setPadding(0, dp(15), 0, 0);
	setLayout4.addView(imageViewLevel);
	
	TextView setLabelLevel = new TextView(activity);
	setLabelLevel.setText("Incline");
    setLabelLevel.setTextSize(15);
	
	
	LinearLayout.LayoutParams params1211 = new LinearLayout.LayoutParams(dp(85), LayoutParams.WRAP_CONTENT);
	setLabelLevel.setLayoutParams(params1211);
	setLabelLevel.setTextColor(COLOR_GRAY_TEXT);
    setLayout4.addView(setLabelLevel);
	
	EditText editText7 = new EditText(activity);
	editText7.setTextColor(Color.BLACK);
	editText7.setSingleLine(true);
	editText7.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	LinearLayout.LayoutParams params133 = new LinearLayout.LayoutParams(dp(44), dp(40));
	editText7.setLayoutParams(params133);
	ShapeDrawable shape7 = new ShapeDrawable(new RectShape());
	shape7.getPaint().setColor(COLOR_GRAY_BORDER);
	shape7.getPaint().setStrokeWidth(dp(1));
	shape7.getPaint().setStyle(Paint.Style.STROKE);	
	editText7.setBackground(shape7);  
	editText7.setId(EXERCISE_CARDIO_LEVEL_ID);
	editText7.setText(exerciseStats.getLevelValue());
    editText7.setTextSize(14);
	editText7.setGravity(Gravity.RIGHT);
	
	editText7.addTextChangedListener(new GenericTextWatcher(editText7, proxy,exercise,1,"", "level"));
	
	setLayout4.addView(editText7);
	setLayout4.setPadding(dp(1), dp(1), dp(1), dp(1));

	setParentLayout.addView(setLayout4);
	
	
	LinearLayout	setLayout5 = new LinearLayout(activity);
	LinearLayout.LayoutParams params11132223 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout5.setLayoutParams(params11132223);
	setLayout5.setOrientation(LinearLayout.HORIZONTAL);		
	
	
	ImageView imageViewCalories = new ImageView(activity);
	imageViewCalories.setScaleType(ImageView.ScaleType.CENTER_CROP);
	LinearLayout.LayoutParams iconCalories = new LinearLayout.LayoutParams(dp(36), dp(27));
	imageViewCalories.setLayoutParams(iconCalories);
	
	path = proxy.resolveUrl(null, "images/cardio/calories.png");
	Bitmap bmp5 = Util.getAssetsImage(activity, path);
	if (bmp5 != null)
		imageViewCalories.setImageBitmap(bmp5);
	
	imageViewCalories.setPadding(0, dp(15), 0, 0);
	setLayout5.addView(imageViewCalories);
	
	TextView setLabelCalories = new TextView(activity);
	setLabelCalories.setText("Calories");
	
	
	LinearLayout.LayoutParams params1210 = new LinearLayout.LayoutParams(dp(85), LayoutParams.WRAP_CONTENT);
	setLabelCalories.setLayoutParams(params1210);
	setLabelCalories.setTextColor(COLOR_GRAY_TEXT);
    setLabelCalories.setTextSize(15);
    setLayout5.addView(setLabelCalories);
	
	EditText editText8 = new EditText(activity);
	editText8.setTextColor(Color.BLACK);
	editText8.setSingleLine(true);
	editText8.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(dp(44), dp(40));
	editText8.setLayoutParams(params10);
	ShapeDrawable shape8 = new ShapeDrawable(new RectShape());
	shape8.getPaint().setColor(COLOR_GRAY_BORDER);
	shape8.getPaint().setStrokeWidth(dp(1));
	shape8.getPaint().setStyle(Paint.Style.STROKE);	
	editText8.setBackground(shape8);  
	editText8.setId(EXERCISE_CARDIO_CALORIES_ID);
	editText8.setText(exerciseStats.getCaloriesValue());
	editText8.setGravity(Gravity.RIGHT);
    editText8.setTextSize(14);
	
	
	
	setLayout5.addView(editText8);
	setLayout5.setPadding(3, 3, 3, 3);
	setParentLayout.addView(setLayout5);

	
	editText8.addTextChangedListener(new GenericTextWatcher(editText8, proxy,exercise,1,"", "calories"));

	
	 // Append mode inserts before the container's last child, which in edit mode is the "+ Add new
	 // set" row. With [set, divider, add] the divider goes to index 2 and then the set to index 2,
	 // giving [set, divider, set, divider, add].
	 if (append)
     {
		 	int cnt = setContainer.getChildCount();
			LinearLayout lay = createLightIndex( exercise.getSets(), exercise, activity);
			
			setContainer.addView(lay, cnt - 1);
			setContainer.addView(setParentLayout, cnt - 1);
     
     }else
    	 setContainer.addView(setParentLayout);
}

/**
 * Builds one preview line: an icon loaded from path and a column with a small black title over a
 * larger gray value.
 */
public static LinearLayout createCardioPreviewSetItem(String path, String title, String subTitle, Activity activity)
{
	LinearLayout setLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout.setLayoutParams(params);
	setLayout.setOrientation(LinearLayout.HORIZONTAL);		
	
	setLayout.setPadding(0, dp(10), 0, 0);
	
	ImageView imageViewIcon = new ImageView(activity);
	imageViewIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
	LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(dp(36), dp(27));
	
	imageViewIcon.setLayoutParams(icon);
	
	
	Bitmap bmp = Util.getAssetsImage(activity, path);
	if (bmp != null)
		imageViewIcon.setImageBitmap(bmp);
	
	setLayout.addView(imageViewIcon);
	
	
	LinearLayout childtitleLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	childtitleLayout.setLayoutParams(params3);
	childtitleLayout.setOrientation(LinearLayout.VERTICAL);
	setLayout.addView(childtitleLayout);
	
    TextView titleText = new TextView(activity);
    childtitleLayout.addView(titleText);
    titleText.setTextColor(Color.BLACK);
    titleText.setTextSize(12);
    titleText.setText(title);
		
	TextView  subTitleText = new TextView(activity);
	subTitleText.setTextColor(Color.rgb(153, 153, 153));
	subTitleText .setTextSize(14);
	subTitleText.setText(subTitle);
	childtitleLayout.addView(subTitleText);
	
	return  setLayout;
}


/**
 * Builds the read-only view of one cardio set. When all six values are empty it returns an empty
 * container with no padding, so an unrecorded set takes no space. Otherwise it shows a "Set N"
 * label over two columns: time, average speed, max speed and calories on the left; distance,
 * average pace and incline on the right.
 */
public static LinearLayout createCardioPreviewSet(Activity activity, Exercise exercise, ProfileUnits profileUnits, int index, ExerciseCardioSet exerciseStats, EnduranceViewProxy proxy )
{

	LinearLayout setContainer = new LinearLayout(activity);
	setContainer.setOrientation(LinearLayout.VERTICAL);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setContainer.setLayoutParams(params0);
	// This container gets EXERCISE_STATS_CONTAINER_ID, but its children hold no EXERCISE_STATS_ID
	// view, so getWorkoutStatsFromGUI reads nothing from preview sets.
	setContainer.setId(EXERCISE_STATS_CONTAINER_ID);

// The emptiness test calls isEmpty on all six getters, so none of them may return null.
if (exerciseStats.getTimeValueMin().isEmpty() && exerciseStats.getTimeValueSec().isEmpty() &&  
		exerciseStats.getSpeedValue().isEmpty() && exerciseStats.getCaloriesValue().isEmpty() && exerciseStats.getDistanceValue().isEmpty() && exerciseStats.getLevelValue().isEmpty())
		setContainer.setPadding(0, 0, 0, 0);	
else
{
	setContainer.setPadding(dp(10), dp(10), 0, dp(10));
	
	
	LinearLayout setContainertop = new LinearLayout(activity);
	setContainertop.setOrientation(LinearLayout.HORIZONTAL);
	LinearLayout.LayoutParams params3updown = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setContainertop.setLayoutParams(params3updown);
	setContainertop.setPadding(dp(1), dp(5), dp(1), dp(10));
	setContainer.addView(setContainertop);

	
	TextView setLabel = new TextView(activity);
	int setID = index + 1;
	if (exercise.getSuperSetID() > 0 )
	{
		setLabel.setText("Set " + exercise.getRound());
		setID = exercise.getRound();
	}
	else
		setLabel.setText("Set " + (index + 1));


	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(dp(50), LayoutParams.WRAP_CONTENT);
	setLabel.setLayoutParams(params1);
	setLabel.setTextColor(COLOR_GRAY_TEXT);
    setLabel.setTextSize(16);
	setContainertop.addView(setLabel);


	LinearLayout setContainerBottom = new LinearLayout(activity);
	setContainerBottom.setOrientation(LinearLayout.HORIZONTAL);
	LinearLayout.LayoutParams params3updown11 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setContainerBottom.setLayoutParams(params3updown11);
	setContainer.addView(setContainerBottom);

	LinearLayout setContainerLeft = new LinearLayout(activity);
	setContainerLeft.setOrientation(LinearLayout.VERTICAL);
	// Column widths are raw pixels taken from the screen width: on a 1080-pixel-wide screen the
	// left column gets 1080 / 2 - 40 = 500 and the right 540, with a gray line drawn on the right
	// column's left edge.
	LinearLayout.LayoutParams params3updown21 = new LinearLayout.LayoutParams(getScreenWidth()/2 - 40, LayoutParams.MATCH_PARENT);
	setContainerLeft.setLayoutParams(params3updown21);
	setContainerBottom.addView(setContainerLeft);

	LinearLayout setContainerRight = new LinearLayout(activity);
	setContainerRight.setOrientation(LinearLayout.VERTICAL);
	LinearLayout.LayoutParams params3updown2 = new LinearLayout.LayoutParams(getScreenWidth()/2, LayoutParams.MATCH_PARENT);
	setContainerRight.setLayoutParams(params3updown2);
	setLeftGrayBorder(setContainerRight);
	setContainerBottom.addView(setContainerRight);

	
	setContainerRight.setPadding(dp(15), 0, 0, 0);

	String title = "Time";
	// Time reads "<min> m <sec> s " and appears when either part is non-empty, so a missing part
	// shows as an empty value before its unit.
	String subTitle = exerciseStats.getTimeValueMin() + " m" + " " + exerciseStats.getTimeValueSec() + " s ";
	String path = proxy.resolveUrl(null, "images/cardio/time.png");
	if (exerciseStats.getTimeValueMin().isEmpty() == false || exerciseStats.getTimeValueSec().isEmpty() == false)
	{
		LinearLayout setLayout1 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerLeft.addView(setLayout1);
	}

	// Average speed appears only when max speed has a value, though its number comes from
	// getAvgSpeedValue; both speeds use the profile distance unit per hour.
	if (exerciseStats.getSpeedValue().isEmpty() == false)
	{
		title = "Avg Speed";
		subTitle = exerciseStats.getAvgSpeedValue() + " " + profileUnits.getUnitDistance() + "/h";
		path = proxy.resolveUrl(null, "images/cardio/speed.png");
		LinearLayout setLayout2 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerLeft.addView(setLayout2);
	}

	if (exerciseStats.getSpeedValue().isEmpty() == false)
	{
		title = "Max Speed";
		subTitle = exerciseStats.getSpeedValue() + " " + profileUnits.getUnitDistance() + "/h";
		path = proxy.resolveUrl(null, "images/cardio/speed.png");
		LinearLayout setLayout2 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerLeft.addView(setLayout2);
	}


	if (exerciseStats.getCaloriesValue().isEmpty() == false)
	{
		title = "Calories";
		// Calories and incline values are shown without a unit.
		subTitle = exerciseStats.getCaloriesValue() ;
		path = proxy.resolveUrl(null, "images/cardio/calories.png");
		LinearLayout setLayout6 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerLeft.addView(setLayout6);
	}


	if (exerciseStats.getDistanceValue().isEmpty() == false)
	{
		title = "Distance";
		subTitle = exerciseStats.getDistanceValue() + " " + profileUnits.getUnitDistance();
		path = proxy.resolveUrl(null, "images/cardio/distance.png");
		LinearLayout setLayout3 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerRight.addView(setLayout3);
	}
	// Average pace appears whenever distance has a value, as getAvgPaceValue followed by "min/"
	// and the distance unit.
	if (exerciseStats.getDistanceValue().isEmpty() == false)
	{
		title = "Avg Pace";
		subTitle = exerciseStats.getAvgPaceValue() + " " + "min" + "/" + profileUnits.getUnitDistance();
		path = proxy.resolveUrl(null, "images/cardio/speed.png");
		LinearLayout setLayout4 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerRight.addView(setLayout4);
	}

	
	if (exerciseStats.getLevelValue().isEmpty() == false)
	{
		title = "Incline";
		subTitle = exerciseStats.getLevelValue();
		path = proxy.resolveUrl(null, "images/cardio/level.png");
		LinearLayout setLayout5 = createCardioPreviewSetItem(path, title, subTitle, activity);
		setContainerRight.addView(setLayout5);
	}
}

return setContainer;	

}

/**
 * Builds the block for any record type other than "cardio" and "rest": optional superset and round
 * titles, a header row with image, name, subtitle and, in edit mode, a menu button, then the sets
 * from createSetsContainer, which may be null. Superset members in edit mode outside interval
 * workouts can also get an add-superset row.
 */
public static LinearLayout createExerciseView(Activity activity, Workout workout, Exercise exercise, EnduranceViewProxy proxy )
{
	LinearLayout setSuperSetTitleLayout = null;
	// Same rule as in createCardioView: the color flips only when a superset title is actually
	// shown.
	if (exercise.getSuperSetID() > 0 && exercise.getSuperSetTitle() != null && !exercise.getSuperSetTitle().isEmpty() )
	{
		if (currentSuppersetColor == COLOR_ORANGE_SUPERSET)
		 currentSuppersetColor = COLOR_YELLOW_SUPERSET;
		else
			 currentSuppersetColor = COLOR_ORANGE_SUPERSET;
		
		setSuperSetTitleLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 3);
		setSuperSetTitleLayout.setLayoutParams(params);
		setSuperSetTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		setSuperSetTitleLayout.setPadding(dp(10), 0, 0, 0);
			
		TextView setLabel = new TextView(activity);

		setSuperSetTitleLayout.addView(setLabel);
		
	    setLabel.setTextColor(currentSuppersetColor);
	    setLabel.setTextSize(16);

	    setLabel.setText(exercise.getSuperSetTitle());
	}
	
	LinearLayout setRoundTitleLayout = null;
	if (exercise.getSuperSetID() > 0 && exercise.getRoundTitle() != null && !exercise.getRoundTitle().isEmpty() )
	{
		setRoundTitleLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 3);
		setRoundTitleLayout.setLayoutParams(params);
		setRoundTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
			
		TextView setLabel = new TextView(activity);

		setRoundTitleLayout.addView(setLabel);
		
		setRoundTitleLayout.setPadding(dp(10), 0, 0, 0);
		
	    setLabel.setTextColor(currentSuppersetColor);
	    setLabel.setText(exercise.getRoundTitle());
	}
	
	LinearLayout preview;
	
	preview = new LinearLayout(activity);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	preview.setLayoutParams(params0);
	preview.setWeightSum(5);
	preview.setOrientation(LinearLayout.HORIZONTAL);	
	preview.setPadding(dp(6), dp(10), 0, 0);
	
	
	
//========== add icon image
	LinearLayout iconContainer = new LinearLayout(activity);
	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
	iconContainer.setLayoutParams(params2);
	iconContainer.setOrientation(LinearLayout.VERTICAL);
	iconContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	iconContainer.setOnClickListener(new MyOnClickListener("onExerciseImageClicked", proxy, exercise, ""));
		
	// This id lets setExerciseImage find the icon container later and replace its bitmap.
	iconContainer.setId(EXERCISE_IMAGE_ID);
	preview.setOnClickListener(new MyOnClickListener("onExerciseImageClicked", proxy, exercise, "") );
	
	ImageView imageView = new ImageView(activity);
	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	
	LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(dp(65), dp(50));
	imageView.setLayoutParams(icon);
	
	Bitmap bmp = ExerciseHelper.getExerciseImage(activity, exercise);
	
	if (bmp != null)
		imageView.setImageBitmap(bmp);
	else
	{
		// With no bitmap yet, the proxy is notified through onDownloadImage with the exercise;
		// setExerciseImage can fill the icon later by exercise id.
		proxy.onDownloadImage("", exercise);
	}
	
	iconContainer.addView(imageView);
	
	preview.addView(iconContainer);
	

//========== add title layout
	
	LinearLayout childPreview = new LinearLayout(activity);
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 4);
	childPreview.setLayoutParams(params3);
	childPreview.setOrientation(LinearLayout.VERTICAL);
	childPreview.setPadding(dp(5), 0, 0, dp(5));
	childPreview.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	preview.addView(childPreview);
	
	
	TextView title = new TextView(activity);
	childPreview.addView(title);	
	title.setTextColor(Color.BLACK);
    title.setTextSize(18);
    title.setText(exercise.getName());
    
	
	TextView subTitle = new TextView(activity);
	subTitle.setTextColor(Color.rgb(153, 153, 153));
	subTitle.setTextSize(16);
	childPreview.addView(subTitle);

	String text = "";
	// Interval workouts build the time column or subtitle the same way as createCardioView.
	if (workout.getType().equals("workoutInterval"))
	{
		
		if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_PREVIEW)
		{
			LinearLayout rightSubTitleView = new LinearLayout(activity);
			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 4);
			rightSubTitleView.setLayoutParams(params5);
			rightSubTitleView.setOrientation(LinearLayout.VERTICAL);
			rightSubTitleView.setPadding(0, 0, dp(20), 0);
			rightSubTitleView.setGravity(Gravity.RIGHT);
			
			
			preview.addView(rightSubTitleView);
			
			TextView text5 = new TextView(activity);
			rightSubTitleView.addView(text5);
			text5.setTextColor(COLOR_YELLOW_SUPERSET);
			text5.setGravity(Gravity.RIGHT);
			text5.setMaxLines(1);
	        text5.setTextSize(18);
	        text5.setText(Util.formateTimeToShortString(exercise.getIntervalTime()));
		}else
			text = Util.formateTimeToString(exercise.getIntervalTime());
	}
	else if (!exercise.getRecordType().equals("general"))
	{	
		// Records of type "general" never reach this branch, so their subtitle has no set count
		// and starts with the target; others get "N set" only outside a superset.
		if (exercise.getSuperSetID() <= 0)
			text = exercise.getSets() + " set";
		
		// "N set" gains an "s" when getSets() is above 1, as in the cardio subtitle.
		if (text != "")
			if (exercise.getSets() > 1)
				text = text + 's';
	}	
	
	if (!exercise.getTarget().isEmpty())
	{
		
		if (text != "")
			text = text + " x ";
		
		text = text + exercise.getTarget();
	}

	// A positive rest time is added on a new line exactly as in the cardio subtitle.
	if ( exercise.getRestTime() > 0)
	{
		if (text != "")
			text = text + '\n';
		
		text = text + Util.formateTimeToString(exercise.getRestTime());
		text = text + " rest between sets";
	}
	subTitle.setText(text);

	if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
	{
		String path = proxy.resolveUrl(null, "/images/tracker/exerciseMore.png");
		Bitmap bmpMenu = Util.getAssetsImage(activity, path);

		// The menu button is added only when its image loads; with no image there is no substitute
		// control for this block.
		if (bmpMenu != null)
		{
			Button btn = new Button(activity);
			btn.setBackground(new BitmapDrawable(bmpMenu));
			btn.setLayoutParams(new LinearLayout.LayoutParams(dp(30), dp(39)));		
			btn.setOnClickListener(new  MyOnClickListener("onSubstituteClicked", proxy, exercise, "") );				
			btn.setGravity(Gravity.RIGHT);
			preview.addView(btn);
		} 
	}
	
	// The sets are built before the outer block; a null result is simply not added below.
	LinearLayout previewReps = createSetsContainer(activity, workout, exercise, proxy);
	
	// The outer block is built last so the titles can be added above the header row in order.
	LinearLayout previewLayout  = new LinearLayout(activity);
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	previewLayout.setLayoutParams(params1);
	previewLayout.setOrientation(LinearLayout.VERTICAL);	
	previewLayout.setTag(exercise);
	
//============ add superset title
			
	if (setSuperSetTitleLayout != null)
		previewLayout.addView(setSuperSetTitleLayout);
	
	if (setRoundTitleLayout != null)
		previewLayout.addView(setRoundTitleLayout);
	
//============ add preview layout		

	previewLayout.addView(preview);
	
//============ add sets layout		
	if (previewReps != null)
		previewLayout.addView(previewReps);

		
	if (exercise.getSuperSetID() > 0 )
		setLeftBorder(previewLayout);	
	
	// The add-superset row needs a superset member with a non-empty getAddNewSupersetTitle, edit
	// mode, and a non-interval workout; for superset members isEmpty is called on that title, so
	// it must not be null.
	if (exercise.getSuperSetID() > 0 && !exercise.getAddNewSupersetTitle().isEmpty() && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT && !workout.getType().equals("workoutInterval"))
	{
		LinearLayout setLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayout.setLayoutParams(params);
		setLayout.setWeightSum(6);
		setLayout.setOrientation(LinearLayout.HORIZONTAL);		
		setLayout.setPadding(dp(10), dp(10), dp(1), dp(1));
			
		TextView textView = new TextView(activity);
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1 );
		textView.setLayoutParams(params6);
		
		textView.setTextColor(COLOR_BLUE_TEXT);
	    textView.setText(exercise.getAddNewSupersetTitle());
	    
	    // The click reports onAddNewSupsersetClicked with this exercise.
	    setLayout.setOnClickListener(new  MyOnClickListener("onAddNewSupsersetClicked", proxy, exercise, "") );		    
	    setLayout.addView(textView);
	    previewLayout.addView(setLayout);
	}
	
	return previewLayout;
	
}

/**
 * Builds the block for a "rest" record: rest icon, name and interval time, plus a Start timer
 * control except in interval workouts and in "workoutDef" workouts. The block is tagged with the
 * exercise and gets the superset stripe and add-superset row under the same rules as
 * createExerciseView.
 */
public static LinearLayout createRestView(Activity activity, Workout workout, Exercise exercise, EnduranceViewProxy proxy)
{
	LinearLayout preview;
	
	preview = new LinearLayout(activity);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	preview.setLayoutParams(params0);
	preview.setWeightSum(5);
	preview.setOrientation(LinearLayout.HORIZONTAL);	
	preview.setPadding(dp(5), dp(10), 0, 0);

	//========== add icon image
	LinearLayout iconRootContainer = new LinearLayout(activity);
	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
	iconRootContainer.setLayoutParams(params2);
	iconRootContainer.setOrientation(LinearLayout.VERTICAL);
	iconRootContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	iconRootContainer.setPadding(dp(0), dp(5), 0, 0);
	
	ImageView imageView = new ImageView(activity);
	LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(dp(32),dp(32));
	imageView.setLayoutParams(icon);
	
	String data = proxy.resolveUrl(null, "/images/exercises/rest.png");
	Bitmap bmp = Util.getAssetsImage(activity, data);
	if (bmp != null)
		imageView.setImageBitmap(bmp);

	iconRootContainer.addView(imageView);
	
	preview.addView(iconRootContainer);
	
	//========== add title layout

	LinearLayout childPreview = new LinearLayout(activity);
	// Weights 1 for the icon, 2 for the title and 2 for the timer fill the weight sum of 5.
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2);
	childPreview.setLayoutParams(params3);
	childPreview.setOrientation(LinearLayout.VERTICAL);
	childPreview.setPadding(dp(5), 0, 0, dp(5));
	childPreview.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	preview.addView(childPreview);

	TextView title = new TextView(activity);
	childPreview.addView(title);
	title.setTextColor(Color.BLACK);
	title.setTextSize(18);		
	
	TextView subTitle = new TextView(activity);
	subTitle.setTextColor(Color.rgb(153, 153, 153));
	subTitle.setTextSize(16);
	childPreview.addView(subTitle);
	
	title.setText(exercise.getName());
	// The subtitle shows the interval time, not the rest time, formatted by
	// Util.formateTimeToString.
	subTitle.setText(Util.formateTimeToString(exercise.getIntervalTime()));

	//==========add start timer button
	if (!workout.getType().equals("workoutInterval") && !workout.getWorkoutDailyOrDef().equals("workoutDef") )
	{
		// The timer control only exists outside interval workouts and for workouts not marked
		// "workoutDef"; when it is missing, the timer updates find no EXERCISE_IMAGE_ID in this
		// block and leave it alone.
		LinearLayout imageContainerTimer = new LinearLayout(activity);
		LinearLayout.LayoutParams iconContainer1 = new LinearLayout.LayoutParams(dp(50), LayoutParams.MATCH_PARENT, 2);
		imageContainerTimer.setLayoutParams(iconContainer1);
		imageContainerTimer.setOrientation(LinearLayout.HORIZONTAL);
		
		imageContainerTimer.setGravity(Gravity.RIGHT);
		// The click passes "1"; while running, setRestTimerImage keeps this control visible only
		// when getRestTimerIndex() is 1.
		imageContainerTimer.setOnClickListener(new  MyOnClickListener("onTimerClicked", proxy, exercise, "1"));
		imageContainerTimer.setPadding(0, dp(12), dp(20), 0);
		
			
		ImageView imageViewTimer = new ImageView(activity);
		// The timer container gets EXERCISE_IMAGE_ID, the id setRestTimerImage and
		// showHideRestTimerImage look for inside "rest" blocks.
		imageContainerTimer.setId(EXERCISE_IMAGE_ID);
		LinearLayout.LayoutParams iconTimer = new LinearLayout.LayoutParams(dp(20),dp(20));
		imageViewTimer.setLayoutParams(iconTimer);
		
		data = proxy.resolveUrl(null, "/images/tracker/smallTimer.png");
		Bitmap bmpTimer = Util.getAssetsImage(activity, data);
		if (bmpTimer != null)
			imageViewTimer.setImageBitmap(bmpTimer);
		
		// REST_TIMER_IMAGE lets the timer updates swap this icon between the start and stop
		// images.
		imageViewTimer.setId(REST_TIMER_IMAGE);
		
		imageContainerTimer.addView(imageViewTimer);
		
		preview.addView(imageContainerTimer);
		
		
		TextView titleTimer = new TextView(activity);
		titleTimer.setTextColor(COLOR_BLUE_TEXT);
	
			// Controls are built in the stopped state; the label changes only through the timer
			// updates.
			titleTimer.setText(REST_START);
		
		
		// REST_TIMER_TITLE lets the timer updates switch this label between REST_START and
		// REST_STOP.
		titleTimer.setId(REST_TIMER_TITLE);
		
		LinearLayout.LayoutParams params501 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		titleTimer.setLayoutParams(params501);
		
		
		titleTimer.setPadding(dp(5), 0, dp(10), 0);
		imageContainerTimer.addView(titleTimer);
	
	
	}
	
	LinearLayout previewLayout  = new LinearLayout(activity);
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	previewLayout.setLayoutParams(params1);
	previewLayout.setOrientation(LinearLayout.VERTICAL);

	//============ add preview layout		
	previewLayout.addView(preview);
	previewLayout.setTag(exercise);
	previewLayout.setPadding(dp(1), dp(1), dp(1), dp(1));						
			
	if (exercise.getSuperSetID() > 0 )
		setLeftBorder(previewLayout);	
			
	// Same add-superset condition and row as in createExerciseView.
	if (exercise.getSuperSetID() > 0 && !exercise.getAddNewSupersetTitle().isEmpty() && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT && !workout.getType().equals("workoutInterval"))
	{
		LinearLayout setLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayout.setLayoutParams(params);
		setLayout.setWeightSum(6);
		setLayout.setOrientation(LinearLayout.HORIZONTAL);		
		setLayout.setPadding(dp(10), dp(10), dp(1), dp(1));
	
		TextView text = new TextView(activity);
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1 );
		text.setLayoutParams(params6);
	
		text.setTextColor(COLOR_BLUE_TEXT);
		text.setText(exercise.getAddNewSupersetTitle());
	
		setLayout.setOnClickListener(new  MyOnClickListener("onAddNewSupsersetClicked", proxy, exercise, "") );		    
		setLayout.addView(text);
		previewLayout.addView(setLayout);
	}

	previewLayout.setTag(exercise);
	return previewLayout;	

}



/**
 * Builds a 44dp row announcing the rest between sets with a Start timer control and puts it in
 * setContainer: appended, or with append set to true inserted with a divider before the last
 * child. index is the 1-based number of this rest within its sets container, passed to the click
 * as a string.
 */
public static LinearLayout createInlineRestView(LinearLayout setContainer, Activity activity, Exercise exercise, boolean append, int index, EnduranceViewProxy proxy )
{
	LinearLayout preview;
	
	preview = new LinearLayout(activity);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
	preview.setLayoutParams(params0);
	preview.setWeightSum(5);
	preview.setOrientation(LinearLayout.HORIZONTAL);	
	preview.setPadding(dp(5), dp(0), 0, 0);

//========== add icon image
	LinearLayout iconRootContainer = new LinearLayout(activity);
	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
	iconRootContainer.setLayoutParams(params2);
	iconRootContainer.setOrientation(LinearLayout.VERTICAL);
	iconRootContainer.setPadding(dp(13), 20, 0, dp(0));
	iconRootContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

	ImageView imageView = new ImageView(activity);
	LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(dp(32),dp(32));
	imageView.setLayoutParams(icon);
	
	String data = proxy.resolveUrl(null, "/images/exercises/rest.png");
	Bitmap bmp = Util.getAssetsImage(activity, data);
	if (bmp != null)
		imageView.setImageBitmap(bmp);

	iconRootContainer.addView(imageView);
	
	preview.addView(iconRootContainer);
	
	//========== add title layout

	LinearLayout childPreview = new LinearLayout(activity);
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 2);
	childPreview.setLayoutParams(params3);
	childPreview.setOrientation(LinearLayout.VERTICAL);
	childPreview.setPadding(dp(5), 28, 0, dp(5));
	childPreview.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	preview.addView(childPreview);
	
	TextView title = new TextView(activity);
	childPreview.addView(title);	
	title.setTextColor(Color.BLACK);
    title.setTextSize(18);
    title.setMaxLines(1);
    title.setEllipsize(TextUtils.TruncateAt.END);
    
	
	TextView subTitle = new TextView(activity);
	subTitle.setTextColor(Color.rgb(153, 153, 153));
	subTitle.setTextSize(16);
	childPreview.addView(subTitle);
	
	// The title uses the exercise's rest time and is cut to one line with an ellipsis at the end.
	title.setText("Rest for " + Util.formateTimeToString(exercise.getRestTime()));

//==========add start timer button

	LinearLayout imageContainerTimer = new LinearLayout(activity);
	LinearLayout.LayoutParams iconContainer1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 2);
	imageContainerTimer.setLayoutParams(iconContainer1);
	imageContainerTimer.setOrientation(LinearLayout.HORIZONTAL);

	imageContainerTimer.setGravity(Gravity.RIGHT);
	// The click reports onInlineTimerClicked with the rest index, e.g. "2" for the rest after the
	// second set.
	imageContainerTimer.setOnClickListener(new MyOnClickListener("onInlineTimerClicked", proxy, exercise, Integer.toString(index) ));
	imageContainerTimer.setPadding(0, dp(15), dp(20), 0);

	
	ImageView imageViewTimer = new ImageView(activity);
	// REST_CONTAINER_ID is how showHideInlineRest finds this control inside each child of the sets
	// container.
	imageContainerTimer.setId(REST_CONTAINER_ID);
	LinearLayout.LayoutParams iconTimer = new LinearLayout.LayoutParams(dp(20),dp(20));
	imageViewTimer.setLayoutParams(iconTimer);
	
	data = proxy.resolveUrl(null, "/images/exercises/startWatch.png");
	bmp = Util.getAssetsImage(activity, data);
	if (bmp != null)
		imageViewTimer.setImageBitmap(bmp);
	
	imageViewTimer.setId(REST_TIMER_IMAGE);
	
	imageContainerTimer.addView(imageViewTimer);
	
	preview.addView(imageContainerTimer);
	TextView titleTimer = new TextView(activity);
	titleTimer.setTextColor(COLOR_BLUE_TEXT);

		titleTimer.setText(REST_START);
	
	
	titleTimer.setId(REST_TIMER_TITLE);
	
	LinearLayout.LayoutParams params501 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	titleTimer.setLayoutParams(params501);
	
	
	titleTimer.setPadding(dp(5), 0, dp(10), 0);
	imageContainerTimer.addView(titleTimer);
	

	
	
	
	preview.setTag(exercise);
	preview.setPadding(dp(1), dp(1), dp(1), dp(1));
	
	// Superset members get a smaller icon indent and the colored left stripe, like their set rows.
	if (exercise.getSuperSetID() > 0 )
	{
		iconRootContainer.setPadding(dp(8), 20, 0, dp(0));
		setLeftBorder(preview);	
	}	 
	
	preview.setTag(exercise);
	
     // Append mode matches createCardioSet: with [rest, divider, add] the new divider and then the
     // new row go to index 2, giving [rest, divider, rest, divider, add].
     if (append)
     {
		 	int cnt = setContainer.getChildCount();
			LinearLayout lay = createLightIndex( exercise.getSets(), exercise, activity);
			
			setContainer.addView(lay, cnt - 1);
			setContainer.addView(preview, cnt - 1);
     
     }else setContainer.addView(preview);
	
	return preview;
}

/**
 * Returns the sets container for a non-cardio exercise, or null in edit mode when neither unit
 * type is set, since there is nothing to enter. Outside edit mode it is built even when it stays
 * empty.
 */
private static LinearLayout createSetsContainer(Activity activity, Workout workout, Exercise exercise, EnduranceViewProxy proxy)
{
	LinearLayout setContainer;
	ExerciseSetUnits exerciseUnits = exercise.getSetUnits();
	if ((exerciseUnits.getUnit2Type() != null && exerciseUnits.getUnit2Type().isEmpty() == false) || 
			(exerciseUnits.getUnit1Type() != null && exerciseUnits.getUnit1Type().isEmpty() == false) || proxy.getMode() != EnduranceViewProxy.TRACKER_MODE_EDIT)
	{
	
		setContainer = new LinearLayout(activity);
		setContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setContainer.setLayoutParams(params0);
		// EXERCISE_STATS_CONTAINER_ID is how getWorkoutStatsFromGUI, setPastStats and
		// showHideInlineRest find these sets inside the block.
		setContainer.setId(EXERCISE_STATS_CONTAINER_ID);
		setContainer.setPadding(0, dp(10), 0, dp(10));
	
		//fill data
		ArrayList<ExerciseAbstractSet> exerciseStatsArray = exercise.getStatsArray();
	
		// Rows are counted from getSets(), not from the stored stats; stats are matched by
		// position and missing ones are null. With 4 sets and 2 stats, rows 1 and 2 get values
		// while rows 3 and 4 are blank in edit mode and skipped in preview, where createPreviewSet
		// ignores null stats.
		int setCount = exerciseStatsArray == null ? 0 : exerciseStatsArray.size();
		int maxStatsCount = exercise.getSets();
		// In edit mode a superset member shows one row, which createSet labels by its round.
		if (exercise.getSuperSetID() > 0 && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
			maxStatsCount = 1;
		
		for (int i = 0; i < maxStatsCount; i++)
		{
			
			ExerciseSet exerciseStats = null;	
			// Entries must be ExerciseSet instances; the cast fails on any other set type.
			if (setCount > 0 && i < setCount )
				exerciseStats = (ExerciseSet)exerciseStatsArray.get(i);
			
			if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
			{
				createSet(setContainer, activity, exercise, i, exerciseStats, false, proxy);
				// Same rest rule as for cardio: no rest after the last row when getRestIsNext is
				// true.
				if ( exercise.getRestTime() > 0 && !(exercise.getRestIsNext() == true && i == maxStatsCount - 1) )
				{
					LinearLayout lay = createLightIndex( i, exercise, activity);
					setContainer.addView(lay);
					// i + 1 numbers the inline rests in order, the numbering showHideInlineRest
					// counts again.
					createInlineRestView(setContainer, activity, exercise, false, i + 1 , proxy);
				}
					
				// Same divider rule as for cardio: no trailing divider after the last row of an
				// interval workout.
				if (exercise.getSuperSetID() == 0 && ( !(i == maxStatsCount - 1 ) || !workout.getType().equals("workoutInterval") ))
				{
					LinearLayout lay = createLightIndex( i, exercise, activity);
					setContainer.addView(lay);
				}
			}
			else 
				createPreviewSet(setContainer, activity, exercise, i, exerciseStats, false, proxy);
		}	
		
		// Same add-new-set row as for cardio, but the listener receives the workout instead of
		// profileUnits.
		if (exercise.getSuperSetID() == 0 && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT && !workout.getType().equals("workoutInterval"))
		{
			LinearLayout setLayout = new LinearLayout(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			setLayout.setLayoutParams(params);
			setLayout.setWeightSum(6);
			setLayout.setOrientation(LinearLayout.HORIZONTAL);		
			setLayout.setPadding(dp(1), dp(1), dp(1), dp(1));
				
			TextView text = new TextView(activity);
			LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1 );
			text.setLayoutParams(params6);
			
			text.setTextColor(COLOR_BLUE_TEXT);
		    text.setText("+ Add new set");
		    
		    setLayout.setOnClickListener(new  MyOnClickListener("onAddNewSetClicked", proxy, exercise, "", workout) );		    
		    setLayout.addView(text);
		    setContainer.addView(setLayout);	
		}
	
		
	    setContainer.setTag(exercise);
	}else
		setContainer = null;
	return setContainer;	
}

/**
 * Builds one editable row of a plain set: a left part (weight 4 of 6) with the label and up to two
 * value fields, and a right part (weight 2) with a small gray past-stats text that setPastStats
 * fills and whose area reports onStatsContainerClicked. Each field appears only when its unit type
 * is set.
 */
static void createSet(LinearLayout setContainer, Activity activity, Exercise exercise, int index, ExerciseSet exerciseStats, boolean append, EnduranceViewProxy proxy)
{

	
	LinearLayout setParentLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setParentLayout.setLayoutParams(params);
	setParentLayout.setWeightSum(6);
	setParentLayout.setOrientation(LinearLayout.HORIZONTAL);		
	
	
	LinearLayout setTextLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 2);
	setTextLayout.setLayoutParams(params2);
	setTextLayout.setGravity(Gravity.RIGHT );
	setTextLayout.setPadding(0, dp(25), dp(5), dp(1));

	TextView setText = new TextView(activity);
	LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	setText.setLayoutParams(params02);
	
	
	setText.setTextSize(12);
	setText.setTextColor(Color.rgb(170, 170, 170));
	
	// EXERCISE_PASTSTATS_ID is the label setPastStats looks for in each row.
	setText.setId(EXERCISE_PASTSTATS_ID);
	
	setTextLayout.setOnClickListener(new  MyOnClickListener("onStatsContainerClicked", proxy, exercise, "") );
	
	setTextLayout.addView(setText);
	
    ExerciseSetUnits exerciseUnits = exercise.getSetUnits();
	LinearLayout setLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params1111 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 4);
	setLayout.setLayoutParams(params1111);
	
	// getWorkoutStatsFromGUI finds this part by id and reads its first two EditText children in
	// order as value1 and value2, so the field order here decides that mapping.
	setLayout.setId(EXERCISE_STATS_ID);
	
	setLayout.setOrientation(LinearLayout.HORIZONTAL);	
	
	// Superset members are indented 10dp, others 5dp.
	if (exercise.getSuperSetID() > 0 )
		setLayout.setPadding(dp(10), dp(10), dp(1), dp(10));
	else
		setLayout.setPadding(dp(5), dp(10), dp(1), dp(10));	
	
	setParentLayout.addView(setLayout);
	setParentLayout.addView(setTextLayout);
	

	
	TextView setLabel = new TextView(activity);

	// setID goes to the watchers: index + 1, or the round for superset members, so index 0 with
	// round 2 reports set 2.
	int setID = index + 1;
	if (exercise.getSuperSetID() > 0 )
	{
		setLabel.setText("Set " + exercise.getRound());
		setID  = exercise.getRound();
	}	
	else
		setLabel.setText("Set " + (index + 1));
	
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(dp(50), LayoutParams.WRAP_CONTENT);
	setLabel.setLayoutParams(params1);
	setLabel.setTextColor(COLOR_GRAY_TEXT);
    setLabel.setTextSize(16);
	setLayout.addView(setLabel);
	
	
	
	
	
	// The first field exists only when the first unit type is non-empty.
	if (exerciseUnits.getUnit1Type() != null && exerciseUnits.getUnit1Type().isEmpty() == false)
	{
		EditText editText1 = new EditText(activity);
		editText1.setTextColor(Color.BLACK);
		editText1.setSingleLine(true);
		editText1.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		LinearLayout.LayoutParams params21 = new LinearLayout.LayoutParams(dp(44), dp(40));
		editText1.setLayoutParams(params21);
		
		ShapeDrawable shape = new ShapeDrawable(new RectShape());
		shape.getPaint().setColor(COLOR_GRAY_BORDER);
		shape.getPaint().setStrokeWidth(dp(1));
		shape.getPaint().setStyle(Paint.Style.STROKE);	
		editText1.setBackground(shape);
		editText1.setGravity(Gravity.RIGHT);
		editText1.setTextSize(14);
		editText1.setId(EXERCISE_SET_VAL1_ID);
		editText1.setPadding(0, dp(10), 0, 0);
		// Stored values are shown unless both are "0", which counts as an empty set: "0" and "10"
		// both show, "0" and "0" leave both fields blank. getValue1 and getValue2 must not be null
		// here.
		if ( exerciseStats != null &&  ( !(exerciseStats.getValue1().equals("0") && exerciseStats.getValue2().equals("0") )) )
			editText1.setText(exerciseStats.getValue1());
		
	    String unit1 = exerciseUnits.getUnit1();
	    String unitType1 = exerciseUnits.getUnit1Type();
	    // Attached after any setText, so a loaded value fires no change; it carries setID, the
	    // first unit and its type.
	    editText1.addTextChangedListener(new GenericTextWatcher(editText1, proxy,exercise,setID,unit1, unitType1));		
	    
	    
		TextView setLabel1 = new TextView(activity);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLabel1.setLayoutParams(params3);
		
		setLabel1.setTextColor(Color.rgb(170, 170, 170));
		setLabel1.setPadding(dp(5), 0, 0, 0);
		setLabel1.setTextSize(14);
		
		// Unit label: unit1, a space when unit1 is non-empty, then "X " when a second unit exists
		// whose type is neither "time" nor "time2". With unit1 "reps" and unit2 "kg" of type
		// "weight" this gives "reps X "; with a second unit of type "time" it gives "reps ".
		String set1Text = "";
		set1Text += exerciseUnits.getUnit1();
		if (exerciseUnits.getUnit1() != null && exerciseUnits.getUnit1().isEmpty() == false )	
			set1Text += " ";
		if ( (exerciseUnits.getUnit2() != null && exerciseUnits.getUnit2().isEmpty() == false) && (!"time".equals(exerciseUnits.getUnit2Type()) && !"time2".equals(exerciseUnits.getUnit2Type())) )	
			set1Text += "X ";
		setLabel1.setText(set1Text);

		setLayout.addView(editText1);
		setLayout.addView(setLabel1);

	}	
//create units2
	if (exerciseUnits.getUnit2Type() != null && exerciseUnits.getUnit2Type().isEmpty() == false)
	{

		EditText editText2 = new EditText(activity);
		editText2.setTextColor(Color.BLACK);
		editText2.setSingleLine(true);
		editText2.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen editor in
		// landscape.
		editText2.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		
		
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(dp(44), dp(40));
		editText2.setLayoutParams(params3);
		
		// Weight fields are widened from 44dp to 66dp by changing the params object already
		// attached.
		if ( exerciseUnits.getUnit2() != null && exerciseUnits.getUnit2Type().equals("weight"))
		{
			 editText2.getLayoutParams().width = dp(66);
		}
		
		
		ShapeDrawable shape1 = new ShapeDrawable(new RectShape());
		shape1.getPaint().setColor(COLOR_GRAY_BORDER);
		shape1.getPaint().setStrokeWidth(dp(1));
		shape1.getPaint().setStyle(Paint.Style.STROKE);	
		editText2.setBackground(shape1);
	
		editText2.setTextSize(14);
		editText2.setGravity(Gravity.RIGHT);	
		
		editText2.setId(EXERCISE_SET_VAL2_ID);
			
		// The second field uses the same both-"0" rule as the first.
		if ( exerciseStats != null && ( !(exerciseStats.getValue1().equals("0") && exerciseStats.getValue2().equals("0") )) )
			editText2.setText(exerciseStats.getValue2());
		
		String unit2 = exerciseUnits.getUnit2();
	    String unitType2 = exerciseUnits.getUnit2Type();
		editText2.addTextChangedListener(new GenericTextWatcher(editText2, proxy,exercise,setID,unit2, unitType2));	
		
		
		TextView setLabel2 = new TextView(activity);
		
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLabel2.setLayoutParams(params4);
		

		setLabel2.setTextColor(Color.rgb(170, 170, 170));
		// The second unit's label is the unit text alone, without the "X " joiner.
		setLabel2.setText(exerciseUnits.getUnit2());
	
		
		setLabel2.setPadding(dp(5), 0, 0, 0);
		setLabel2.setTextSize(14);
	
		setLayout.addView(editText2);
		setLayout.addView(setLabel2);
	}
	
	 if (append)
     {
		 	int cnt = setContainer.getChildCount();
			LinearLayout lay = createLightIndex( exercise.getSets(), exercise, activity);
			
			setContainer.addView(lay, cnt - 1);
			setContainer.addView(setParentLayout, cnt - 1);
     
     }else
    	 setContainer.addView(setParentLayout);
}

/**
 * Adds a read-only row for a plain set only when exerciseStats exists and value1 or value2 is
 * non-empty and not "0"; otherwise nothing is added. The row shows "Set N" and one gray text
 * joining values and units.
 */
static void createPreviewSet(LinearLayout setContainer, Activity activity, Exercise exercise, int index, ExerciseSet exerciseStats, boolean append, EnduranceViewProxy proxy)
{
	if ( exerciseStats != null && ( (exerciseStats.getValue1() != null && exerciseStats.getValue1().isEmpty() == false && !exerciseStats.getValue1().equals("0")) || 
				(exerciseStats.getValue2() != null && exerciseStats.getValue2().isEmpty() == false && !exerciseStats.getValue2().equals("0")) )  )
				{
		
				ExerciseSetUnits exerciseUnits = exercise.getSetUnits();
		
				LinearLayout setLayout = new LinearLayout(activity);
				LinearLayout.LayoutParams params111 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				setLayout.setLayoutParams(params111);
				setLayout.setOrientation(LinearLayout.HORIZONTAL);	
				
				if (exercise.getSuperSetID() > 0 )
					setLayout.setPadding(dp(10), dp(1), dp(1), dp(1));
				else setLayout.setPadding(dp(5), dp(1), dp(1), dp(1));
		
				//============================ set label
				String setText = "";
				
				TextView setLabel1 = new TextView(activity);
				
				// From createSetsContainer this runs only outside edit mode, so there the label is
				// index + 1.
				if (exercise.getSuperSetID() > 0 && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
					setLabel1.setText("Set " + exercise.getRound());
				else setLabel1.setText("Set " + (index + 1));
				
				LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(dp(50), LayoutParams.WRAP_CONTENT);
				setLabel1.setLayoutParams(params11);
				setLabel1.setTextColor(COLOR_GRAY_TEXT);
			    setLabel1.setTextSize(15);
				setLayout.addView(setLabel1);	
				
				//================== text unit 1	
				if (exerciseUnits.getUnit1Type() != null && exerciseUnits.getUnit1Type().isEmpty() == false)
				{
					if (exerciseStats != null)
					{
						// Trace for value1 "10", unit1 "reps", value2 "50", unit2 "kg" of type
						// "weight": "    10", then "    10 reps ", then "    10 reps X ", then "
						// 10 reps X 50 kg".
						setText += "    ";
						setText += exerciseStats.getValue1();
						
						if (exerciseStats.getValue1() != null && exerciseStats.getValue1().isEmpty() == false && exerciseUnits.getUnit1() != null && exerciseUnits.getUnit1().isEmpty() == false )		 
							setText += " " + exerciseUnits.getUnit1() + " ";
					}
					
					String set1Text = "";
					// The "X " joiner follows the same rule as the unit label in createSet.
					if ( (exerciseUnits.getUnit2() != null && exerciseUnits.getUnit2().isEmpty() == false) && (!"time".equals(exerciseUnits.getUnit2Type()) && !"time2".equals(exerciseUnits.getUnit2Type())) )	
						set1Text += "X ";
					setText += set1Text;
				}	
				//================== text unit 2
					if (exerciseUnits.getUnit2Type() != null && exerciseUnits.getUnit2Type().isEmpty() == false)
					{
						if (exerciseStats != null)
						{
							setText += exerciseStats.getValue2();
						}
						String set2Text = "";
						set2Text += exerciseUnits.getUnit2();
						setText += " ";
						setText += set2Text;
					}
					
					TextView setLabel2 = new TextView(activity);
					
					if (exercise.getSuperSetID() > 0 && proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
						setLabel1.setText("Set " + exercise.getRound());
					else setLabel1.setText("Set " + (index + 1));
					
					LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					setLabel2.setLayoutParams(params12);
					setLabel2.setTextColor(Color.rgb(153, 153, 153));
					setLabel2.setTextSize(15);
					setLabel2.setPadding(5, 0, 0, 0);
					
					setLayout.addView(setLabel2);	
					setLabel2.setText(setText);
					
					// Append mode inserts the row before the container's last child, with no
					// divider.
					if (append)
			        {
						 int cnt = setContainer.getChildCount();
						 setContainer.addView(setLayout, cnt - 1);
			        }else
			        	 setContainer.addView(setLayout);
					

				}

}

/**
 * Builds the whole tracker screen from JSON with "profileUnits" and "dailyWorkouts", of which only
 * element 0 and its "exercises" array are used. Returns a ScrollView whose inner vertical list
 * (EXERCISE_CONTAINER_ID) holds the header, a block and divider per exercise, the insert row in
 * edit mode and an 80dp spacer. On a JSON error the stack trace is printed and the view built so
 * far is returned.
 */
public static ScrollView createTrackerView(String jsonData, Activity currentActivty, EnduranceViewProxy proxy)
{
	// Must come first: dp, used on the next lines and by every builder, reads m_activity.
	m_activity = currentActivty;
	
	ScrollView scrollView = new ScrollView(currentActivty);
	LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	scrollView.setLayoutParams(scrollParams);
	scrollView.setPadding(dp(5), 0, 0, 0);
	
	LinearLayout previewContainer = new LinearLayout(currentActivty);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	previewContainer.setLayoutParams(params0);
	previewContainer.setOrientation(LinearLayout.HORIZONTAL);
	
	LinearLayout previewLayout = new LinearLayout(currentActivty);
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	previewLayout.setLayoutParams(params1);
	previewLayout.setOrientation(LinearLayout.VERTICAL);
	previewLayout.setId(EXERCISE_CONTAINER_ID);
	
	// A ScrollView takes a single child, so the list sits inside previewContainer.
	scrollView.addView(previewContainer);
	previewContainer.addView(previewLayout);
	
	try {
		JSONObject obj = new JSONObject(jsonData);
		JSONObject profileUnitsData = obj.getJSONObject("profileUnits");
		JSONArray dailyWorkouts = obj.getJSONArray("dailyWorkouts");
		JSONObject workoutObj = dailyWorkouts.getJSONObject(0);
		JSONArray exercises = workoutObj.getJSONArray("exercises");
		
		ProfileUnits profileUnits = ProfileUnits.fromJSON(profileUnitsData);
		Workout workout = Workout.fromJson(workoutObj);
		
		// total duration of an interval workout, supersets count once per set
		if (workout.getType().equals("workoutInterval"))
		{
			// The total must exist before the header is built, since the header shows it as
			// "Duration". Exercises are parsed here and again below; superset members count their
			// interval once per set, so intervals 30 and 45, the second in a superset of 3 sets,
			// give 30 + 135 = 165.
			int totalIntervalTime = 0;
			for (int i = 0; i < exercises.length(); i++)
			{
				JSONObject obj1 = exercises.getJSONObject(i);
				Exercise exercise = Exercise.fromJson(obj1, profileUnits);
				if (exercise != null)
				{
					int intervalTime = exercise.getIntervalTime();
					if (exercise.getSuperSetID() > 0 && exercise.getSets() > 0)
						intervalTime *= exercise.getSets();
					totalIntervalTime += intervalTime;
				}
			}
			workout.setTotalIntervalTime(totalIntervalTime);
		}
		
		previewLayout.addView(createWorkoutHeaderView(currentActivty, workout, proxy));
		
		for (int i = 0; i < exercises.length(); i++)
		{
			JSONObject obj1 = exercises.getJSONObject(i);
			// Exercise.fromJson may return null for an entry; such entries get neither block nor
			// divider.
			Exercise exercise = Exercise.fromJson(obj1, profileUnits);
			
			if (exercise != null)
			{
				// The record type picks the builder: "cardio", "rest", and everything else as a
				// plain exercise.
				if (exercise.getRecordType().equals("cardio"))
					previewLayout.addView(createCardioView(currentActivty, workout, exercise, profileUnits, proxy));
				else if (exercise.getRecordType().equals("rest"))
					previewLayout.addView(createRestView(currentActivty, workout, exercise, proxy));
				else
					previewLayout.addView(createExerciseView(currentActivty, workout, exercise, proxy));
				
				// Every block is followed by a createIndex divider, taller and striped for
				// superset members.
				LinearLayout lay = createIndex( exercises.length(), exercise, currentActivty);
				previewLayout.addView(lay);
			}
		}
		
		if (proxy.getMode() == EnduranceViewProxy.TRACKER_MODE_EDIT)
		{
			LinearLayout lay = createInsertExerciseView(currentActivty, proxy);
			previewLayout.addView(lay);
		}
		
		// The spacer stays last; appendExercises counts on the last two children when choosing
		// where to insert.
		LinearLayout lay = createEmptyView( dp(80), currentActivty);
		previewLayout.addView(lay);
		
	 } catch (JSONException e) {
	      e.printStackTrace();
	    }
	
	return scrollView;
}

/**
 * Inserts exercises from JSON ("exercises" and "profileUnits") into a screen built by
 * createTrackerView; the Workout for each block comes from the header tag.
 */
public static void appendExercises(String jsonData, Activity currentActivty, View rootContainer, EnduranceViewProxy proxy)
{
	try {
		

		LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
		// index is fixed before the loop as the child count minus 2, the position ahead of the
		// last two children, which in edit mode are the insert row and the spacer. Every block and
		// divider is inserted at that same position, each insert pushing the earlier ones down.
		int index = exercisesContainer.getChildCount() - 2;
		
		JSONObject obj = new JSONObject(jsonData);
		JSONArray exercises = obj.getJSONArray("exercises");
		JSONObject profileUnitsData = obj.getJSONObject("profileUnits");
		ProfileUnits profileUnits = ProfileUnits.fromJSON(profileUnitsData);

		
		for (int i = 0; i < exercises.length(); i++)
		{
			JSONObject obj1 = exercises.getJSONObject(i);
			// The result is unused, but getJSONObject throws when "def" is missing, which ends the
			// whole loop in the catch below.
			obj1.getJSONObject("def");
	      	Exercise exercise = Exercise.fromJson(obj1, profileUnits);
	      	
	      	if (exercise != null)
	      	{
	      		if (exercise.getRecordType().equals("cardio"))	
	      		{
	      			LinearLayout workoutHeaderContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
	      			Workout workout = (Workout)workoutHeaderContainer.getTag();
	      			
	      			exercisesContainer.addView(createCardioView(currentActivty, workout, exercise, profileUnits, proxy), index );
				}
	      		
	      		else if (exercise.getRecordType().equals("rest"))
	      		{
	      			LinearLayout workoutHeaderContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
	      			Workout workout = (Workout)workoutHeaderContainer.getTag();
	      			
	      			exercisesContainer.addView(createRestView(currentActivty, workout, exercise, proxy), index);
	   			}
	      		else 
	      		{
	      			LinearLayout workoutHeaderContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
	      			Workout workout = (Workout)workoutHeaderContainer.getTag();
	      						      			
	      			exercisesContainer.addView(createExerciseView(currentActivty, workout, exercise, proxy), index);
	   			}
	      		LinearLayout lay = createIndex( exercises.length(), exercise, currentActivty);
				exercisesContainer.addView(lay, index);
	      		
		      	
	      	}				
	      	
		}	
			
	 } catch (JSONException e) {
	      e.printStackTrace();
	    }
}

/**
 * Inserts one already-parsed exercise block at index in the exercise list, building it with the
 * Workout stored on the header; no divider is inserted into the list.
 */
public static void appendExerciseAt(int index, Exercise exercise, ProfileUnits profileUnits, Activity currentActivty, View rootContainer, EnduranceViewProxy proxy)
{
		
		LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
		

		
      	if (exercise.getRecordType().equals("cardio"))	
      	{
      		LinearLayout workoutHeaderContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
	      	Workout workout = (Workout)workoutHeaderContainer.getTag();
	      	exercisesContainer.addView(createCardioView(currentActivty, workout, exercise, profileUnits, proxy), index );
		}
      	else if (exercise.getRecordType().equals("rest"))
      	{
      		LinearLayout workoutHeaderContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
      		Workout workout = (Workout)workoutHeaderContainer.getTag();
      			
      		exercisesContainer.addView(createRestView(currentActivty, workout, exercise, proxy), index);
			}
      	else 
      	{
      		LinearLayout workoutHeaderContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
      		Workout workout = (Workout)workoutHeaderContainer.getTag();
      					      			
      		exercisesContainer.addView(createExerciseView(currentActivty, workout, exercise, proxy), index);
			}
      	
      	createIndex( index, exercise, currentActivty);
			
	
}

/**
 * Replaces exercise blocks with a new exercise from JSON "exercise", "profileUnits" and "index".
 * For a non-superset exercise the block at index is removed and a new one inserted there. For a
 * superset exercise every block whose tagged exercise has the same id and superset id as the block
 * at index is replaced by a new exercise that keeps that block's superset title, round title and
 * round.
 */
public static void substituteExercises(String jsonData, Activity currentActivty, View rootContainer, EnduranceViewProxy proxy)
{
	try {

		JSONObject obj = new JSONObject(jsonData);

		JSONObject exerciseObj = obj.getJSONObject("exercise");
		JSONObject profileUnitsData = obj.getJSONObject("profileUnits");
		// index is a child position in the exercise list, which also counts the header and the
		// dividers.
		int index = obj.getInt("index");
		

		ProfileUnits profileUnits = ProfileUnits.fromJSON(profileUnitsData);
		Exercise exercise = Exercise.fromJson(exerciseObj, profileUnits);
		
		LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
		// The branch is chosen by the new exercise's superset id.
		if( exercise.getSuperSetID() > 0)
		{
			LinearLayout exerciseClickedContainer = (LinearLayout)exercisesContainer.getChildAt(index);
			Exercise  exerciseClicked = (Exercise)exerciseClickedContainer.getTag();
			
			
			ArrayList<Integer> indexes = new ArrayList<Integer>();
	        int count = exercisesContainer.getChildCount();
	       
			// Removing at i and inserting at i keeps the child count, so count and later positions
			// stay valid; children without an Exercise tag, such as dividers and the header root,
			// fail the null checks.
			for (int i=0; i < count; i++) {
				
				LinearLayout exerciseContainer = (LinearLayout)exercisesContainer.getChildAt(i);
				Exercise  exerciseFrom = (Exercise)exerciseContainer.getTag();
				
				if (exerciseClicked != null && exerciseFrom != null && exerciseClicked.getId() == exerciseFrom.getId() && exerciseClicked.getSuperSetID() == exerciseFrom.getSuperSetID())
				{
					indexes.add(i);
					
					// Each replacement is a new Exercise constructed from the parsed one, then
					// given the old block's titles and round so superset grouping and labels carry
					// over.
					Exercise newEx = new Exercise(exercise);
					newEx.setSuperSetTitle(exerciseFrom.getSuperSetTitle());
					newEx.setRountTitle(exerciseFrom.getRoundTitle());
						// save round settings
					newEx.setRound(exerciseFrom.getRound());
					exercisesContainer.removeViewAt(i);
				
					appendExerciseAt( i, newEx, profileUnits, currentActivty, rootContainer, proxy );
				}
				
			}
		}else
		{
			exercisesContainer.removeViewAt(index);
					
			appendExerciseAt( index, exercise, profileUnits, currentActivty, rootContainer, proxy );
		}
			
	 } catch (JSONException e) {
	      e.printStackTrace();
	    }
}

/**
 * Builds the header: a top row with the workout image (weight 2 of 16) and bold name (12), a 36dp
 * row with type icon and text on the left and, for "workoutDef" workouts, the upcoming text on the
 * right, a duration row for interval workouts, then the instructions. The top row, not the
 * returned root, gets WORKOUT_HEADER_ID and the Workout tag.
 */
public static LinearLayout createWorkoutHeaderView(Activity activity, Workout workout, EnduranceViewProxy proxy)
{
	LinearLayout layoutTopParent = new LinearLayout(activity);
	LinearLayout.LayoutParams paramsTopParent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	layoutTopParent.setWeightSum(5);
	layoutTopParent.setLayoutParams(paramsTopParent);
	layoutTopParent.setOrientation(LinearLayout.VERTICAL);	
	
	
	/*********  top layout with workout image/title/subtitle	*/						
	LinearLayout layout = new LinearLayout(activity);
	LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	layout.setWeightSum(16);
	layout.setLayoutParams(params0);
	layout.setOrientation(LinearLayout.HORIZONTAL);

//========== add icon image
	LinearLayout imageContainer = new LinearLayout(activity);
	LinearLayout.LayoutParams imagecontParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2);
	imageContainer.setLayoutParams(imagecontParams);
	imageContainer.setOrientation(LinearLayout.VERTICAL);
	imageContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	imageContainer.setPadding(0, dp(10), 0, 10);
	
	ImageView imageView = new ImageView(activity);
	LinearLayout.LayoutParams icon = new LinearLayout.LayoutParams(dp(42), dp(42));
	imageView.setLayoutParams(icon);
	imageView.setId(WORKOUT_IMAGE_ID);
	
	String imagePath = workout.getImagePath();
	// The workout's image path is mapped by resolveUrl and loaded from assets; updateWorkoutStatus
	// repeats this after a status change.
	String data = proxy.resolveUrl(null, imagePath);
	
	Bitmap bmp = Util.getAssetsImage(activity, data);

	if (bmp != null)
		imageView.setImageBitmap(bmp);
	imageContainer.addView(imageView);

//========== add title layout
	
	LinearLayout titleLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 12);
	titleLayout.setLayoutParams(params3);
	titleLayout.setOrientation(LinearLayout.VERTICAL);
	titleLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	titleLayout.setPadding(0, dp(20), 0, 0);
	
	
	TextView title = new TextView(activity);
	titleLayout.addView(title);	
	title.setTextColor(Color.BLACK);
    title.setTextSize(18);
    title.setTypeface(null, Typeface.BOLD);
    title.setText(workout.getName());


	layout.addView(imageContainer);	
	layout.addView(titleLayout);
	setBottomBorder(layout);
								
//======== Add Workout Type
	
	
	ImageView imageViewType = new ImageView(activity);
	LinearLayout.LayoutParams imageTypeParams = new LinearLayout.LayoutParams(dp(18), dp(18));
	imageViewType.setLayoutParams(imageTypeParams);
	
	imageViewType.setId(WORKOUT_TYPE_IMAGE_ID);
	imageViewType.setPadding(dp(10), dp(9), 0, 0);
	String imagePathType = workout.getTypeImagePath();
	String dataType = proxy.resolveUrl(null, imagePathType);
	
	Bitmap bmpType = Util.getAssetsImage(activity, dataType);
	if (bmpType != null)
		imageViewType.setImageBitmap(bmpType);
	
	
	TextView titleType = new TextView(activity);
	titleType.setTextColor(Color.GRAY);
    titleType.setTextSize(14);
    titleType.setPadding(dp(10), dp(9), 0, 0);
    titleType.setId(WORKOUT_TYPE_TEXT_ID);
    titleType.setText(workout.getTypeText());

    RelativeLayout upcomingLayout = new RelativeLayout(activity);
    RelativeLayout.LayoutParams upcomingLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(36));
    upcomingLayout.setLayoutParams(upcomingLayoutParams);
    upcomingLayout.setId(WORKOUT_UPCOMING_ID);
    
    // The upcoming row gets a 1dp gray line along its bottom only.
    setBottomBorder(upcomingLayout);
   

    RelativeLayout.LayoutParams randParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The upcoming part exists only for "workoutDef" workouts. The progress bar and the calendar
    // icon both sit left of the text, and onUpdateUpcomingText shows one and hides the other; the
    // bar starts hidden.
    if (workout.getWorkoutDailyOrDef().equals("workoutDef"))
    { 
	    ImageView imageViewUpcoming = new ImageView(activity);
		LinearLayout.LayoutParams imageUpcomingParams = new LinearLayout.LayoutParams(dp(18), dp(18));
		imageViewUpcoming.setLayoutParams(imageUpcomingParams);
		
		
		String path = proxy.resolveUrl(null, "images/tracker/calendar.png");
		Bitmap bmpType2 = Util.getAssetsImage(activity, path);
		if (bmpType2 != null)
			imageViewUpcoming.setImageBitmap(bmpType2);
		imageViewUpcoming.setPadding(0, dp(9), dp(10), 0);

		imageViewUpcoming.setId(WORKOUT_UPCOMING_IMAGE_ID);
		
		TextView titleUpcoming = new TextView(activity);
		titleUpcoming.setTextColor(Color.GRAY);
		titleUpcoming.setTextSize(14);
		titleUpcoming.setId(WORKOUT_UPCOMING_TEXT_ID);
		titleUpcoming.setPadding(0, dp(9), dp(10), 0);
	    titleUpcoming.setTextColor(COLOR_BLUE_TEXT);
	    titleUpcoming.setText(workout.getUpcomingText());
	    // Tapping the upcoming text reports onUpcomingClicked with no exercise.
	    titleUpcoming.setOnClickListener(new MyOnClickListener("onUpcomingClicked", proxy, null, ""));

	    ProgressBar progressbar = new ProgressBar(activity, null, android.R.attr.progressBarStyleSmall);
	    // View.INVISIBLE keeps the bar's space, so switching between bar and icon does not shift
	    // the text.
	    progressbar.setVisibility(View.INVISIBLE);
	    progressbar.setPadding(0, dp(9), dp(10), 0);

	    progressbar.setId(WORKOUT_PROGRESSBAR_ID);
	    randParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
	    titleUpcoming.setLayoutParams(randParams);
		
		RelativeLayout.LayoutParams randParams11 = new RelativeLayout.LayoutParams(dp(28), dp(27));
	    // LEFT_OF refers to titleUpcoming's id, which is set above before this rule is built.
	    randParams11.addRule(RelativeLayout.LEFT_OF, titleUpcoming.getId());
	    imageViewUpcoming.setLayoutParams(randParams11);
	    
	    RelativeLayout.LayoutParams randParams12 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    randParams12.addRule(RelativeLayout.LEFT_OF, titleUpcoming.getId());
	    progressbar.setLayoutParams(randParams12);
		
		upcomingLayout.addView(progressbar);
		upcomingLayout.addView(imageViewUpcoming);
	    upcomingLayout.addView(titleUpcoming);
    }
    
    upcomingLayout.addView(imageViewType);
    upcomingLayout.addView(titleType);
    
    RelativeLayout.LayoutParams randParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // RIGHT_OF uses imageViewType's id, WORKOUT_TYPE_IMAGE_ID, which has to be set before the rule
    // is created.
    randParams1.addRule(RelativeLayout.RIGHT_OF, imageViewType.getId());
    titleType.setLayoutParams(randParams1);
    
    RelativeLayout.LayoutParams randParams2 = new RelativeLayout.LayoutParams(dp(28), dp(27));
    randParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	imageViewType.setLayoutParams(randParams2);
	
	

	LinearLayout instrLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams paramsInstrLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 3);
	instrLayout.setLayoutParams(paramsInstrLayout);
	instrLayout.setOrientation(LinearLayout.VERTICAL);
	instrLayout.setPadding(dp(10), 0, dp(10), 0);
	instrLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	
	TextView instructon = new TextView(activity);
	instructon.setTextColor(Color.GRAY);
	instructon.setPadding(0, dp(10), 0, dp(10));
	
	instrLayout.addView(instructon);
	
	instructon.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
	instructon.setSingleLine(false);
	instructon.setText(workout.getIsntructions());

	// Linkify turns web addresses in the instructions into tappable links.
	Linkify.addLinks(instructon, Linkify.WEB_URLS);
	instructon.setLinksClickable(true);
	
	// The instructions get a bottom line only when there is text.
	if (!workout.getIsntructions().isEmpty())
		setBottomBorder(instrLayout);
	
	
	layoutTopParent.addView(layout);
	layoutTopParent.addView(upcomingLayout);
	
	if (workout.getType().equals("workoutInterval"))
	{
		LinearLayout timeLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams paramsTimeLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(36), 3);
		timeLayout.setLayoutParams(paramsTimeLayout);
		timeLayout.setOrientation(LinearLayout.VERTICAL);
		timeLayout.setPadding(dp(10), 0, dp(10), 0);
		timeLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
		setBottomBorder(timeLayout);
		
		TextView timeText = new TextView(activity);
		timeText.setTextColor(Color.GRAY);
		timeText.setTextSize(14);
		timeText.setPadding(0, 0, 0, 0);
	    timeText.setId(WORKOUT_TYPE_TEXT_ID);
	    // The duration comes from the total computed in createTrackerView before the header was
	    // built.
	    timeText.setText("Duration: " + Util.formateTimeToString(workout.getTotalIntervalTime()));
		Log.i("native.workoutInterval getTime: " + workout.getTotalIntervalTime(), "");
		timeLayout.addView(timeText);
		
		layoutTopParent.addView(timeLayout);
	}	
	
	layoutTopParent.addView(instrLayout);
	
	
	
	
	// The tag and id go on the top row, which is what the later lookups by WORKOUT_HEADER_ID find.
	layout.setTag(workout);
	layout.setId(WORKOUT_HEADER_ID);
	return layoutTopParent;
}

/**
 * Sets the status on the header's Workout, then reloads the header image from the path the Workout
 * now reports through getImagePath.
 */
public static void updateWorkoutStatus(String status, Activity activity, View rootContainer, EnduranceViewProxy proxy)
{
	LinearLayout workoutContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
	Workout workout = (Workout)workoutContainer.getTag();
	
	workout.setStatus(status);
	
	
	//update workout image
	ImageView imageView = (ImageView)workoutContainer.findViewById(WORKOUT_IMAGE_ID);
	String imagePath = workout.getImagePath();
	String data = proxy.resolveUrl(null, imagePath);
	

	Bitmap bmp = Util.getAssetsImage(activity, data);
	
	if (bmp != null)
		imageView.setImageBitmap(bmp);
}

/**
 * Collects entered values into a WorkoutStats, or returns null when there is no exercise list. For
 * each tagged block, cardio sets are read by id and plain sets from the first two EditText
 * children of each set row; a non-empty result replaces the exercise's stats and the exercise is
 * appended, while exercises with nothing read are left out.
 */
public static WorkoutStats getWorkoutStatsFromGUI(View rootContainer, EnduranceViewProxy proxy)
{
	
	LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
	
	if (exercisesContainer == null)
		return null;
	
	WorkoutStats workoutStats = WorkoutStats.createWorkoutStats();
	
	
    int count = exercisesContainer.getChildCount();
    
	for (int i=0; i < count; i++) {
		
		// Each child is cast to LinearLayout; the header root, blocks, dividers, insert row and
		// spacer added by this class are all LinearLayouts.
		LinearLayout exerciseContainer = (LinearLayout)exercisesContainer.getChildAt(i);
		Exercise  exercise = (Exercise)exerciseContainer.getTag();
		
		// The header root, dividers, insert row and spacer carry no tag and are skipped.
		if (exercise == null )
			continue;
		
		// cardio stats
		if (exercise.getRecordType().equals("cardio"))
		{
				// Children of the cardio container include set rows, dividers, inline rest rows
				// and the add row; findViewById for EXERCISE_CARDIO_STATS_ID returns a set row
				// itself and null for the others. Preview sets carry no such id, so nothing is
				// read outside edit mode.
				LinearLayout cardioStatsContainer = (LinearLayout)exerciseContainer.findViewById(EXERCISE_CARDIO_CONTAINER_ID);
				if (cardioStatsContainer != null)
				{
				int statsChildCount = cardioStatsContainer.getChildCount();
				
				ArrayList<ExerciseAbstractSet> statsArray = new ArrayList<ExerciseAbstractSet>(); 
				
				
				for (int j = 0; j < statsChildCount; j++) {
								
					LinearLayout parentSetContainer = (LinearLayout)cardioStatsContainer.getChildAt(j);
					// Dividers outside supersets have no children and are skipped before any
					// lookup.
					if (parentSetContainer.getChildCount() > 0)
					{
						LinearLayout setContainer = (LinearLayout)parentSetContainer.findViewById(EXERCISE_CARDIO_STATS_ID);
						if (setContainer == null) continue;
						
								ExerciseCardioSet statsSet = getWorkoutCardioStatsFromGUI(exercise, setContainer);
								statsArray.add(statsSet);
						}
					}
				
				if(statsArray.size() > 0)
				{
					// setStatsArray replaces the stats of the Exercise held as tag, so that object
					// carries the entered values afterwards.
					exercise.setStatsArray(statsArray);
					workoutStats.appendStats(exercise);
				}
				}
		}	
		
		// regular stats
			LinearLayout statsContainer = (LinearLayout)exerciseContainer.findViewById(EXERCISE_STATS_CONTAINER_ID);
			// Cardio blocks also reach this pass: in edit mode they have no
			// EXERCISE_STATS_CONTAINER_ID and move on, in preview mode the container found has no
			// rows with EXERCISE_STATS_ID.
			if (statsContainer == null) continue;
			int statsChildCount = statsContainer.getChildCount();
			
			ArrayList<ExerciseAbstractSet> statsArray = new ArrayList<ExerciseAbstractSet>(); 
			
			for (int j = 0; j < statsChildCount; j++) {
				
				LinearLayout parentSetContainer = (LinearLayout)statsContainer.getChildAt(j);
				if (parentSetContainer.getChildCount() > 0)
				{
					LinearLayout setContainer = (LinearLayout)parentSetContainer.findViewById(EXERCISE_STATS_ID);
					if (setContainer == null) continue;
					
							ExerciseSet exerciseSet = new ExerciseSet();
							
							// the first two edit fields hold value1 and value2
							int howManyEdit = 0;
							// The label is a TextView but not an EditText, so the first EditText
							// becomes value1 and the second value2; with reps and weight fields,
							// value1 is the reps text and value2 the weight text. A row showing
							// only the second unit's field stores that text as value1.
							for (int k = 0; k < setContainer.getChildCount(); k++) {
								View child = setContainer.getChildAt(k);
				                if (child instanceof EditText) {
				                    if (++howManyEdit == 1)
				                    {
				                    	String value1 = ((EditText) child).getText().toString();
				                    	exerciseSet.setValue1(value1);
				                    }
				                 	else if (howManyEdit == 2)
				                	{
				                 		String value2 = ((EditText) child).getText().toString();
				                 		exerciseSet.setValue2(value2);
				                	}
				                }
				                }
							
							// One ExerciseSet is added per row found, blank fields included.
							statsArray.add(exerciseSet);
						
					}
				} 
			if(statsArray.size() > 0)
			{
				exercise.setStatsArray(statsArray);			
				workoutStats.appendStats(exercise);
			}
	
			
		}	
		
	
	
	return workoutStats;
}

/**
 * Fills the past-stats labels of plain set rows from JSON "pastStats", an array of entries with
 * "exerciseID" and "stats". For each tagged block with a stats container it takes the first entry
 * whose id matches the exercise, converts it with ExerciseHelper.getStatsArrayFromJSON and writes
 * one past stat per set row in order.
 */
public static void setPastStats(View rootContainer, String jsonData)
{
	LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
	if (exercisesContainer == null)
		return;
	
	JSONArray  pastStats = null; 
	try {
		JSONObject obj = new JSONObject(jsonData);
		pastStats = obj.getJSONArray("pastStats");
	} catch (JSONException e1) {
		e1.printStackTrace();
	}
	
	// When the JSON fails, pastStats stays null and nothing changes.
	if (pastStats == null)
		return;
	
	
	
    int count = exercisesContainer.getChildCount();
    
	for (int i=0; i < count; i++) {
		
		LinearLayout exerciseContainer = (LinearLayout)exercisesContainer.getChildAt(i);
		
		

		Exercise  exercise = (Exercise)exerciseContainer.getTag();
		
		if (exercise == null )
			continue;
		
		// regular stats
		LinearLayout statsContainer = (LinearLayout)exerciseContainer.findViewById(EXERCISE_STATS_CONTAINER_ID);
		if (statsContainer == null) continue;
		
		int statsChildCount = statsContainer.getChildCount();

		ExerciseSetUnits exerciseUnits = exercise.getSetUnits();
		
		ArrayList<ExerciseAbstractSet> statsArray = null; 
		// A failing entry prints its error and the search moves on to the next entry.
		for (int k = 0; k < pastStats.length(); k++) {

			try {
				
				JSONObject s = pastStats.getJSONObject(k);
				int id = s.getInt("exerciseID");
				
				if (exercise.getId() == id)
				{	
					JSONArray ss = s.getJSONArray("stats");
					statsArray =  ExerciseHelper.getStatsArrayFromJSON(exerciseUnits, ss);
					break;
				}
	      		
	      	} catch (JSONException e) {
	      		e.printStackTrace();
	      	}
			
			
		
		}
		if (statsArray == null) continue;
				
			// cnt is the past stat for the next row. Superset members reset it to round - 1 on
			// every pass, so their row shows the entry for their round: round 2 uses entry 1.
			// Others count up from 0.
			int cnt = 0;
			
			for (int j = 0; j < statsChildCount; j++) {
				
				if (exercise.getSuperSetID() > 0 )
					cnt = exercise.getRound() - 1;	
				// The loop stops when past stats run out: with 3 rows and 2 past stats, rows 1 and
				// 2 get text and the loop breaks at the third. The check runs before the child is
				// known to be a set row.
				if (statsArray.size() <= cnt)	
					break;
				LinearLayout parentSetContainer = (LinearLayout)statsContainer.getChildAt(j);
				if (parentSetContainer.getChildCount() > 0)
				{
					
					TextView pastStatsLabel = (TextView)parentSetContainer.findViewById(EXERCISE_PASTSTATS_ID);	
					// Only edit-mode rows from createSet hold a past-stats label; dividers, rest
					// rows and preview rows are skipped without using up an entry.
					if (pastStatsLabel == null) continue;
					{
						ExerciseSet pastStat = (ExerciseSet)statsArray.get(cnt);
						
						// Reads "value1 unit1", plus " x value2 unit2" when value2 is non-empty:
						// "10 reps x 50 kg" or "10 reps".
						String str = pastStat.getValue1() + " " + exerciseUnits.getUnit1();
						
						if (!pastStat.getValue2().isEmpty())
						{
							str += " x ";
							str += pastStat.getValue2();
							str += " ";
							str += exerciseUnits.getUnit2();
						}
						
						
						pastStatsLabel.setText(str);
						cnt++;
					}
						
					}
				} 
			}
			
        }
    


/**
 * Switches every timer control between running (started == 1) and stopped. Each block's inline
 * rests are updated first through showHideInlineRest; then for "rest" blocks the standalone
 * control stays visible while running only if getRestTimerIndex() is 1, the value its click
 * passes, and shows the stop icon and REST_STOP. When stopped, all controls show the start icon
 * and REST_START.
 */
public static void setRestTimerImage(EnduranceViewProxy proxy, Activity activity, View rootContainer, int started) // started == 1 while the timer runs
{

	LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
	if (exercisesContainer == null)
		return;
	

    int count = exercisesContainer.getChildCount();
    
	for (int i=0; i < count; i++) {
		
		LinearLayout exerciseContainer = (LinearLayout)exercisesContainer.getChildAt(i);

		// Called for every child, including untagged ones, which showHideInlineRest returns from
		// at once.
		showHideInlineRest(activity, exerciseContainer, started, proxy);
		
		Exercise  exercise = (Exercise)exerciseContainer.getTag();
		
		if (exercise != null && exercise.getRecordType().equals("rest"))
		{	
			LinearLayout timerContainer = (LinearLayout)exerciseContainer.findViewById(EXERCISE_IMAGE_ID);
			if (timerContainer != null)
			{
				if (started == 1 && exercise.getRestTimerIndex() != 1)
				{
					timerContainer.setVisibility(View.INVISIBLE);
				}
				else timerContainer.setVisibility(View.VISIBLE);
				
				ImageView imageViewTimer = (ImageView)timerContainer.findViewById(REST_TIMER_IMAGE);
				if (imageViewTimer != null)
				{
					if (started == 1)
					{
						String path = proxy.resolveUrl(null, "/images/exercises/stopWatch.png");
						Bitmap bmp = Util.getAssetsImage(activity, path);
						if (bmp != null)
							imageViewTimer.setImageBitmap(bmp); 
					}
					else{
						String path = proxy.resolveUrl(null, "/images/exercises/startWatch.png");
						Bitmap bmp = Util.getAssetsImage(activity, path);
						if (bmp != null)
							imageViewTimer.setImageBitmap(bmp);
					}
				}
								
				TextView titleTimer = (TextView)timerContainer.findViewById(REST_TIMER_TITLE);
				if (titleTimer != null)
				{
					if (started == 1)
						titleTimer.setText(REST_STOP);
					else titleTimer.setText(REST_START);
				}
			}
		}     	
	}
}

/**
 * Updates the inline rest controls of one block; started == 0 first resets the rest timer index to
 * 0. The nth rest control met in the sets container is numbered n, matching the index
 * createInlineRestView passed to its click, and while running only the one equal to
 * getRestTimerIndex() stays visible. With rests 1, 2, 3 and index 2, rests 1 and 3 are hidden and
 * rest 2 shows REST_STOP.
 */
public static void showHideInlineRest(Activity activity, LinearLayout exerciseContainer, int started, EnduranceViewProxy proxy)
{
	Exercise  exercise = (Exercise)exerciseContainer.getTag();
	if (exercise == null)
		return;
	
	if (started == 0)
		exercise.setRestTimerIndex(0);
	
	// Cardio blocks keep their sets under EXERCISE_CARDIO_CONTAINER_ID, all others under
	// EXERCISE_STATS_CONTAINER_ID.
	LinearLayout statsContainer = (LinearLayout)exerciseContainer.findViewById(exercise.getRecordType().equals("cardio") ? EXERCISE_CARDIO_CONTAINER_ID : EXERCISE_STATS_CONTAINER_ID) ;
	if (statsContainer == null)	return;
	
	int statsChildCount = statsContainer.getChildCount();
	int index = 0;
	for (int j = 0; j < statsChildCount; j++)
	{
		LinearLayout parentSetContainer = (LinearLayout)statsContainer.getChildAt(j);
		if (parentSetContainer.getChildCount() > 0)
		{
			LinearLayout restContainer = (LinearLayout)parentSetContainer.findViewById(REST_CONTAINER_ID);
			if (restContainer != null)
			{
				index++;
				
				// INVISIBLE keeps each hidden control's space, so rows do not shift while a timer
				// runs.
				if (started == 1 && exercise.getRestTimerIndex() != index)
				restContainer.setVisibility(View.INVISIBLE);
				else restContainer.setVisibility(View.VISIBLE);
				
				ImageView imageViewTimer = (ImageView)restContainer.findViewById(REST_TIMER_IMAGE);
				if (imageViewTimer != null)
				{
					if (started == 1)
					{
						String path = proxy.resolveUrl(null, "/images/exercises/stopWatch.png");
						Bitmap bmp = Util.getAssetsImage(activity, path);
						if (bmp != null)
							imageViewTimer.setImageBitmap(bmp);
					}
					else
					{
						String path = proxy.resolveUrl(null, "/images/exercises/startWatch.png");
						Bitmap bmp = Util.getAssetsImage(activity, path);
						if (bmp != null)
							imageViewTimer.setImageBitmap(bmp);
					}
				}
				
				TextView titleTimer = (TextView)restContainer.findViewById(REST_TIMER_TITLE);
				if (titleTimer != null)
				{
					if (started == 1)
						titleTimer.setText(REST_STOP);
					else titleTimer.setText(REST_START);
				}
			}
			
		}
	}
}

/**
 * Only hides or shows the standalone timer controls of "rest" blocks: all hidden while started ==
 * 1, all shown otherwise; icons, labels and inline rests are left as they are.
 */
public static void showHideRestTimerImage(EnduranceViewProxy proxy, Activity activity, View rootContainer, int started)
{
	LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
	if (exercisesContainer == null)
		return;
	

    int count = exercisesContainer.getChildCount();
    
	for (int i=0; i < count; i++) {
		
		LinearLayout exerciseContainer = (LinearLayout)exercisesContainer.getChildAt(i);
		
		Exercise  exercise = (Exercise)exerciseContainer.getTag();
		if (exercise != null && exercise.getRecordType().equals("rest"))
		{
			LinearLayout timerContainer = (LinearLayout)exerciseContainer.findViewById(EXERCISE_IMAGE_ID);
			if (timerContainer != null)
			{	if (started == 1)
					timerContainer.setVisibility(View.INVISIBLE);
				else timerContainer.setVisibility(View.VISIBLE);
			}
			else continue;
		}     	
			
	}
}


/**
 * Reads the six fields of one cardio set by id into a new ExerciseCardioSet, in the order minutes,
 * seconds, distance, speed, calories, incline, followed by two empty strings; every field must
 * exist, as createCardioSet creates them.
 */
public static ExerciseCardioSet getWorkoutCardioStatsFromGUI(Exercise exercise, View statsContainer)
{

	EditText minView = (EditText) statsContainer.findViewById(EXERCISE_SET_VAL1_ID);
	EditText secView = (EditText) statsContainer.findViewById(EXERCISE_SET_VAL2_ID);
	
	EditText distanceView = (EditText) statsContainer.findViewById(EXERCISE_CARDIO_DISTANCE_ID);
	EditText speedView = (EditText) statsContainer.findViewById(EXERCISE_CARDIO_SPEED_ID);
	EditText caloriesView = (EditText) statsContainer.findViewById(EXERCISE_CARDIO_CALORIES_ID);
	EditText levelView = (EditText) statsContainer.findViewById(EXERCISE_CARDIO_LEVEL_ID);
	
	
	ExerciseCardioSet cardioSet = new ExerciseCardioSet (minView.getText().toString(), secView.getText().toString(), distanceView.getText().toString(),
																		speedView.getText().toString(), caloriesView.getText().toString(), levelView.getText().toString(), "", "");	
	return cardioSet;		
}	

/**
 * Builds the edit-mode "Insert Exercise" row with its icon; tapping it reports
 * onInsertExerciseClicked with no exercise.
 */
public static LinearLayout createInsertExerciseView(Activity activity, EnduranceViewProxy proxy )
{	
	LinearLayout setLayout = new LinearLayout(activity);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	setLayout.setLayoutParams(params);
	setLayout.setWeightSum(6);
	setLayout.setOrientation(LinearLayout.HORIZONTAL);		
	setLayout.setPadding(3, 3, 3, 3);
	setLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
	TextView text = new TextView(activity);
	LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1 );
	text.setLayoutParams(params6);
	
	text.setTextColor(COLOR_BLUE_TEXT);
    text.setText("Insert Exercise"); 
    
    setLayout.setOnClickListener(new  MyOnClickListener("onInsertExerciseClicked", proxy, null, "") ); 
    
    ImageView imageView = new ImageView(activity);
	imageView.setLayoutParams(new LinearLayout.LayoutParams( dp(39), dp(34)));
	String data = proxy.resolveUrl(null, "images/workoutBuilder/addBarExercise.png");
	Bitmap bmp = Util.getAssetsImage(activity, data);
	if (bmp != null)
		imageView.setImageBitmap(bmp);
    
    setLayout.addView(imageView);	    
    setLayout.addView(text);
    return setLayout;	
}

/**
 * Applies an upcoming-text update from JSON "isUpdating" and "upcomingText": stores both on the
 * header's Workout, sets the text, and while updating shows the progress bar in place of the
 * calendar icon. The text, bar and icon exist only for "workoutDef" workouts; the null check on
 * the text covers the others.
 */
public  static void onUpdateUpcomingText(String jsonData, Activity currentActivty, View rootContainer, EnduranceViewProxy proxy)
{	
	try {
		LinearLayout workoutContainer = (LinearLayout)rootContainer.findViewById(WORKOUT_HEADER_ID);
		RelativeLayout upcomingContainer = (RelativeLayout)rootContainer.findViewById(WORKOUT_UPCOMING_ID);
		
		if (workoutContainer == null || upcomingContainer == null)
			return;
		
		JSONObject obj = new JSONObject(jsonData);
		// getBoolean and getString throw when a key is missing, which lands in the catch below
		// with nothing updated.
		Boolean isUpdating = obj.getBoolean("isUpdating");
		String upcomingText = obj.getString("upcomingText");
		
		Workout workout = (Workout)workoutContainer.getTag();
		workout.setUpdating(isUpdating);
		workout.setUpcomingText(upcomingText);


		
		TextView view = (TextView)upcomingContainer.findViewById(WORKOUT_UPCOMING_TEXT_ID);
		ProgressBar progressbar  = (ProgressBar)upcomingContainer.findViewById(WORKOUT_PROGRESSBAR_ID);
		ImageView upcomingImageView = (ImageView)upcomingContainer.findViewById(WORKOUT_UPCOMING_IMAGE_ID);
		if (view != null)
		{
			view.setText(workout.getUpcomingText());
			if (workout.isUpdating())
			{
				
				progressbar.setVisibility(View.VISIBLE);
				upcomingImageView.setVisibility(View.INVISIBLE);
				
			}
			else
			{	
				progressbar.setVisibility(View.INVISIBLE);
				upcomingImageView.setVisibility(View.VISIBLE);
			}
		}
		
		
	 } catch (JSONException e) {
	      e.printStackTrace();
	    }
}

/**
 * Divider placed after each exercise block: a 1dp gray line. For superset members it becomes 6dp
 * tall, setLeftBorder replaces its gray background with the colored stripe, and a 1dp gray line is
 * held at the bottom by gravity; at density 2 that is 12 pixels with a 2-pixel line.
 */
public static LinearLayout createIndex(int c, Exercise exercise, Activity currentActivty)
{

	LinearLayout preview = new LinearLayout(currentActivty);
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(1));
	preview.setLayoutParams(params1);
	preview.setOrientation(LinearLayout.VERTICAL);		
	preview.setBackgroundColor(COLOR_GRAY_BORDER);	
	if (exercise.getSuperSetID() > 0 )
	{
		// The height is changed on the params object already attached, before the view is laid
		// out.
		preview.getLayoutParams().height = dp(6);
		preview.setPadding(dp(6), 0, 0, 0);		
		
		setLeftBorder(preview);		

		
		LinearLayout line = new LinearLayout(currentActivty);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(1));
		line.setLayoutParams(params2);
		line.setOrientation(LinearLayout.VERTICAL);		
		line.setBackgroundColor(COLOR_GRAY_BORDER);	
		line.setPadding(dp(6), 0, 0, 0);
		preview.setGravity(Gravity.BOTTOM);
		preview.addView(line);
	}
	return preview;	
}

/**
 * Same as createIndex but for dividers between sets, with a lighter gray line outside supersets.
 */
public static LinearLayout createLightIndex(int c, Exercise exercise, Activity currentActivty)
{

	LinearLayout preview = new LinearLayout(currentActivty);
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(1));
	preview.setLayoutParams(params1);
	preview.setOrientation(LinearLayout.VERTICAL);		
	preview.setBackgroundColor(COLOR_LIGHTGRAY_BORDER);
	if (exercise.getSuperSetID() > 0 )
	{
		preview.getLayoutParams().height = dp(6);
		preview.setPadding(dp(6), 0, 0, 0);
		
		setLeftBorder(preview);		

		
		LinearLayout line = new LinearLayout(currentActivty);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(1));
		line.setLayoutParams(params2);
		line.setOrientation(LinearLayout.VERTICAL);		
		line.setBackgroundColor(COLOR_GRAY_BORDER);	
		line.setPadding(dp(6), 0, 0, 0);
		preview.setGravity(Gravity.BOTTOM);
		preview.addView(line);
	}
	return preview;	
}

/**
 * height is in pixels; createTrackerView passes dp(80) for the bottom spacer.
 */
public static LinearLayout createEmptyView(int height, Activity currentActivty)
{

	LinearLayout preview = new LinearLayout(currentActivty);
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
	preview.setLayoutParams(params1);
	preview.setOrientation(LinearLayout.VERTICAL);		
	return preview;	
	
}


/**
 * Replaces the background with a 1dp gray outline on all four sides.
 */
public static void setBorder(View view) 
{

	ShapeDrawable shape = new ShapeDrawable(new RectShape());
	shape.getPaint().setColor(Color.GRAY);
	shape.getPaint().setStrokeWidth(dp(1));
	shape.getPaint().setStyle(Paint.Style.STROKE);
	
	view.setBackground(shape);
	
}

/**
 * Draws a 5dp stroke in currentSuppersetColor around a rectangle, then insets the layer by 1dp on
 * the left and by -5dp on top, right and bottom, pushing those three edges past the view's bounds
 * so only the left stripe falls inside. The color is read at call time, so each block takes the
 * value current while it is built.
 */
public static void setLeftBorder(final View view) {
	GradientDrawable gd = new GradientDrawable();
	gd.setStroke(dp(5), currentSuppersetColor);
	gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	Drawable[] layers = {gd};
	LayerDrawable layerdrawable = new LayerDrawable(layers);
	layerdrawable.setLayerInset(0, dp(1), -dp(5), -dp(5), -dp(5));
	view.setBackground(layerdrawable);
}

/**
 * Same layering as setLeftBorder with a 1dp gray stroke and 1dp offsets, leaving only a thin gray
 * line on the left.
 */
public static void setLeftGrayBorder(final View view)
{
	GradientDrawable gd = new GradientDrawable();
	gd.setStroke(dp(1), COLOR_GRAY_BORDER );
	gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	Drawable[] layers = {gd};
	LayerDrawable layerdrawable = new LayerDrawable(layers);
	layerdrawable.setLayerInset(0, dp(1), -dp(1), -dp(1), -dp(1));
	view.setBackground(layerdrawable);
}

/**
 * Left, top and right edges are pushed 1dp outside the bounds and the bottom is inset 1dp inward,
 * so only a 1dp gray line near the bottom edge shows.
 */
public static void setBottomBorder(final View view) 
{

	GradientDrawable gd = new GradientDrawable();
	gd.setStroke(dp(1), COLOR_GRAY_BORDER);
	gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	Drawable[] layers = {gd};
	LayerDrawable layerdrawable = new LayerDrawable(layers);
	layerdrawable.setLayerInset(0, -dp(1), -dp(1), -dp(1), dp(1));
	
	view.setBackground(layerdrawable);	
}

/**
 * Reloads an exercise image for JSON "exerciseID": finds the first tagged block with that id that
 * has an EXERCISE_IMAGE_ID container, sets its first child's bitmap again from
 * ExerciseHelper.getExerciseImage, then stops. If the JSON fails, id stays 0 and blocks are still
 * compared against it.
 */
public static void setExerciseImage(Activity activity, View rootContainer, String jsonData)
{
    LinearLayout exercisesContainer = (LinearLayout)rootContainer.findViewById(EXERCISE_CONTAINER_ID);
	if (exercisesContainer == null)
		return;
	

	int id = 0;
	try {
		JSONObject obj = new JSONObject(jsonData);
		id = obj.getInt("exerciseID");

	} catch (JSONException e) {
		e.printStackTrace();
	}
	 
    int count = exercisesContainer.getChildCount();
    
	for (int i=0; i < count; i++) {
		
		LinearLayout exerciseContainer = (LinearLayout)exercisesContainer.getChildAt(i);

		Exercise  exercise = (Exercise)exerciseContainer.getTag();
		
		if (exercise != null && exercise.getId() == id )
     	{
			// The first child of the icon container is the ImageView added in createExerciseView.
			LinearLayout imageContainer = (LinearLayout) exerciseContainer.findViewById(EXERCISE_IMAGE_ID);
			if (imageContainer != null)
			{
				ImageView imageView = (ImageView) imageContainer.getChildAt(0);
				
				Bitmap bmp = ExerciseHelper.getExerciseImage(activity, exercise);		
				if (bmp != null)
					imageView.setImageBitmap(bmp);	
				break;
			}
     	}
	 }
}

}//public class ViewHelper
