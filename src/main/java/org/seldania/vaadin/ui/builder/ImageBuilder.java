/*
 * Creates a Vaadin Image when the bean is initialized and offers fluent setters for its source,
 * given either as a URL string or a stream resource, and for its alt text. The inherited build
 * returns the image unchanged.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.html.Image;
import com.vaadin.flow.server.AbstractStreamResource;

import org.seldania.vaadin.builder.base.HasEnabledBuilder;
import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.seldania.vaadin.builder.base.HasTextBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class ImageBuilder extends SeldaniaComponentBuilder<Image, ImageBuilder> implements HasSizeBuilder<ImageBuilder, Image>, HasStyleBuilder<ImageBuilder, Image>, HasEnabledBuilder<ImageBuilder, Image>, HasTextBuilder<ImageBuilder, Image> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Image();
		// The alt text starts as an empty string until setAlt replaces it.
		this.instance.setAlt("");
	}

	public ImageBuilder setSrc(String src) {
		this.getComponent().setSrc(src);
		return this;
	}

	/**
	 * The stream-resource overload serves the image bytes from the server instead of a fixed URL.
	 */
	public ImageBuilder setSrc(AbstractStreamResource src) {
		this.getComponent().setSrc(src);
		return this;
	}

	public ImageBuilder setAlt(String alt) {
		this.getComponent().setAlt(alt);
		return this;
	}
}
