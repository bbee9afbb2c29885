/*
 * Stand-in for the generated bootstrap of the alarm manager module, which AltfitApplication registers
 * with the runtime by name.
 */
package bencoding.alarmmanager;

import org.appcelerator.kroll.KrollExternalModule;

public class AlarmmanagerBootstrap implements KrollExternalModule
{
}
