/*
 * Stand-in for the generated bootstrap of the Android tools module, which AltfitApplication registers
 * with the runtime by name.
 */
package bencoding.android.tools;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidtoolsBootstrap implements KrollExternalModule
{
}
