/*
 * Stand-in for the generated bootstrap of the push notification module, which AltfitApplication registers
 * with the runtime by name.
 */
package ti.cloudpush;

import org.appcelerator.kroll.KrollExternalModule;

public class CloudpushBootstrap implements KrollExternalModule
{
}
