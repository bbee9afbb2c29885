/*
 * Stand-in for the generated bootstrap of the open-url module, which AltfitApplication registers
 * with the runtime by name.
 */
package com.alremex.openurl;

import org.appcelerator.kroll.KrollExternalModule;

public class OpenurlBootstrap implements KrollExternalModule
{
}
