/*
 * Each lookup reads the locale from the session-scoped SessionContext at call time, so a locale
 * change applies from the next call on.
 */
package org.seldania.services.message;

import java.util.Locale;

import org.seldania.services.session.SessionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

/**
 * Resolves messages in the locale of the current session.
 */
@Service
public class LocalizedMessageService {

	@Autowired
	protected MessageSource messageSource;

	@Autowired
	protected SessionContext sessionContext;

	public String getMessage(String key) {
		// Throws NoSuchMessageException when the key is missing for that locale and its fallbacks.
		return this.messageSource.getMessage(key, null, this.getLocale());
	}

	public String getMessage(String key, String defaultMessage) {
		// Returns defaultMessage instead of throwing when the key is missing.
		return this.messageSource.getMessage(key, null, defaultMessage, this.getLocale());
	}

	/**
	 * args fill the message's placeholders in order, {0} from args[0] and so on.
	 */
	public String getMessage(String key, String[] args) {
		return this.messageSource.getMessage(key, args, this.getLocale());
	}

	public Locale getLocale() {
		return this.sessionContext.getCurrentLocale();
	}
}
