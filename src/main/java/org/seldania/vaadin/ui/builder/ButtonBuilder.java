/*
 * Builds a Vaadin Button as a Spring prototype bean. afterPropertiesSet creates the button, the
 * fluent setters change it at once, and build applies the stored label as the button text. build
 * also stores a callback under the component data key "jmg-label-setter", which
 * ComponentUtil.getData with the same key can retrieve to change the text later using only the
 * Button.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.ComponentUtil;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.button.ButtonVariant;

import java.util.Optional;
import java.util.function.Consumer;

import org.seldania.vaadin.builder.base.FocusableBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasTextBuilder;
import org.seldania.vaadin.builder.base.HasThemeBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class ButtonBuilder extends SeldaniaComponentBuilder<Button, ButtonBuilder> implements HasSizeBuilder<ButtonBuilder, Button>, HasStyleBuilder<ButtonBuilder, Button>, HasTextBuilder<ButtonBuilder, Button>, HasThemeBuilder<ButtonBuilder, Button>, FocusableBuilder<ButtonBuilder, Button, Button> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Button();
	}

	@Override
	public Button build() {
		// A null label leaves the button text as it was set earlier on the component. A non-null
		// label, even an empty one, overwrites it.
		Optional.ofNullable(this.label).ifPresent(o -> this.instance.setText(o));
		
		// The lambda reads this.instance when it is called, so it always writes to this builder's
		// Button.
		Consumer<String> labelSetter = (label) -> this.instance.setText(label);
		// Each build call replaces the stored callback, and the key must match the key used by
		// whatever reads it.
		ComponentUtil.setData(this.instance, "jmg-label-setter", labelSetter);

		return this.instance;
	}

	public ButtonBuilder setAutofocus(boolean autofocus) {
		this.getComponent().setAutofocus(autofocus);
		return this;
	}

	public ButtonBuilder setDisableOnClick(boolean disableOnClick) {
		this.getComponent().setDisableOnClick(disableOnClick);
		return this;
	}

	public ButtonBuilder setIcon(com.vaadin.flow.component.Component icon) {
		this.getComponent().setIcon(icon);
		return this;
	}

	public ButtonBuilder setIconAfterText(boolean iconAfterText) {
		this.getComponent().setIconAfterText(iconAfterText);
		return this;
	}

	public ButtonBuilder addThemeVariants(ButtonVariant... variants) {
		this.getComponent().addThemeVariants(variants);
		return this;
	}
}
