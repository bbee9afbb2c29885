/*
 * Stand-in for the Titanium framework's Kroll annotations, which mark what a native module shows
 * to JavaScript.
 */
package org.appcelerator.kroll.annotations;

public class Kroll
{
	public @interface module
	{
		String name() default "";
		String id() default "";
	}

	public @interface proxy
	{
		Class<?> creatableInModule() default Object.class;
	}

	public @interface method
	{
	}

	public @interface constant
	{
	}

	public @interface onAppCreate
	{
	}
}
