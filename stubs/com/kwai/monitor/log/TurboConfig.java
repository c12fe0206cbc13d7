// Stand-in for the ad partner's SDK config (not rebuilt).
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
	final StringBuilder mSettings = new StringBuilder();

	public static class TurboConfigBuilder {
		private final TurboConfig mConfig = new TurboConfig();

		public static TurboConfigBuilder create(final Context context) {
			return new TurboConfigBuilder();
		}

		public TurboConfigBuilder setAppId(final String appId) {
			return set("appId", appId);
		}

		public TurboConfigBuilder setAppName(final String appName) {
			return set("appName", appName);
		}

		public TurboConfigBuilder setAppChannel(final String appChannel) {
			return set("appChannel", appChannel);
		}

		public TurboConfigBuilder setEnableDebug(final boolean debug) {
			return set("debug", debug);
		}

		public TurboConfig build() {
			return mConfig;
		}

		private TurboConfigBuilder set(final String name, final Object value) {
			mConfig.mSettings.append(name).append('=').append(value).append(' ');
			return this;
		}
	}
}
