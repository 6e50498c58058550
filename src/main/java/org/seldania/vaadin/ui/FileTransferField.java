/*
 * Shows one BinaryObject as a composite Vaadin component: an optional image preview above a row
 * with the date, a description text area, the file name, download, upload and delete icons and a
 * progress bar, and an error label below. The component registers itself as the Upload's receiver
 * and as its started, succeeded and failed listener. receiveUpload writes the bytes to a temp
 * file, and uploadSucceeded turns that file into a BinaryObjectImpl through
 * SeldaniaUploadSuccessEvent, deletes the file, passes the object to setValue and then notifies
 * the optional listener. setValue rebuilds the download resource, preview, date and captions from
 * the value and the enabled flags. While dates are enabled, which is the default, zoneDateTime has
 * to be set before setValue gets a non-empty value, since the date is converted with ZoneId.of.
 */
package org.seldania.vaadin.ui;

import com.vaadin.icons.VaadinIcons;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.Page;
import com.vaadin.server.StreamResource;
import com.vaadin.server.ThemeResource;
import com.vaadin.shared.Registration;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Button;
import com.vaadin.ui.CustomComponent;
import com.vaadin.ui.Embedded;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Notification;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.UI;
import com.vaadin.ui.Upload;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.seldania.model.entity.BinaryObject;
import org.seldania.model.entity.BinaryObjectImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileTransferField extends CustomComponent implements Upload.Receiver, Upload.StartedListener, Upload.SucceededListener, Upload.FailedListener {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(FileTransferField.class);

	/**
	 * Written by receiveUpload and read back by SeldaniaUploadSuccessEvent. It always holds the temp
	 * file of the latest upload.
	 */
	private File tmpFile;
	private final String DEFAULT_FEEDBACK_AREA_WIDTH = "210px";

	/**
	 * Shown by the error label after a failed upload, and as a notification when no temp file can
	 * be created. It is null until setErrorText is called.
	 */
	protected String errorMessage;
	/**
	 * Caption of the file name label while an upload runs.
	 */
	protected String uploadingMessage;
	/**
	 * Caption of the file name label when setValue gets no value, or one with a blank file name.
	 */
	protected String emptyFileMessage;
	protected String feedbackAreaWidth;
	/**
	 * The upload, preview, date and description setters change visibility at once. filenameEnabled
	 * and deleteEnabled only take effect at the next setValue.
	 */
	protected boolean uploadEnabled;
	protected boolean previewEnabled;
	protected boolean dateEnabled;
	protected boolean descriptionEnabled;
	protected boolean filenameEnabled;
	private boolean deleteEnabled;
	String documentDateString;

	protected VerticalLayout compositionRootLayout;
	protected HorizontalLayout iconsLayout;
	protected Label documentDateLabel;
	protected TextArea descriptionField;
	protected Label fileName;
	protected ProgressBar fileProgress;
	protected Button downloadButton;
	protected Upload upload;
	protected Button deleteButton;
	protected Embedded imagePreview;
	protected Label errorLabel;
	/**
	 * Current value. The download and preview stream sources read it when the browser fetches
	 * them, not when they are built, so they serve whatever value is current at that moment.
	 */
	protected BinaryObject value;
	/**
	 * Replaced on every non-empty setValue and removed on an empty one, so the download button
	 * carries at most one downloader.
	 */
	protected FileDownloader fileDownloader;
	/**
	 * Only one listener is held. Setting another replaces it, and null turns notification off.
	 */
	protected SeldaniaUploadSucceededListener succeedListener;

	/**
	 * Day/month/year and 24-hour hours:minutes, applied after conversion to zoneDateTime.
	 */
	private DateTimeFormatter dateFormatter;

	/**
	 * Region ID passed to ZoneId.of. The constructor sets none, and an unknown ID makes ZoneId.of
	 * throw when setValue formats a date.
	 */
	private String zoneDateTime;

	/** cada uno en función de su localización tendrá un formato u otro
	 *  Standard format uses timezone
	 *  SPAIN - "Europe/Madrid" ....
	 *
	 * @param zoneDateTime
	 */
	public void setZoneDateTime(String zoneDateTime) {
		this.zoneDateTime = zoneDateTime;
	}

	/** El ancho del caption de fileName
	 *  Default feedbackAreaWidth = DEFAULT_FEEDBACK_AREA_WIDTH
	 *
	 * @param width
	 */
	public void setFeedbackZoneWidth(String width) {
		this.feedbackAreaWidth = width;
		this.fileName.setWidth(width);
	}

	public void setSucceededListener(SeldaniaUploadSucceededListener succeedListener) {
		this.succeedListener = succeedListener;
	}

	public boolean isUploadEnabled() {
		return this.uploadEnabled;
	}

	public void setUploadEnabled(boolean uploadEnabled) {
		this.uploadEnabled = uploadEnabled;
		this.upload.setVisible(uploadEnabled);
	}

	public boolean isPreviewEnabled() {
		return this.previewEnabled;
	}

	public void setPreviewEnabled(boolean previewEnabled) {
		this.previewEnabled = previewEnabled;
		this.imagePreview.setVisible(previewEnabled);
		// Spacing between the preview, the icons row and the error label is on only while the
		// preview is visible.
		this.compositionRootLayout.setSpacing(previewEnabled);
	}

	public boolean isDateEnabled() {
		return this.dateEnabled;
	}

	public void setDateEnabled(boolean dateEnabled) {
		this.dateEnabled = dateEnabled;
		this.documentDateLabel.setVisible(dateEnabled);
	}

	public boolean isDescriptionEnabled() {
		return this.descriptionEnabled;
	}

	public void setDescriptionEnabled(boolean descriptionEnabled) {
		this.descriptionEnabled = descriptionEnabled;
		this.descriptionField.setVisible(descriptionEnabled);
	}

	public void setFileNameEnabled(boolean filenameEnabled) {
		// Only stored. Captions change at the next setValue, and the upload callbacks write the
		// file name caption whatever this flag says.
		this.filenameEnabled = filenameEnabled;
	}

	public void setHeight(float height, Unit unit) {
		this.imagePreview.setHeight(height, unit);
	}

	public BinaryObject getValue() {
		// Copies the text area into the held object on every call, so the returned reference is
		// that same object carrying the current description. The result is null when no value is
		// set.
		if (this.value != null) {
			this.value.setDescription(this.descriptionField.getValue());
		}
		return this.value;
	}

	public void setValue(BinaryObject binaryObject) {
		this.value = binaryObject;

		// A value counts as present only when it is non-null and has a non-blank file name. An
		// object with a blank name is still stored and returned by getValue, but it is shown as
		// empty.
		if (binaryObject != null && StringUtils.isNotBlank(this.value.getFileName())) {
			activateDownloadButton();
			this.deleteButton.setVisible(this.isDeleteEnabled());
			this.descriptionField.setValue(Optional.ofNullable(this.value.getDescription()).orElse(""));
			if (this.filenameEnabled) {
				this.fileName.setCaption(this.value.getFileName());
				this.fileName.removeStyleName("empty-file");
			}

			if (this.dateEnabled) {
				if (binaryObject.getTimeStamp() != null) {
					// Converts the stored instant to local time in zoneDateTime. For example, an
					// instant at 12:00 UTC in a zone one hour ahead of UTC formats with 13:00.
					// Without a time stamp, the current time is shown instead.
					this.documentDateString = binaryObject.getTimeStamp().toInstant().atZone(ZoneId.of(zoneDateTime)).toLocalDateTime().format(this.dateFormatter);
				} else {
					this.documentDateString = Calendar.getInstance().toInstant().atZone(ZoneId.of(zoneDateTime)).toLocalDateTime().format(this.dateFormatter);
				}
				this.documentDateLabel.setCaption(this.documentDateString);
				this.documentDateLabel.setStyleName("with-top-margin");
				this.documentDateLabel.setSizeUndefined();
			}

			if (this.previewEnabled) {
				StreamResource.StreamSource imageSource = new StreamResource.StreamSource() {

					private static final long serialVersionUID = 1L;

					@Override
					public InputStream getStream() {
						if (FileTransferField.this.value != null) {
							return new ByteArrayInputStream(FileTransferField.this.value.getContents());
						}
						return null;

					}
				};
				// The current-milliseconds prefix gives each call a distinct resource name, and so
				// a distinct URL, even when two values share a file name.
				StreamResource imageResource = new StreamResource(imageSource, System.currentTimeMillis() + "_" + this.value.getFileName());
				this.imagePreview.setSource(imageResource);
			}

		} else {
			// The placeholder is set even when the preview is hidden, so it is already in place if
			// the preview is enabled later.
			this.imagePreview.setSource(new ThemeResource("images/image-placeholder.png"));
			deactivateDownloadButton();
			this.deleteButton.setVisible(false);
			this.descriptionField.setValue("");
			this.documentDateLabel.setCaption(null);
			if (this.filenameEnabled) {
				this.fileName.setCaption(this.emptyFileMessage);
				this.fileName.addStyleName("empty-file");
			}
		}
	}

	public void setErrorText(String errorText) {
		this.errorMessage = errorText;
		// Only the label text changes here. uploadFailed shows the label and uploadStarted hides
		// it again.
		this.errorLabel.setValue(errorText);
	}

	public String getErrorText() {
		return this.errorMessage;
	}

	public void setUploadingText(String uploadingText) {
		this.uploadingMessage = uploadingText;
	}

	public String getUploadingText() {
		return this.uploadingMessage;
	}

	public void setEmptyFileText(String emptyFileText) {
		this.emptyFileMessage = emptyFileText;
		// The new text replaces the caption only when the label is blank, as after construction.
		// While a file name is shown, the text waits for the next empty setValue.
		if (StringUtils.isBlank(this.fileName.getCaption()))
			this.fileName.setCaption(this.emptyFileMessage);
	}

	public String getEmptyFileText() {
		return this.emptyFileMessage;
	}

	public FileTransferField() {
		this.feedbackAreaWidth = DEFAULT_FEEDBACK_AREA_WIDTH;
		this.uploadEnabled = true;
		this.previewEnabled = false;
		this.dateEnabled = true;
		this.descriptionEnabled = true;
		this.filenameEnabled = true;
		this.deleteEnabled = true;
		documentDateString = null;

		compositionRootLayout = new VerticalLayout();
		iconsLayout = new HorizontalLayout();
		documentDateLabel = new Label();
		descriptionField = new TextArea();
		fileName = new Label();
		fileProgress = new ProgressBar();
		downloadButton = new Button();
		upload = new Upload();
		deleteButton = new Button();
		imagePreview = new Embedded();
		errorLabel = new Label();

		this.dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

		this.compositionRootLayout.setMargin(false);
		this.compositionRootLayout.setSpacing(false);

		this.descriptionField.setWidth("250px");
		this.descriptionField.setHeight("40px");
		// emptyFileMessage is still null here, which leaves the caption blank so that
		// setEmptyFileText fills it in.
		this.fileName.setCaption(this.emptyFileMessage);
		this.fileName.setWidth(this.feedbackAreaWidth);
		this.fileName.setStyleName("with-top-margin");
		this.fileProgress.setVisible(false);
		// Indeterminate, so it animates without tracking bytes; no progress listener is registered
		// to drive it.
		this.fileProgress.setIndeterminate(true);
		this.downloadButton.setVisible(false);
		this.downloadButton.setCaption(VaadinIcons.DOWNLOAD_ALT.getHtml());
		this.downloadButton.setCaptionAsHtml(true);
		this.downloadButton.setStyleName("interactive-icon");

		this.upload.setCaptionAsHtml(true);
		this.upload.setCaption(VaadinIcons.UPLOAD_ALT.getHtml());
		this.upload.setStyleName("upload-icon");
		this.upload.addStyleName("interactive-icon");
		this.upload.setButtonCaption("");
		this.upload.setButtonStyleName("upload-with-icon");
		// Immediate mode starts the upload as soon as a file is chosen, with no separate submit
		// button.
		this.upload.setImmediateMode(true);

		this.upload.setReceiver(this);
		this.upload.addStartedListener(this);
		this.upload.addSucceededListener(this);
		this.upload.addFailedListener(this);

		this.errorLabel.addStyleName("file-error-message");
		this.errorLabel.setVisible(false);
		// errorMessage is still null at this point. setErrorText puts the text on this label.
		this.errorLabel.setValue(this.errorMessage);

		this.deleteButton.setCaption(VaadinIcons.TRASH.getHtml());
		this.deleteButton.setCaptionAsHtml(true);
		this.deleteButton.setStyleName("interactive-icon");
		this.deleteButton.setVisible(false);

		this.imagePreview.setHeight(200f, Unit.PIXELS);
		this.imagePreview.setStyleName("transparent-background");
		this.imagePreview.setVisible(this.previewEnabled);

		initializeIconsLayout();

		this.compositionRootLayout.addComponents(this.imagePreview, this.iconsLayout, this.errorLabel);
		this.setCompositionRoot(this.compositionRootLayout);
		// The height is undefined already; setHeight is overridden to size the preview instead.
		this.setWidthUndefined();
	}

	/**
	 * The order of addComponents is the left-to-right order of the row. The constructor calls this
	 * once.
	 */
	public void initializeIconsLayout() {
		this.iconsLayout.addComponents(this.documentDateLabel, this.descriptionField, this.fileName, this.downloadButton, this.upload,
				this.deleteButton, this.fileProgress);

		this.iconsLayout.setComponentAlignment(this.documentDateLabel, Alignment.MIDDLE_LEFT);
		this.iconsLayout.setDefaultComponentAlignment(Alignment.MIDDLE_LEFT);

	}

	/**
	 * A click only reaches the listener and nothing here clears the value, so a listener that
	 * wants the field emptied calls setValue(null). The returned Registration removes the
	 * listener.
	 */
	public Registration addDeleteClickListener(Button.ClickListener listener) {
		return this.deleteButton.addClickListener(listener);

	}

	private void activateDownloadButton() {
		this.downloadButton.setVisible(true);
		if (this.fileDownloader != null) {
			this.fileDownloader.remove();
		}
		// createFileStreamResource names the download after the file name at this moment, while
		// the bytes are read from value when the download happens.
		this.fileDownloader = new FileDownloader(createFileStreamResource());
		this.fileDownloader.extend(this.downloadButton);
	}

	private void deactivateDownloadButton() {
		this.downloadButton.setVisible(false);
		// Removes the downloader, so the hidden button no longer serves the old value.
		if (this.fileDownloader != null) {
			this.fileDownloader.remove();
			this.fileDownloader = null;
		}
	}

	@Override
	public OutputStream receiveUpload(String filename, String mimeType) {
		FileOutputStream fos = null;
		try {
			// Each upload writes to a new file in the system temp directory, deleted once the upload
			// succeeds or fails.
			this.tmpFile = File.createTempFile("tmp", "transferField");
			fos = new FileOutputStream(this.tmpFile);
		} catch (IOException e) {
			FileTransferField.logger.error(e.getMessage(), e);
			// On failure no stream is returned, and the notification text is errorMessage, which
			// is null unless setErrorText was called.
			new Notification(this.errorMessage, Notification.Type.ERROR_MESSAGE).show(Page.getCurrent());
			return null;
		}
		return fos;
	}

	@Override
	public void uploadStarted(Upload.StartedEvent event) {
		// Makes the browser poll the server every 500 ms, so changes made by the upload callbacks
		// reach it.
		UI.getCurrent().setPollInterval(500);
		this.errorLabel.setVisible(false);
		this.fileName.setCaption(this.uploadingMessage);
		this.fileProgress.setValue(0f);
		this.fileProgress.setVisible(true);
		this.downloadButton.setVisible(false);
	}

	@Override
	public void uploadFailed(Upload.FailedEvent event) {
		if (this.tmpFile != null) {
			this.tmpFile.delete();
		}
		// Shows the current value again in place of the uploading text, keeping the typed
		// description.
		this.fileProgress.setVisible(false);
		String description = this.descriptionField.getValue();
		// Showing the stored value again also writes its stored description into the text area.
		// That is why the typed text is saved first and put back after.
		this.setValue(this.value);
		this.descriptionField.setValue(description);
		this.errorLabel.setVisible(true);
	}

	@Override
	public void uploadSucceeded(Upload.SucceededEvent event) {
		// When filenameEnabled is false this caption stays, since setValue below only rewrites it
		// when the flag is on.
		this.fileName.setCaption(event.getFilename());
		// Restores the width set through setFeedbackZoneWidth.
		this.fileName.setWidth(this.feedbackAreaWidth);
		this.fileProgress.setVisible(false);

		// The event has to be built before the temp file is deleted, because its constructor reads
		// the bytes from that file.
		SeldaniaUploadSuccessEvent successEvent = new SeldaniaUploadSuccessEvent(event);
		this.tmpFile.delete();
		BinaryObject binaryObject = successEvent.getBinaryObject();

		// Carries the description typed in the text area into the new object, so setValue writes
		// the same text back.
		binaryObject.setDescription(Optional.ofNullable(this.descriptionField.getValue()).orElse(""));
		this.setValue(binaryObject);

		// The listener runs after setValue, so getValue already returns the new object with the
		// current description.
		if (this.succeedListener != null)
			this.succeedListener.uploadSucceeded(successEvent);

	}

	/**
	 * Inner rather than static, because its constructor reads the enclosing field's tmpFile. It
	 * can only be built while that file still exists.
	 */
	public class SeldaniaUploadSuccessEvent {
		private BinaryObject binaryObject;

		public BinaryObject getBinaryObject() {
			return this.binaryObject;
		}

		public void setBinaryObject(BinaryObject binaryObject) {
			this.binaryObject = binaryObject;
		}

		public SeldaniaUploadSuccessEvent(Upload.SucceededEvent event) {
			// The buffer is sized from the length the event reports and filled by one read call.
			// On an IOException the error is logged and the object is built from the buffer as it
			// stands.
			int fileLength = (int) event.getLength();
			byte[] rawFile = new byte[fileLength];
			// The time of success becomes the time stamp that setValue shows in the date label.
			Date timeStamp = Calendar.getInstance().getTime();

			try (FileInputStream fileReader = new FileInputStream(FileTransferField.this.tmpFile.getPath())) {
				fileReader.read(rawFile);

			} catch (IOException e) {
				FileTransferField.logger.error(e.getMessage(), e);
			}

			BinaryObject binaryObject = new BinaryObjectImpl(rawFile);
			binaryObject.setMimeType(event.getMIMEType());
			binaryObject.setFileLength(fileLength);
			binaryObject.setFileName(event.getFilename());
			binaryObject.setTimeStamp(timeStamp);

			this.setBinaryObject(binaryObject);
		}
	}

	@FunctionalInterface
	public interface SeldaniaUploadSucceededListener {
		public void uploadSucceeded(SeldaniaUploadSuccessEvent event);
	}

	private StreamResource createFileStreamResource() {

		// Called only from the non-empty branch of setValue, where value and its file name are
		// set.
		return new StreamResource(new StreamResource.StreamSource() {
			private static final long serialVersionUID = 1L;

			@Override
			public InputStream getStream() {
				return new ByteArrayInputStream(FileTransferField.this.value.getContents());
			}

		}, this.value.getFileName());
	}

	public boolean isDeleteEnabled() {
		return this.deleteEnabled;
	}

	public void setDeleteEnabled(boolean deleteEnabled) {
		this.deleteEnabled = deleteEnabled;
	}
}
