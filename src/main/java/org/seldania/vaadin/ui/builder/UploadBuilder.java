/*
 * A prototype builder that creates a Vaadin Upload on initialization. It adds only the size and
 * style setters of its interfaces, and the inherited build returns the upload without applying a
 * label.
 */
package org.seldania.vaadin.ui.builder;

import com.vaadin.flow.component.upload.Upload;

import org.seldania.vaadin.builder.base.HasSizeBuilder;
import org.seldania.vaadin.builder.base.HasStyleBuilder;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class UploadBuilder extends SeldaniaComponentBuilder<Upload, UploadBuilder> implements HasSizeBuilder<UploadBuilder, Upload>, HasStyleBuilder<UploadBuilder, Upload> {

	@Override
	public void afterPropertiesSet() throws Exception {
		this.instance = new Upload();
	}
}
