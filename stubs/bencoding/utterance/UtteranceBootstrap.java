/*
 * Stand-in for the generated bootstrap of the speech module, which AltfitApplication registers
 * with the runtime by name.
 */
package bencoding.utterance;

import org.appcelerator.kroll.KrollExternalModule;

public class UtteranceBootstrap implements KrollExternalModule
{
}
