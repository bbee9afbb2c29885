/*
 * Stand-in for the generated bootstrap of the image factory (ti.imagefactory) module, which AltfitApplication registers
 * with the runtime by name.
 */
package ti.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageFactoryBootstrap implements KrollExternalModule
{
}
