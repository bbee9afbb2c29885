/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface;
 * every getter returns a constant, so results never depend on the constructor argument or on call
 * order.
 */
package com.alremex.altfit;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class AltfitAppInfo implements ITiAppInfo {	
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is ignored; instances hold no state.
	 */
	public AltfitAppInfo(TiApplication app) {
	}
	
	public String getDeployType() {
		return "production";
	}
	public String getId() {
		return "com.alremex.altfit";
	}
	
	public String getName() {
		return "ALTFIT";
	}
	
	public String getVersion() {
		return "5.4.0";
	}
	
	public String getPublisher() {
		return "Example Publisher";
	}
	
	public String getUrl() {
		return "http://www.publisher.example";
	}
	
	public String getCopyright() {
		return "2014 Copyright Sample Fitness Ltd.";
	}
	
	public String getDescription() {
		return "not specified";
	}
	
	public String getIcon() {
		return "appicon.png";
	}
	
	/**
	 * Reports analytics as disabled whatever the deploy type.
	 */
	public boolean isAnalyticsEnabled() {
		return false;
	}
	
	public String getGUID() {
		return "YOUR_APP_GUID";
	}
	
	public boolean isFullscreen() {
		return false;
	}
	
	public String getBuildType() {
		return "";
	}
}
