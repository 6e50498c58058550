/*
 * Tests FileTransferField and its BinaryResource variant, both built from the context's factory.
 * An upload is driven through uploadStarted, the receiveUpload stream and then uploadSucceeded, as
 * a real Upload calls them. That fills a BinaryObject value, calls the succeeded listener and
 * leaves no temporary file behind, while a failure shows the error text. setValue drives the
 * captions, the date label and the button visibility. Texts, captions and sizes are checked across
 * build, a language change and an upload.
 */
package org.seldania.vaadin.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.server.Sizeable.Unit;
import com.vaadin.ui.Upload;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.seldania.model.entity.BinaryObject;
import org.seldania.model.entity.BinaryObjectImpl;
import org.seldania.model.entity.BinaryResource;
import org.seldania.vaadin.ContextTest;
import org.seldania.vaadin.ui.engine.MultiLanguageEngine;
import org.seldania.vaadin.ui.engine.MultiLanguageTextDef;

public class FileTransferFieldTest extends ContextTest {

	/**
	 * Eight UTF-8 bytes; their length is also sent as the content length, so getFileLength can be
	 * compared with it.
	 */
	private static final byte[] CONTENTS = "contents".getBytes(StandardCharsets.UTF_8);

	private FileTransferField build() {
		FileTransferField field = this.factory.createFileTransferFieldBuilder().build();
		// A fixed zone keeps the date label independent of the JVM zone, so Date(0) shows as
		// midnight on 01/01/1970.
		field.setZoneDateTime("UTC");
		return field;
	}

	/**
	 * Counts entries in the temp directory whose names end in "transferField". Comparing the count
	 * before and after an upload shows whether the field removed its temporary file.
	 */
	private int tempFiles() {
		return new File(System.getProperty("java.io.tmpdir")).list((dir, name) -> name.endsWith("transferField")).length;
	}

	private void upload(FileTransferField field, String name) throws Exception {
		Upload upload = new Upload();
		field.uploadStarted(new Upload.StartedEvent(upload, name, "text/plain", CONTENTS.length));
		// Between start and success the file name caption shows the uploading text, not the name.
		assertEquals("Uploading...", field.fileName.getCaption());
		try (OutputStream out = field.receiveUpload(name, "text/plain")) {
			out.write(CONTENTS);
		}
		field.uploadSucceeded(new Upload.SucceededEvent(upload, name, "text/plain", CONTENTS.length));
	}

	@Test
	public void anUploadFillsTheValueAndCallsTheListener() throws Exception {
		FileTransferField field = this.build();
		List<BinaryObject> received = new ArrayList<>();
		field.setSucceededListener(event -> received.add(event.getBinaryObject()));
		// A description typed before any upload is carried into the value that the upload creates.
		field.descriptionField.setValue("typed before");
		int tempFiles = this.tempFiles();
		this.upload(field, "a.txt");
		assertEquals(tempFiles, this.tempFiles());
		BinaryObject value = field.getValue();
		assertArrayEquals(CONTENTS, value.getContents());
		assertEquals("a.txt", value.getFileName());
		assertEquals("text/plain", value.getMimeType());
		assertEquals(CONTENTS.length, value.getFileLength());
		assertNotNull(value.getTimeStamp());
		assertEquals("typed before", value.getDescription());
		assertSame(value, received.get(0));
		// The description is read from the field at each getValue, so edits after the upload still
		// reach the value.
		field.descriptionField.setValue("typed after");
		assertEquals("typed after", field.getValue().getDescription());
		assertEquals("a.txt", field.fileName.getCaption());
		assertFalse(field.fileProgress.isVisible());
	}

	@Test
	public void aFailedUploadShowsTheErrorText() throws Exception {
		FileTransferField field = this.build();
		assertFalse(field.errorLabel.isVisible());
		int tempFiles = this.tempFiles();
		// Opening and closing the stream creates the temporary file, which uploadFailed must
		// delete for the count on 171 to match.
		field.receiveUpload("a.txt", "text/plain").close();
		field.uploadFailed(new Upload.FailedEvent(new Upload(), "a.txt", "text/plain", 0));
		assertTrue(field.errorLabel.isVisible());
		assertEquals("The file could not be uploaded", field.errorLabel.getValue());
		assertEquals(tempFiles, this.tempFiles());
	}

	@Test
	public void setValueShowsTheFileOrTheEmptyFileText() {
		FileTransferField field = this.build();
		BinaryObject value = new BinaryObjectImpl(CONTENTS);
		value.setFileName("b.txt");
		value.setDescription("described");
		value.setTimeStamp(new Date(0));
		field.setValue(value);
		assertEquals("b.txt", field.fileName.getCaption());
		assertEquals("01/01/1970 00:00", field.documentDateLabel.getCaption());
		assertEquals("described", field.descriptionField.getValue());
		assertTrue(field.downloadButton.isVisible() && field.deleteButton.isVisible());
		// A null value shows the empty-file text and hides both download and delete.
		field.setValue(null);
		assertEquals("No file", field.fileName.getCaption());
		assertFalse(field.downloadButton.isVisible() || field.deleteButton.isVisible());
		// A blank file name counts as no file, so the empty-file text shows even though a value is
		// set.
		value.setFileName(" ");
		field.setValue(value);
		assertEquals("No file", field.fileName.getCaption());
	}

	@Test
	public void textsSetBeforeBuildAreKept() {
		var builder = this.factory.createFileTransferFieldBuilder();
		// Texts set on the builder's component before build survive build, while the uploading
		// text keeps its English default.
		builder.getComponent().setErrorText("Own error");
		builder.getComponent().setEmptyFileText("Nothing yet");
		FileTransferField field = builder.build();
		assertEquals("Own error", field.getErrorText());
		assertEquals("Nothing yet", field.getEmptyFileText());
		assertEquals("Uploading...", field.getUploadingText());
	}

	@Test
	public void aTextDefinitionCaptionFollowsTheLanguage() {
		// A bold text definition makes the caption HTML, wrapped in <b>.
		FileTransferField field = this.factory.createFileTransferFieldBuilder().setLabel(MultiLanguageTextDef.builder().key("fileTransfer.emptyFile").bold().build()).build();
		assertTrue(field.isCaptionAsHtml());
		assertEquals("<b>No file</b>", field.getCaption());
		// Switching the engine to language 1 re-captions the field with the Spanish text for the
		// same key.
		this.context.getBean(MultiLanguageEngine.class).setLanguage(1);
		assertEquals("<b>Sin archivo</b>", field.getCaption());
	}

	@Test
	public void sizesHold() throws Exception {
		FileTransferField field = this.build();
		// The image preview starts at 200 while the field's own height is undefined, shown as -1.
		assertEquals(200f, field.imagePreview.getHeight());
		assertEquals(-1f, field.getHeight());
		// The field's height is passed on to the preview.
		field.setHeight(50, Unit.PIXELS);
		assertEquals(50f, field.imagePreview.getHeight());
		field.setFeedbackZoneWidth("300px");
		assertEquals(300f, field.fileName.getWidth());
		this.upload(field, "c.txt");
		// The feedback zone width set before the upload is still applied to the file name after
		// it.
		assertEquals(300f, field.fileName.getWidth());
	}

	@Test
	public void aBinaryResourceFieldHandsOutACopyWithTheTypedDescription() throws Exception {
		BinaryResourceTransferField field = this.factory.createBinaryResourceTransferFieldBuilder().build();
		field.setZoneDateTime("UTC");
		this.upload(field, "d.txt");
		field.descriptionField.setValue("typed after");
		BinaryResource value = field.getValue();
		assertInstanceOf(BinaryResource.class, value);
		// getValue returns a separate object from the field's stored value, carrying the current
		// description and the uploaded data.
		assertNotSame(field.value, value);
		assertEquals("typed after", value.getDescription());
		assertEquals("d.txt", value.getFileName());
		assertArrayEquals(CONTENTS, value.getContents());
		assertEquals("No file", this.factory.createBinaryResourceTransferFieldBuilder().build().getEmptyFileText());
	}
}
