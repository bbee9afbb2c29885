/*
 * Stand-in for the generated bootstrap of the date picker module, which AltfitApplication registers
 * with the runtime by name.
 */
package ti.sq;

import org.appcelerator.kroll.KrollExternalModule;

public class TisqBootstrap implements KrollExternalModule
{
}
