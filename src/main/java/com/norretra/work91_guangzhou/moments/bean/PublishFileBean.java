package com.norretra.work91_guangzhou.moments.bean;

/**
 * A file picked for a new post; fileType is "video" or "image".
 */
public class PublishFileBean {
    private final String filePath, fileType;

    public PublishFileBean(String filePath, String fileType) {
        this.filePath = filePath;
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }
}
