package com.startapp.android.publish.common.metaData;

/**
 * The SDK's settings. No server is here to send others, so it holds its defaults.
 */
public class MetaData {

	private static final MetaData a = new MetaData();

	// sensors configuration
	private e b = new e();

	public static MetaData getInstance() {
		return a;
	}

	public e getSensorsConfig() {
		return b;
	}
}
