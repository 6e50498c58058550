/*
 * Builds a Vaadin Details with fluent setters for its summary text, content and opened state. At
 * build it registers two pieces of component data: a label-setter callback that writes the summary
 * text, and a default width that marks the section as full width.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.ComponentUtil;
import com.vaadin.flow.component.details.Details;

import java.util.function.Consumer;

import org.seldania.vaadin.builder.base.HasEnabledBuilder;
import org.seldania.vaadin.builder.base.HasThemeBuilder;
import org.seldania.vaadin.components.SeldaniaComponentConstants;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class DetailsBuilder extends SeldaniaComponentBuilder<Details, DetailsBuilder> implements HasEnabledBuilder<DetailsBuilder, Details>, HasThemeBuilder<DetailsBuilder, Details> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Details();
	}

	public DetailsBuilder setSummaryText(String summary) {
		this.getComponent().setSummaryText(summary);
		return this;
	}

	public DetailsBuilder setContent(com.vaadin.flow.component.Component content) {
		this.getComponent().setContent(content);
		return this;
	}

	public DetailsBuilder setOpened(boolean opened) {
		this.getComponent().setOpened(opened);
		return this;
	}

	@Override
	public Details build() {
		// super.build only returns the instance. The stored label is not applied to the summary
		// here; setSummaryText is what sets it.
		Details details = super.build();
		
		// The callback captures the local details, which is the same object as this.instance.
		Consumer<String> labelSetter = (label) -> details.setSummaryText(label);
		ComponentUtil.setData(this.instance, "jmg-label-setter", labelSetter);
		
		// FULL_WIDTH under "jmg-default-width" is data for whatever lays the component out;
		// nothing in this builder reads it.
		ComponentUtil.setData(this.instance, "jmg-default-width", SeldaniaComponentConstants.ComponentColspan.FULL_WIDTH);
		
		return details;
	}
}
