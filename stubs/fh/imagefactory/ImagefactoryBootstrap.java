/*
 * Stand-in for the generated bootstrap of the image factory (fh.imagefactory) module, which AltfitApplication registers
 * with the runtime by name.
 */
package fh.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public class ImagefactoryBootstrap implements KrollExternalModule
{
}
