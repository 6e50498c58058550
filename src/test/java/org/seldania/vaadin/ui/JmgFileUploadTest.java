/*
 * Tests JmgFileUpload by driving its inner Upload by hand, calling the receiver and every
 * succeeded listener. The file, stream, preview and uploaded flag are then checked, followed by a
 * stream replacement and clear. A second test adds a preview to an upload built without one.
 */
package org.seldania.vaadin.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.server.FileResource;
import com.vaadin.server.StreamResource;
import com.vaadin.server.ThemeResource;
import com.vaadin.ui.Embedded;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Upload;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class JmgFileUploadTest {

	private static final byte[] CONTENTS = "image".getBytes(StandardCharsets.UTF_8);

	@Test
	public void anUploadLandsInItsOwnDirectoryUnderVarTmp() throws Exception {
		JmgFileUpload fileUpload = new JmgFileUpload("Photo", new ThemeResource("placeholder.png"));
		// The first child is a layout holding the Upload at index 0 and, when a preview exists, an
		// Embedded at index 1.
		HorizontalLayout layout = (HorizontalLayout) fileUpload.iterator().next();
		Upload upload = (Upload) layout.getComponent(0);
		// The receiver is handed a name with parent-directory steps, yet the stored file keeps
		// only the base name inside a directory of its own.
		try (OutputStream out = upload.getReceiver().receiveUpload("../../escape.png", "image/png")) {
			out.write(CONTENTS);
		}
		Upload.SucceededEvent event = new Upload.SucceededEvent(upload, "escape.png", "image/png", CONTENTS.length);
		// The listeners are called directly because no client request runs in the test.
		for (Object listener : upload.getListeners(Upload.SucceededEvent.class)) {
			((Upload.SucceededListener) listener).uploadSucceeded(event);
		}

		File file = fileUpload.getFile();
		assertEquals("escape.png", file.getName());
		// The file sits in a per-upload directory whose parent is /var/tmp.
		assertEquals(new File("/var/tmp"), file.getParentFile().getParentFile());
		assertTrue(fileUpload.isUploaded());
		try (InputStream stream = fileUpload.getStream()) {
			assertArrayEquals(CONTENTS, stream.readAllBytes());
		}
		Embedded preview = (Embedded) layout.getComponent(1);
		// After an upload the preview shows the uploaded file through a FileResource.
		assertEquals(file, ((FileResource) preview.getSource()).getSourceFile());

		fileUpload.setStream(new ByteArrayInputStream(CONTENTS));
		StreamResource.StreamSource source = ((StreamResource) preview.getSource()).getStreamSource();
		assertArrayEquals(CONTENTS, source.getStream().readAllBytes());
		// Reading twice shows the stream source hands out the full bytes on each call; replacing
		// the stream also clears the uploaded flag.
		assertArrayEquals(CONTENTS, source.getStream().readAllBytes());
		assertFalse(fileUpload.isUploaded());

		fileUpload.clear();
		assertNull(fileUpload.getFile());
		assertNull(fileUpload.getStream());
		assertSame(layout, fileUpload.iterator().next());
		// clear removes the preview, leaving only the Upload in the same layout.
		assertEquals(1, layout.getComponentCount());
		// The test deletes the file and its directory itself.
		file.delete();
		file.getParentFile().delete();
	}

	@Test
	public void setPreviewAddsAPreviewToAnUploadWithout() {
		JmgFileUpload fileUpload = new JmgFileUpload("Photo");
		HorizontalLayout layout = (HorizontalLayout) fileUpload.iterator().next();
		assertEquals(1, layout.getComponentCount());
		fileUpload.setPreview(new ThemeResource("placeholder.png"));
		assertEquals("Photo", fileUpload.getCaption());
		// setPreview keeps the caption and inserts the Embedded after the Upload.
		assertInstanceOf(Embedded.class, layout.getComponent(1));
	}
}
