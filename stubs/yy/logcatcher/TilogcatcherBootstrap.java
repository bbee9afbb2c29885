/*
 * Stand-in for the generated bootstrap of the log catcher module, which AltfitApplication registers
 * with the runtime by name.
 */
package yy.logcatcher;

import org.appcelerator.kroll.KrollExternalModule;

public class TilogcatcherBootstrap implements KrollExternalModule
{
}
