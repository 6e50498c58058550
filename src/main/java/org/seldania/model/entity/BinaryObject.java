/*
 * A stored file: bytes with no setter, plus settable name, description, timestamp, MIME type and
 * length.
 */
package org.seldania.model.entity;

import java.util.Date;

public interface BinaryObject {

	byte[] getContents();

	String getFileName();

	void setFileName(String fileName);

	String getDescription();

	void setDescription(String description);

	Date getTimeStamp();

	void setTimeStamp(Date timeStamp);

	String getMimeType();

	void setMimeType(String mimeType);

	int getFileLength();

	void setFileLength(int fileLength);
}
