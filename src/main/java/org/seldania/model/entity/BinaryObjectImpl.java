/*
 * Field-backed BinaryObject: the bytes are fixed at construction, every other property stays null,
 * or 0 for the length, until set.
 */
package org.seldania.model.entity;

import java.util.Date;

public class BinaryObjectImpl implements BinaryObject {

	private byte[] contents;
	private String fileName;
	private String description;
	private Date timeStamp;
	private String mimeType;
	/**
	 * Kept apart from contents.length and never derived from it; a caller has to set it.
	 */
	private int fileLength;

	/**
	 * The array is stored as given, not copied, so later changes by the caller show through
	 * getContents.
	 */
	public BinaryObjectImpl(byte[] contents) {
		this.contents = contents;
	}

	@Override
	public byte[] getContents() {
		return this.contents;
	}

	@Override
	public String getFileName() {
		return this.fileName;
	}

	@Override
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	@Override
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public String getMimeType() {
		return this.mimeType;
	}

	@Override
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	@Override
	public int getFileLength() {
		return this.fileLength;
	}

	@Override
	public void setFileLength(int fileLength) {
		this.fileLength = fileLength;
	}
}
