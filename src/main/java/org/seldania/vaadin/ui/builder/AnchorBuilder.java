/*
 * A Spring prototype bean that creates a Vaadin Anchor once the container has injected it. The
 * fluent setters change that same Anchor and return the builder for chaining, and the inherited
 * build returns it. A builder must come from the container (or have afterPropertiesSet called)
 * before any setter is used, because the instance is null until then.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.html.Anchor;
import com.vaadin.flow.server.AbstractStreamResource;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasTextBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class AnchorBuilder extends SeldaniaComponentBuilder<Anchor, AnchorBuilder>
		implements HasTextBuilder<AnchorBuilder, Anchor>, FocusableBuilder<AnchorBuilder, Anchor, Anchor> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Anchor();
		this.instance.setText("");
		// New anchors open in a new browsing context by default, and setTarget can replace this.
		this.instance.setTarget("_blank");
	}

	public AnchorBuilder setHref(String href) {
		this.getComponent().setHref(href);
		return this;
	}

	public AnchorBuilder setHref(AbstractStreamResource href) {
		this.getComponent().setHref(href);
		return this;
	}

	public AnchorBuilder setTarget(String target) {
		this.getComponent().setTarget(target);
		return this;
	}	
}
