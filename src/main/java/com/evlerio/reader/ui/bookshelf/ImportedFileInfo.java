/*
 * Holds the name, path and size of a file, set only through the constructor, together with a
 * selection status that can change through setStatus.
 */
package com.evlerio.reader.ui.bookshelf;

public class ImportedFileInfo {

	private String name;
	private String path;
	private long size;
	private FileStatus status;
	
	public String getName() {
		return name;
	}
	
	public String getPath() {
		return path;
	}
	
	public long getSize() {
		return size;
	}
	
	public FileStatus getStatus() {
		return status;
	}
	
	public void setStatus(FileStatus status) {
		this.status = status;
	}
	
	/**
	 * With this constructor every field keeps its default: name, path and status are null and size
	 * is 0.
	 */
	public ImportedFileInfo() {
	}
	
	public ImportedFileInfo(String name, String path, long size) {
		this.name = name;
		this.path = path;
		this.size = size;
	}

	/**
	 * The three states a file can be in: not selected, selected, or already imported.
	 */
	public enum FileStatus {
		
		UNSELECTED,
		
		SELECTED,
		
		IMPORTED;

	}
	
}
