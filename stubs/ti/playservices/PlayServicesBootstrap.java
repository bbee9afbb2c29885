/*
 * Stand-in for the generated bootstrap of the Play services module, which AltfitApplication registers
 * with the runtime by name.
 */
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class PlayServicesBootstrap implements KrollExternalModule
{
}
