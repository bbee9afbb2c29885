/*
 * Stand-in for the generated bootstrap of the badge module, which AltfitApplication registers
 * with the runtime by name.
 */
package com.alremex.badger;

import org.appcelerator.kroll.KrollExternalModule;

public class TestbadgerBootstrap implements KrollExternalModule
{
}
