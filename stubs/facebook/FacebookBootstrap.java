/*
 * Stand-in for the generated bootstrap of the Facebook sign-in module, which AltfitApplication registers
 * with the runtime by name.
 */
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class FacebookBootstrap implements KrollExternalModule
{
}
