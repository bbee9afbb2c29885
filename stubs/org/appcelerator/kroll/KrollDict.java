/*
 * Stand-in for the Titanium framework's dictionary of proxy properties and event data.
 */
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object>
{
	/**
	 * A value that is not a Number gives the default here, whereas Titanium converts numeric
	 * strings.
	 */
	public int optInt(String key, int defaultValue)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : defaultValue;
	}
}
