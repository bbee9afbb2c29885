/*
 * Starts the application of a Titanium-based Android app. After the base set-up it installs this
 * app's info object and an asset decryptor, builds a V8 runtime and registers eighteen native
 * module bootstrap classes with it, then initialises the Kroll runtime with that instance. Only
 * after the runtime is initialised and postOnCreate() has run does it call a static
 * onAppCreate(TiApplication) hook on twelve module classes by reflection, and register metadata
 * for all eighteen modules in the same order. Any lookup, registration or hook failure is logged
 * and rethrown unchecked, so one missing or failing module stops the application from starting.
 */
package com.alremex.altfit;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Final application subclass. All of its custom start-up work is in onCreate(), and module
 * verification is overridden to do nothing.
 */
public final class AltfitApplication extends TiApplication {

	/**
	 * Log tag used for every start-up error message written below.
	 */
	private static final String TAG = "AltfitApplication";

	/**
	 * Runs once when the process creates the application object. An exception thrown here leaves
	 * onCreate() immediately, so the steps after the failing one never run.
	 */
	@Override
	public void onCreate() {
		// The base class set-up runs before the inherited appInfo field is replaced below.
		super.onCreate();

		// Replaces the inherited appInfo with this app's own info object, built from this
		// application instance.
		appInfo = new AltfitAppInfo(this);
		// Called only after appInfo has been replaced, so it runs with this app's info object
		// rather than the inherited value.
		postAppInfo();
		 // Installs the asset decryption implementation through a static setter. This happens
		 // before the V8 runtime is created or initialised, so it is already in place when the
		 // runtime starts.
		 KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Not handed to KrollRuntime.init() until every external module below has been added to
		// it.
		V8Runtime v8Runtime = new V8Runtime();
		// Each try block covers a single module, so the log line names exactly the bootstrap class
		// that failed.
		try {
			// Maps a module id to a bootstrap class loaded by name. The raw Class cast drops the
			// wildcard type so the class can be passed to addExternalModule. Class.forName throws
			// the checked ClassNotFoundException if the class is not packaged. Because it also
			// initialises the class, it can throw errors such as NoClassDefFoundError or
			// ExceptionInInitializerError.
			v8Runtime.addExternalModule("com.alremex.youtube", (Class) Class.forName("com.alremex.youtube.AndroidyoutubeBootstrap"));
		} catch(Throwable t) {
			// Catching Throwable rather than Exception means linkage and initialisation errors are
			// logged too.
			Log.e(TAG, "Failed to add external module: " + "com.alremex.youtube.AndroidyoutubeBootstrap");
			// Unchecked exceptions are rethrown unchanged. Anything else, checked exceptions and
			// Errors alike, is wrapped in a RuntimeException, so onCreate() needs no throws
			// clause. Example: a missing class gives ClassNotFoundException, which reaches the
			// caller as a RuntimeException with that exception as its cause.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				// The wrapper keeps the original Throwable as its cause, so the original stack
				// trace stays available.
				throw new RuntimeException(t);
			}
		}
		try {
			// Each following block repeats the same load, register, log and rethrow pattern for
			// one module id. The blocks run top to bottom and stop at the first failure, so
			// modules after a failing one are never registered.
			v8Runtime.addExternalModule("ti.cloudpush", (Class) Class.forName("ti.cloudpush.CloudpushBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.cloudpush.CloudpushBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("facebook", (Class) Class.forName("facebook.FacebookBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "facebook.FacebookBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("fh.imagefactory", (Class) Class.forName("fh.imagefactory.ImagefactoryBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "fh.imagefactory.ImagefactoryBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			// Uses a different module id and a differently named bootstrap class from the block
			// above, so the two registrations are distinct.
			v8Runtime.addExternalModule("ti.imagefactory", (Class) Class.forName("ti.imagefactory.ImageFactoryBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.imagefactory.ImageFactoryBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("yy.logcatcher", (Class) Class.forName("yy.logcatcher.TilogcatcherBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "yy.logcatcher.TilogcatcherBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("ti.sq", (Class) Class.forName("ti.sq.TisqBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.sq.TisqBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("bencoding.utterance", (Class) Class.forName("bencoding.utterance.UtteranceBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "bencoding.utterance.UtteranceBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("bencoding.alarmmanager", (Class) Class.forName("bencoding.alarmmanager.AlarmmanagerBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "bencoding.alarmmanager.AlarmmanagerBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("net.iamyellow.tiws", (Class) Class.forName("net.iamyellow.tiws.TiwsBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "net.iamyellow.tiws.TiwsBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			// The order of these registrations matches the order of the hook calls and metadata
			// entries further down, module by module.
			v8Runtime.addExternalModule("com.alremex.tracker", (Class) Class.forName("com.alremex.tracker.AndroidTrackerBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.alremex.tracker.AndroidTrackerBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.map.MapBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("com.alremex.chart", (Class) Class.forName("com.alremex.chart.MpandroidchartBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.alremex.chart.MpandroidchartBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("com.alremex.badger", (Class) Class.forName("com.alremex.badger.TestbadgerBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.alremex.badger.TestbadgerBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("bencoding.android.tools", (Class) Class.forName("bencoding.android.tools.AndroidtoolsBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "bencoding.android.tools.AndroidtoolsBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("com.alremex.activityevents", (Class) Class.forName("com.alremex.activityevents.ActivityEventsBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.alremex.activityevents.ActivityEventsBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			v8Runtime.addExternalModule("com.alremex.openurl", (Class) Class.forName("com.alremex.openurl.OpenurlBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.alremex.openurl.OpenurlBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}
		try {
			// Last external module. If no block above threw, the runtime now holds all eighteen
			// registrations.
			v8Runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(t);
			}
		}

		// Initialises the Kroll runtime with the configured V8 instance. None of the onAppCreate
		// hooks below are called until this returns.
		KrollRuntime.init(this, v8Runtime);

		// Base class hook that runs after runtime initialisation and before any module hook or
		// metadata registration below.
		postOnCreate();

		try {
			// Loads the module class by name. Unlike the bootstrap classes above, this class is
			// used only to find its start-up hook.
			Class<?> appClass = Class.forName("com.alremex.youtube.AndroidyoutubeModule");
			// getMethod finds only a public method whose single parameter type is exactly
			// TiApplication. If there is none, NoSuchMethodException is thrown and then wrapped
			// below.
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			// The null receiver works only for a static method; an instance method would throw
			// NullPointerException here, which is rethrown as is. The application itself is the
			// single argument.
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			// The log line names the class and the hook, because the rethrown exception may not
			// say which module failed.
			Log.e(TAG, "Error invoking: " + "com.alremex.youtube.AndroidyoutubeModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			// Method.invoke wraps whatever the hook throws in InvocationTargetException, so the
			// cause is unwrapped to let the module's own exception reach the caller. Example: a
			// hook that throws IllegalStateException surfaces as that IllegalStateException. The
			// null check keeps the InvocationTargetException itself when it has no cause.
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			// Reflection failures that are not unwrapped, such as IllegalAccessException or
			// NoSuchMethodException, are checked exceptions and are wrapped here.
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		KrollModuleInfo titaniumModuleInfo = 
			new KrollModuleInfo(
				"androidyoutube",
				"com.alremex.youtube",
				"cedf264a-db8e-4a3e-ad44-8a25b17cab2f",
				"3.0",
				"androidyoutube",
				"Alex Reed", 
				"Specify your license", 
				"Copyright (c) 2018 by Your Company"
			);
		// Registers metadata for the module whose hook has just completed, so each hook runs
		// before its own entry is added.
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);
		// The same local variable is reassigned for each module. Every object is passed to
		// addCustomModuleInfo before the next assignment; reassigning first would mean the earlier
		// entry is never registered.
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"cloudpush",
				"ti.cloudpush",
				"2d542783-c83c-4597-bd61-1073aa16ece2",
				"5.0.2",
				"ACS Push notifications for Android",
				"Chris Vale, Pat Moore, Lee Park and Dana Fox", 
				"Appcelerator Commercial License", 
				"Copyright (c) 2012-2017 by Axway, Inc."
			);
		// No onAppCreate hook is called for this module; only its metadata is registered.
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		// Same reflective hook pattern as the first module: lookup, static invoke with this
		// application, unwrap and rethrow.
		try {
			Class<?> appClass = Class.forName("facebook.TiFacebookModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "facebook.TiFacebookModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"Facebook",
				"facebook",
				"e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9",
				"7.0.0",
				"facebook",
				"Robin Hale and Sam Quinn (Appcelerator)", 
				"Apache License Version 2.0", 
				"Copyright (c) 2014 by Robin Hale, Copyright (c) 2009-present by Appcelerator"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("fh.imagefactory.ImagefactoryModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "fh.imagefactory.ImagefactoryModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"fhimagefactory",
				"fh.imagefactory",
				"eea6f1c5-368d-4684-978a-22209612e983",
				"3.0.1",
				"fhimagefactory",
				"Kim Olsen", 
				"Specify your license", 
				"Freshheads"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);
		// The second entry of a pair. The first module of the pair had its hook called above; this
		// one has no hook call.
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"imagefactory",
				"ti.imagefactory",
				"0aab25d7-0486-40ab-94a3-ed4f9a293414",
				"4.0.0",
				"Image Factory",
				"Pat Moore", 
				"Apache License, Version 2.0", 
				"Copyright (c) 2013-2017 by Appcelerator,  Inc."
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("yy.logcatcher.TilogcatcherModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "yy.logcatcher.TilogcatcherModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"tilogcatcher",
				"yy.logcatcher",
				"9bb1715d-1afd-46c0-8241-0ad6a08bea36",
				"1.0.1",
				"My module",
				"Your Name", 
				"Specify your license", 
				"Copyright (c) 2014 by Your Company"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("ti.sq.TisqModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "ti.sq.TisqModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"tisq",
				"ti.sq",
				"978153b4-fe2a-4486-9271-9de4764680bc",
				"3.0",
				"Ti.SQ is a Titanium wrapper for the TimeSquare date picker",
				"Jamie Ward", 
				"Apache 2", 
				"copyright 2013 Jamie Ward"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("bencoding.utterance.UtteranceModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "bencoding.utterance.UtteranceModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"utterance",
				"bencoding.utterance",
				"9e866641-584f-4790-b3a0-4a85ff81e25b",
				"1.0",
				"Android Text to Speech and Speech to Text for Titanium Mobile",
				"Jamie Ward", 
				"Apache 2.0", 
				"Copyright (c) 2014 by Jamie Ward(jwdev)"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);
		// First of three consecutive metadata entries, none of which has a hook call.
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"alarmmanager",
				"bencoding.alarmmanager",
				"40b8ff43-40b3-4491-b718-968b88ee0fbb",
				"1.0.1",
				"This module provides Titanium access to Androids Alarm Manager functionality",
				"Jamie Ward", 
				"See include license file", 
				"Copyright (c) 2013 by Jamie Ward"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"tiws",
				"net.iamyellow.tiws",
				"bdcab75e-de6f-44b6-8b01-00a1c80d04e7",
				"3.0.0",
				"tiws",
				"toni ruiz", 
				"Apache License, Version 2.0", 
				"Copyright (c) 2012 by toni ruiz <toni@mail.example>"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		// Runs after every earlier module's hook and metadata entry, and before its own entry
		// below.
		try {
			Class<?> appClass = Class.forName("com.alremex.tracker.AndroidTrackerModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.alremex.tracker.AndroidTrackerModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"android_tracker",
				"com.alremex.tracker",
				"42df7389-f33e-4c96-aaff-f4dd7dc1ae49",
				"3",
				"android_tracker",
				"Max", 
				"Acme Fitness", 
				"Copyright (c) 2017 by Your Company"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);
		// Metadata only; no hook is called for this module.
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"map",
				"ti.map",
				"f0d8fd44-86d2-4730-b67d-bd454577aeee",
				"4.0.0",
				"External version of Map module to support new Google Map v2 sdk",
				"Nico Tran", 
				"Apache Public License v2", 
				"Copyright (c) 2013-2017 by Axway, Inc."
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("com.alremex.chart.MpandroidchartModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.alremex.chart.MpandroidchartModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"mpandroidchart",
				"com.alremex.chart",
				"ced52d69-7c78-4948-913f-eeddca012d18",
				"2.0",
				"mpandroidchart",
				"Max", 
				"Specify your license", 
				"Acme Fitness"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("com.alremex.badger.TestbadgerModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.alremex.badger.TestbadgerModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"testbadger",
				"com.alremex.badger",
				"3f93035b-30d8-494a-8c08-7d3e9b94d29c",
				"1",
				"testbadger",
				"Max", 
				"Specify your license", 
				"Acme Fitness"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		// Hook call for the next module, again placed directly before that module's metadata
		// entry.
		try {
			Class<?> appClass = Class.forName("bencoding.android.tools.AndroidtoolsModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "bencoding.android.tools.AndroidtoolsModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"androidtools",
				"bencoding.android.tools",
				"c8a9f567-5923-4534-a567-cefcc17a0a7d",
				"1.0.0",
				"androidtools",
				"Jamie Ward", 
				"Apache 2 see attached licensing file", 
				"Copyright (c) 2013 by Jamie Ward"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("com.alremex.activityevents.ActivityEventsModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.alremex.activityevents.ActivityEventsModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"activity_events",
				"com.alremex.activityevents",
				"7ae667c7-d841-411e-affb-f4f3a93511a1",
				"1.0",
				"activity_events",
				"Max", 
				"Specify your license", 
				"Acme Fitness"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

		try {
			Class<?> appClass = Class.forName("com.alremex.openurl.OpenurlModule");
			Method runMethod = appClass.getMethod("onAppCreate", new Class[] {TiApplication.class});
			runMethod.invoke(null, new Object[] {this});
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.alremex.openurl.OpenurlModule" + "." + "onAppCreate" + "()");
			Throwable throwable = t;
			if (throwable instanceof InvocationTargetException && t.getCause() != null) {
				throwable = t.getCause();
			}
			if (throwable instanceof RuntimeException) {
				throw (RuntimeException) throwable;
			} else {
				throw new RuntimeException(throwable);
			}
		}
		// Custom Module Processing
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"openurl",
				"com.alremex.openurl",
				"46827dad-130c-46a6-9c94-b5f8504aeaa4",
				"1.0",
				"openurl",
				"Alex Reed", 
				"Specify your license", 
				"Copyright (c) 2018 by Your Company"
			);
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);
		// Final metadata entry, again without a hook call.
		titaniumModuleInfo = 
			new KrollModuleInfo(
				"playservices",
				"ti.playservices",
				"32184149-411f-436b-92a8-c6ddb98a5fb6",
				"11.0.40",
				"Titanium Google Play Services module.",
				"", 
				"Apache Public License v2", 
				"Copyright (c) 2017 by Axway Appcelerator"
			);
		// After this last registration onCreate() returns. If any step above threw, none of the
		// later steps ran.
		KrollModule.addCustomModuleInfo(titaniumModuleInfo);

	}

 /**
  * Empty override: nothing is checked for the given root activity, and the superclass
  * implementation is not called.
  */
 @Override
public void verifyCustomModules(TiRootActivity rootActivity) {
 }
}
