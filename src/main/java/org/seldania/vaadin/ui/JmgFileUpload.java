/*
 * Wraps a Vaadin Upload with an optional 4em-wide preview to its right. The receiver writes each
 * upload into its own temp directory under /var/tmp. On success, a listener opens a
 * FileInputStream over that file, points the preview at it and sets the uploaded flag. setStream
 * instead loads caller-supplied bytes into the preview and clears the flag, and clear resets the
 * file, stream, preview and flag.
 */
package org.seldania.vaadin.ui;

import com.vaadin.server.FileResource;
import com.vaadin.server.Resource;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.CustomComponent;
import com.vaadin.ui.Embedded;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Upload;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Componente de carga de archivos.
 *
 */
public class JmgFileUpload extends CustomComponent {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(JmgFileUpload.class);

	/**
	 * The receiver runs only when an upload arrives, after construction, so it can assign the file
	 * field declared below. On an IOException it logs and returns null.
	 */
	private Upload upload = new Upload(null, new Upload.Receiver() {
		private static final long serialVersionUID = 1L;

		@Override
		public OutputStream receiveUpload(String filename, String mimeType) {
			FileOutputStream fos = null;
			try {
				// Each upload gets its own directory under /var/tmp
				File uploadDir = Files.createTempDirectory(Paths.get("/var/tmp"), "upload").toFile();
				// Keep only the last path element so the upload stays inside the target directory
				file = new File(uploadDir, new File(String.valueOf(filename)).getName());
				// For example, a sent name of ../x/report.pdf becomes report.pdf in the new
				// directory. String.valueOf turns a null name into the text null.
				fos = new FileOutputStream(file);
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
			return fos;
		}
	});

	private Embedded preview;
	private HorizontalLayout hLayout;
	private File file;
	private InputStream stream;
	private boolean uploaded;

	public JmgFileUpload(String caption) {
		this(caption, null);
	}

	public JmgFileUpload(String caption, Resource previewResource) {
		super();

		this.upload.addSucceededListener(new Upload.SucceededListener() {
			private static final long serialVersionUID = 1L;

			@Override
			public void uploadSucceeded(Upload.SucceededEvent event) {
				try {
					// Closes the stream of the previous upload before opening this one.
					if (JmgFileUpload.this.stream != null)
						JmgFileUpload.this.stream.close();
					// The stream stays open, and getStream hands out this same object, until the
					// next upload, clear, or a caller closes it. A caller that reads it consumes
					// it for every other user.
					JmgFileUpload.this.stream = new FileInputStream(JmgFileUpload.this.file);
					// Without a preview, only the stream and flag change. FileResource serves the
					// file straight from disk.
					if (JmgFileUpload.this.preview != null)
						JmgFileUpload.this.preview.setSource(new FileResource(JmgFileUpload.this.file));
					// Set only once the stream is open; an IOException leaves the flag as it was.
					JmgFileUpload.this.uploaded = true;
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		});

		this.hLayout = new HorizontalLayout();
		this.hLayout.setSpacing(true);
		this.hLayout.addComponent(this.upload);
		this.hLayout.setComponentAlignment(this.upload, Alignment.MIDDLE_CENTER);
		if (previewResource != null) {
			this.preview = new Embedded(null, previewResource);
			this.preview.setWidth(4, Unit.EM);
			this.hLayout.addComponent(this.preview);
		}

		this.setCaption(caption);
		this.setCompositionRoot(this.hLayout);
	}

	/**
	 * Creates the preview on first use or swaps its source, then adds it to the layout. This is
	 * how a preview returns after clear.
	 */
	public void setPreview(Resource resource) {
		if (this.preview == null)
			this.preview = new Embedded(null, resource);
		else
			this.preview.setSource(resource);
		this.preview.setWidth(4, Unit.EM);
		this.hLayout.addComponent(this.preview);
	}

	public void addSucceededListener(Upload.SucceededListener listener) {
		this.upload.addSucceededListener(listener);
	}

	public File getFile() {
		return this.file;
	}

	public InputStream getStream() {
		return this.stream;
	}

	/**
	 * A null stream is ignored. Otherwise the given stream is read fully and closed here, and on a
	 * read error nothing else changes. file and stream keep their values; only uploaded is reset.
	 */
	public void setStream(final InputStream stream) {
		if (stream != null) {
			final byte[] contents;
			try (stream) {
				contents = stream.readAllBytes();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
				return;
			}
			StreamResource.StreamSource streamSource = new StreamResource.StreamSource() {
				private static final long serialVersionUID = 1L;

				@Override
				public InputStream getStream() {
					// Every request gets a new stream over the contents read once.
					return new ByteArrayInputStream(contents);
				}
			};
			// A random name plus a cache time of 0 gives each call a new URL that the browser does
			// not cache.
			StreamResource streamResource = new StreamResource(streamSource, UUID.randomUUID().toString());
			streamResource.setCacheTime(0);
			this.preview.setSource(streamResource);
			this.preview.setWidth(4, Unit.EM);
			this.uploaded = false;
		}
	}

	public boolean isUploaded() {
		return this.uploaded;
	}

	/**
	 * Drops the file and the preview, which leaves the layout. A later setStream needs setPreview
	 * first.
	 */
	public void clear() {
		this.file = null;
		this.hLayout.removeComponent(this.preview);
		this.preview = null;
		this.uploaded = false;
		try {
			// The stream is closed and then dropped, even if close fails.
			if (this.stream != null)
				this.stream.close();
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		this.stream = null;
	}

}
