/*
 * Stand-in for the generated bootstrap of the map module, which AltfitApplication registers
 * with the runtime by name.
 */
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class MapBootstrap implements KrollExternalModule
{
}
