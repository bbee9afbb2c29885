/*
 * Stand-in for the generated bootstrap of the workout tracker module, which AltfitApplication registers
 * with the runtime by name.
 */
package com.alremex.tracker;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidTrackerBootstrap implements KrollExternalModule
{
}
