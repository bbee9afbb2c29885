/*
 * Stand-in for the generated bootstrap of the activity events module, which AltfitApplication registers
 * with the runtime by name.
 */
package com.alremex.activityevents;

import org.appcelerator.kroll.KrollExternalModule;

public class ActivityEventsBootstrap implements KrollExternalModule
{
}
