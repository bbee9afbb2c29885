/*
 * Stand-in for the Titanium framework's proxy, the native object behind a JavaScript object:
 * creation properties, app:// urls, and events for the listeners that the JavaScript side adds.
 * With no JavaScript engine here, events reach Java listeners; like the framework, it hands them
 * over later, on the main thread, not inside the call that fires them.
 */
package org.appcelerator.kroll;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class KrollProxy
{
	protected final KrollDict properties = new KrollDict();
	private final Map<String, List<Consumer<KrollDict>>> listeners = new HashMap<String, List<Consumer<KrollDict>>>();

	/** Takes the properties that the JavaScript side created the proxy with. */
	public void handleCreationDict(KrollDict dict)
	{
		properties.putAll(dict);
	}

	/** "/images/a.png" and "images/a.png" both give "app://images/a.png". */
	public String resolveUrl(String scheme, String path)
	{
		return "app://" + (path.startsWith("/") ? path.substring(1) : path);
	}

	public void addEventListener(String eventName, Consumer<KrollDict> listener)
	{
		listeners.computeIfAbsent(eventName, name -> new ArrayList<Consumer<KrollDict>>()).add(listener);
	}

	/** Returns whether any listener takes the event. */
	public boolean fireEvent(String eventName, KrollDict data)
	{
		List<Consumer<KrollDict>> named = listeners.get(eventName);
		if (named == null)
			return false;
		for (Consumer<KrollDict> listener : new ArrayList<Consumer<KrollDict>>(named))
			new Handler(Looper.getMainLooper()).post(() -> listener.accept(data));
		return true;
	}
}
