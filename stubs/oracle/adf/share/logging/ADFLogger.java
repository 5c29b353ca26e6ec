// Stand-in for the platform's logger, which no package registry serves. It logs through
// java.util.logging and has only the members this library calls.
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ADFLogger {

	private final Logger logger;

	private ADFLogger(Logger logger) {
		this.logger = logger;
	}

	public static ADFLogger createADFLogger(Class<?> clazz) {
		return new ADFLogger(Logger.getLogger(clazz.getName()));
	}

	public void severe(String message) {
		logger.severe(message);
	}

	public void severe(String message, Object detail) {
		if (detail instanceof Throwable) {
			logger.log(Level.SEVERE, message, (Throwable) detail);
		} else {
			logger.log(Level.SEVERE, message + ": {0}", detail);
		}
	}

	public void severe(Throwable thrown) {
		logger.log(Level.SEVERE, thrown.getMessage(), thrown);
	}

	public void fine(String message) {
		logger.fine(message);
	}

	public boolean isFine() {
		return logger.isLoggable(Level.FINE);
	}
}
