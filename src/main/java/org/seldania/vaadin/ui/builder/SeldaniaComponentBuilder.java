/*
 * The abstract base of the fluent component builders. Spring injects the application context and a
 * localized message service, then calls afterPropertiesSet, where subclasses create the component.
 * The label is only stored here, and each subclass decides in build whether and how to apply it.
 */
package org.seldania.vaadin.ui.builder;

import org.seldania.services.message.LocalizedMessageService;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public abstract class SeldaniaComponentBuilder<T, THIS> implements InitializingBean {

	@Autowired
	protected ApplicationContext applicationContext;

	@Autowired
	protected LocalizedMessageService messageSource;

	/**
	 * Null until a subclass creates it.
	 */
	protected T instance;

	protected String label;

	/**
	 * Empty here: the builders that make their component in afterPropertiesSet override it, the
	 * others make it in their constructor.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
	}

	public T getComponent() {
		return this.instance;
	}

	public T build() {
		return this.instance;
	}

	public THIS setLabel(String label) {
		this.label = label;
		// This unchecked cast is correct only when a subclass passes its own type as THIS.
		return (THIS) this;
	}

	public THIS setLabelId(String labelId) {
		// Looks the text up once, when called, and stores the result just as setLabel would.
		this.label = this.messageSource.getMessage(labelId);
		return (THIS) this;
	}

	public THIS setLabelId(String labelId, String defaultLabel) {
		this.label = this.messageSource.getMessage(labelId, defaultLabel);
		return (THIS) this;
	}
}
