/*
 * Stand-in for the Titanium framework's type of a native module's generated bootstrap.
 */
package org.appcelerator.kroll;

public interface KrollExternalModule
{
}
