package org.seldania.services.session;

import java.util.Locale;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * The state of one session, reached through a proxy from longer-lived beans.
 */
@Component
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class SessionContext {

	protected Locale currentLocale = Locale.getDefault();

	public Locale getCurrentLocale() {
		return this.currentLocale;
	}

	public void setCurrentLocale(Locale currentLocale) {
		this.currentLocale = currentLocale;
	}
}
