/*
 * Builds a FileTransferField with HTML captions and fills its error, uploading and empty-file
 * texts from the message source wherever they are still null. When setLabel was called first,
 * build takes the caption from the session's MultiLanguageEngine and registers the field there, so
 * a later language change rewrites the caption. setLabel has to come before build to have any
 * effect.
 */
package org.seldania.vaadin.ui.builder;

import org.seldania.vaadin.ui.FileTransferField;
import org.seldania.vaadin.ui.engine.MultiLanguageEngine;
import org.seldania.vaadin.ui.engine.MultiLanguageTextDef;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class FileTransferFieldBuilder extends SeldaniaComponentBuilder<FileTransferField, FileTransferFieldBuilder> {

	@Autowired
	protected MultiLanguageEngine multilangEngine;

	protected MultiLanguageTextDef multiLangTextDef;

	public FileTransferFieldBuilder() {
		this.instance = new FileTransferField();
		// HTML captions let bold text or startHtml/endHtml wrapping from the text definition
		// render as markup.
		instance.setCaptionAsHtml(true);
	}

	/**
	 * A caption that follows the session's language.
	 */
	public FileTransferFieldBuilder setLabel(MultiLanguageTextDef multiLangTextDef) {
		this.multiLangTextDef = multiLangTextDef;
		return this;
	}

	@Override
	public FileTransferField build() {
		if (this.instance.getErrorText() == null) {
			this.instance.setErrorText(this.messageSource.getMessage("fileTransfer.errorMessage"));
		}
		if (this.instance.getUploadingText() == null) {
			this.instance.setUploadingText(this.messageSource.getMessage("fileTransfer.uploadingMessage"));
		}
		if (this.instance.getEmptyFileText() == null) {
			this.instance.setEmptyFileText(this.messageSource.getMessage("fileTransfer.emptyFile"));
		}

		if (multiLangTextDef != null) {
			this.instance.setCaption(this.multilangEngine.getFormattedText(multiLangTextDef));
			// The engine keys its registry by field, so calling build twice replaces the entry
			// instead of adding a second one.
			this.multilangEngine.add(this.instance, multiLangTextDef);
		}

		return this.instance;
	}

}
