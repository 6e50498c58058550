/*
 * Spring prototype builder for a Vaadin Checkbox that follows the same pattern as the button
 * builder: the checkbox is created in afterPropertiesSet, setters act on it directly and return
 * the builder, and build applies the pending label. Here the label goes to the checkbox label
 * rather than its text, both at build time and through the stored label-setter callback.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.ComponentUtil;
import com.vaadin.flow.component.checkbox.Checkbox;

import java.util.Optional;
import java.util.function.Consumer;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class CheckBoxBuilder extends SeldaniaComponentBuilder<Checkbox, CheckBoxBuilder>
		implements HasSizeBuilder<CheckBoxBuilder, Checkbox>, HasStyleBuilder<CheckBoxBuilder, Checkbox>, HasValueBuilder<CheckBoxBuilder, Checkbox>, FocusableBuilder<CheckBoxBuilder, Checkbox, Checkbox> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Checkbox();
	}

	@Override
	public Checkbox build() {
		// Only a non-null label reaches the checkbox; with none, the label stays as it was set
		// before build.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setLabel(o));
		
		Consumer<String> labelSetter = (label) -> this.instance.setLabel(label);
		// Uses the same "jmg-label-setter" key as the button builder, so code reading that key can
		// relabel either component the same way.
		ComponentUtil.setData(this.instance, "jmg-label-setter", labelSetter);
		
		return this.instance;
	}

	public CheckBoxBuilder setLabelAsHtml(String htmlContent) {
		this.getComponent().setLabelAsHtml(htmlContent);
		return this;
	}

	public CheckBoxBuilder setAriaLabel(String ariaLabel) {
		this.getComponent().setAriaLabel(ariaLabel);
		return this;
	}

	public CheckBoxBuilder setAutofocus(boolean autofocus) {
		this.getComponent().setAutofocus(autofocus);
		return this;
	}

	public CheckBoxBuilder setIndeterminate(boolean indeterminate) {
		this.getComponent().setIndeterminate(indeterminate);
		return this;
	}
}
