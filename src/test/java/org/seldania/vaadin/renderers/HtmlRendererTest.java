/*
 * Tests HtmlRenderer under Vaadin Flow. Well-formed HTML from the item function comes back as an
 * Html component with a span root. HTML that can't be parsed as one element yields null and opens
 * an error notification on the current UI.
 */
package org.seldania.vaadin.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.flow.component.Html;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.notification.Notification;
import com.vaadin.flow.server.VaadinSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class HtmlRendererTest {

	private final UI ui = new UI();

	/**
	 * UI.setCurrent is thread-bound, so the UI set by the notification test is cleared here so it
	 * can't leak into other tests.
	 */
	@AfterEach
	public void clearUi() {
		UI.setCurrent(null);
	}

	@Test
	public void rendersTheItemsHtmlInsideASpan() {
		// The output of the item function becomes the inner HTML of a span, so text with no single
		// root element still renders.
		Html html = new HtmlRenderer<String>(item -> "<b>" + item + "</b>").createComponent("bold");
		assertEquals("span", html.getElement().getTag());
		assertEquals("<b>bold</b>", html.getInnerHtml());
	}

	@Test
	public void htmlThatCannotBeParsedOpensAnErrorNotification() {
		UI.setCurrent(this.ui);
		// This text closes the span before opening another, so no single-root element can be built
		// and the renderer returns null.
		assertNull(new HtmlRenderer<String>(item -> item).createComponent("</span><span>"));
		// The notification joins the UI before the next response, in a locked session.
		this.ui.getInternals().setSession(new VaadinSession(null) {
			@Override
			public boolean hasLock() {
				return true;
			}
		});
		this.ui.getInternals().getStateTree().runExecutionsBeforeClientResponse();
		// orElseThrow fails the test when no Notification child was attached to the UI.
		Notification notification = (Notification) this.ui.getChildren().filter(Notification.class::isInstance).findFirst().orElseThrow();
		assertTrue(notification.isOpened());
		assertTrue(notification.getThemeNames().contains("error"));
	}
}
