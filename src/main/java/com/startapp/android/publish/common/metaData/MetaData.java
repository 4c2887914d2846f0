package com.startapp.android.publish.common.metaData;

/**
 * The SDK's settings. No server is here to send others, so it holds its defaults.
 */
public class MetaData {

	/**
	 * One instance is shared by the whole process, so a test that changes a setting must restore
	 * it.
	 */
	private static final MetaData instance = new MetaData();

	private e sensorsConfig = new e();

	public static MetaData getInstance() {
		return instance;
	}

	public e getSensorsConfig() {
		return sensorsConfig;
	}
}
