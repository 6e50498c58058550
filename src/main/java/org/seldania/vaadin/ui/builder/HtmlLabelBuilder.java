/*
 * A deprecated prototype builder whose component is a plain Span created at initialization; it
 * adds no setters, so build returns the span as created.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.html.Span;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
@Deprecated
public class HtmlLabelBuilder extends SeldaniaComponentBuilder<Span, HtmlLabelBuilder> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Span();
	}
}
