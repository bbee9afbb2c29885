/*
 * Stand-in for the generated bootstrap of the YouTube player module, which AltfitApplication registers
 * with the runtime by name.
 */
package com.alremex.youtube;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidyoutubeBootstrap implements KrollExternalModule
{
}
