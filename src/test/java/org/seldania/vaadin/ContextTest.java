/*
 * Each test gets a freshly built Spring context from the example setup, with the example Vaadin 8
 * UI set as current and the component builder factory taken from that context. The session locale
 * is set to English, and the context is closed after the test so that no beans carry over.
 */
package org.seldania.vaadin;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.seldania.services.session.SessionContext;
import org.seldania.vaadin.example.Example;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Joins the library as the README example does: a fresh context and session for each test.
 */
public abstract class ContextTest {

	protected AnnotationConfigApplicationContext context;
	protected SeldaniaComponentBuilderFactory factory;

	@BeforeEach
	public void createContext() {
		com.vaadin.ui.UI.setCurrent(Example.UI_INSTANCE);
		this.context = Example.createContext();
		this.factory = this.context.getBean(SeldaniaComponentBuilderFactory.class);
		this.setLocale(Locale.ENGLISH);
	}

	@AfterEach
	public void closeContext() {
		this.context.close();
	}

	/**
	 * The locale is stored on the context's SessionContext bean, so components built afterwards by
	 * the factory read it.
	 */
	protected void setLocale(Locale locale) {
		this.context.getBean(SessionContext.class).setCurrentLocale(locale);
	}
}
