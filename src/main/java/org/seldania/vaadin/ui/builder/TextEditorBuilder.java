/*
 * Builds the WysiwygE rich-text editor as a prototype bean and configures it fully in
 * afterPropertiesSet. It gets a default size, hidden link, media and table tools, an initial value
 * and a full-width layout hint. The builder-interface setters adjust it afterwards, and build
 * returns it without applying the label.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.ComponentUtil;
import com.vaadin.flow.component.Unit;

import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasValueBuilder;
import org.seldania.vaadin.builder.base.HasValueChangeModeBuilder;
import org.seldania.vaadin.components.SeldaniaComponentConstants;
import org.seldania.vaadin.components.SeldaniaWysiwygE;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.vaadin.pekka.WysiwygE;

@Component
@Scope("prototype")
public class TextEditorBuilder extends SeldaniaComponentBuilder<SeldaniaWysiwygE, TextEditorBuilder> implements
	HasSizeBuilder<TextEditorBuilder, SeldaniaWysiwygE>, 
	HasValueBuilder<TextEditorBuilder, SeldaniaWysiwygE>,
	HasValueChangeModeBuilder<TextEditorBuilder, SeldaniaWysiwygE>,
	HasStyleBuilder<TextEditorBuilder, SeldaniaWysiwygE>{

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new SeldaniaWysiwygE();
		// The defaults are 20em high and 100 percent wide; the size builder setters can override
		// them after initialization.
		this.instance.setHeight(20, Unit.EM);
		this.instance.setWidth(100, Unit.PERCENTAGE);
		this.instance.setToolsInvisible(new WysiwygE.Tool[] { WysiwygE.Tool.LINK, WysiwygE.Tool.IMAGE, WysiwygE.Tool.AUDIO, WysiwygE.Tool.VIDEO, WysiwygE.Tool.TABLE }); // Remove some tools that we won't need
		// The editor starts with one empty paragraph instead of an empty value.
		this.instance.setValue("<p></br></p>");
		// This is the same full-width hint as in the details builder, but it is stored at
		// initialization rather than at build.
		ComponentUtil.setData(this.instance, "jmg-default-width", SeldaniaComponentConstants.ComponentColspan.FULL_WIDTH);
	}

	@Override
	public SeldaniaWysiwygE build() {
		return this.instance;
	}
}
