/*
 * Builds a BinaryResourceTransferField and, inside build, fills its error, uploading and
 * empty-file texts from the message source wherever they are still null. Prototype scope gives
 * each injection point its own builder and field.
 */
package org.seldania.vaadin.ui.builder;

import org.seldania.vaadin.ui.BinaryResourceTransferField;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class BinaryResourceTransferFieldBuilder extends SeldaniaComponentBuilder<BinaryResourceTransferField, BinaryResourceTransferFieldBuilder> {

	public BinaryResourceTransferFieldBuilder() {
		this.instance = new BinaryResourceTransferField();
	}

	@Override
	public BinaryResourceTransferField build() {
		// Only null texts are replaced, so texts the caller set on the field before build are
		// kept.
		if (this.instance.getErrorText() == null) {
			this.instance.setErrorText(this.messageSource.getMessage("fileTransfer.errorMessage"));
		}
		if (this.instance.getUploadingText() == null) {
			this.instance.setUploadingText(this.messageSource.getMessage("fileTransfer.uploadingMessage"));
		}
		if (this.instance.getEmptyFileText() == null) {
			this.instance.setEmptyFileText(this.messageSource.getMessage("fileTransfer.emptyFile"));
		}

		return this.instance;
	}

}
