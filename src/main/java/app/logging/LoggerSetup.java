package app.logging;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public abstract class LoggerSetup {
	public static final int logLevel;

	// Registers the app's log adapter when the class is first loaded
	static {
		logLevel = 0;
		PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
		builder.methodOffset(0);
		builder.methodCount(5);
		builder.tag("acmeLogger");
		builder.showThreadInfo(true);
		// A strategy is supplied only when none was set, so one set earlier on the builder is
		// kept.
		PrettyFormatStrategy loggerConfig = builder.build();
		AppLogAdapter adapter = new AppLogAdapter(loggerConfig);
		// Adding to the shared adapter list means every later log call through Logger also
		// goes to this adapter.
		Logger.addLogAdapter(adapter);
	}

	// A debug line through the adapter registered above.
	public static void debug(String message) {
		Logger.d(message);
	}
}
