/*
 * Stand-in for the generated bootstrap of the web socket module, which AltfitApplication registers
 * with the runtime by name.
 */
package net.iamyellow.tiws;

import org.appcelerator.kroll.KrollExternalModule;

public class TiwsBootstrap implements KrollExternalModule
{
}
