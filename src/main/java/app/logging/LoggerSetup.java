package app.logging;

import app.logkit.ActivityCompanion;
import app.logkit.LogFormat;
import app.logkit.LogManager;

public abstract class LoggerSetup {
	public static final int logLevel;

	// Registers the app's log adapter when the class is first loaded
	static {
		logLevel = 0;
		LogFormat builder = new LogFormat();
		builder.methodOffset = 0;
		builder.methodCount = 5;
		builder.tag = "acmeLogger";
		builder.showThreadInfo = true;
		// A strategy is supplied only when none was set, so one set earlier on the builder is
		// kept.
		if (builder.logStrategy == null) {
			builder.logStrategy = new ActivityCompanion(0);
		}
		LogFormat loggerConfig = new LogFormat(builder);
		AppLogAdapter adapter = new AppLogAdapter(loggerConfig);
		// Adding to the shared adapter list means every later log call through LogManager also
		// goes to this adapter.
		LogManager.printer.adapters.add(adapter);
	}
}
