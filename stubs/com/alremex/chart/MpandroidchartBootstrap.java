/*
 * Stand-in for the generated bootstrap of the chart module, which AltfitApplication registers
 * with the runtime by name.
 */
package com.alremex.chart;

import org.appcelerator.kroll.KrollExternalModule;

public class MpandroidchartBootstrap implements KrollExternalModule
{
}
