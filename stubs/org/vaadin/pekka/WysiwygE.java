/*
 * Stand-in for the wysiwyg-e rich text editor add-on of the Vaadin Directory, which Maven Central
 * does not serve. It holds only what this library calls: the HTML value on the element's "value"
 * property, the value change mode and the tools to hide.
 */
package org.vaadin.pekka;

import com.vaadin.flow.component.AbstractSinglePropertyField;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.HasStyle;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.data.value.HasValueChangeMode;
import com.vaadin.flow.data.value.ValueChangeMode;

@Tag("wysiwyg-e")
public class WysiwygE extends AbstractSinglePropertyField<WysiwygE, String> implements HasSize, HasStyle, HasValueChangeMode {

	private static final long serialVersionUID = 1L;

	public enum Tool {
		LINK, IMAGE, AUDIO, VIDEO, TABLE
	}

	private ValueChangeMode valueChangeMode;

	public WysiwygE() {
		super("value", "", false);
		this.setValueChangeMode(ValueChangeMode.ON_CHANGE);
	}

	@Override
	public ValueChangeMode getValueChangeMode() {
		return this.valueChangeMode;
	}

	@Override
	public void setValueChangeMode(ValueChangeMode valueChangeMode) {
		this.valueChangeMode = valueChangeMode;
		this.setSynchronizedEvent(ValueChangeMode.eventForMode(valueChangeMode, "value-changed"));
	}

	public void setToolsInvisible(Tool[] tools) {
		for (Tool tool : tools) {
			this.getElement().setProperty(tool.name().toLowerCase() + "Hidden", true);
		}
	}
}
