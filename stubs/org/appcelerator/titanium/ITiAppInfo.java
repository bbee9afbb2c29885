/*
 * Stand-in for the Titanium framework's app info type: the members that TiApplication reads.
 */
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getId();
	String getName();
	String getVersion();
}
