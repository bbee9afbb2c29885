/*
 * Launch activity whose empty body leaves all behaviour to TiRootActivity.
 */
package com.alremex.altfit;

import org.appcelerator.titanium.TiRootActivity;

public final class AltfitActivity extends TiRootActivity
{
}
