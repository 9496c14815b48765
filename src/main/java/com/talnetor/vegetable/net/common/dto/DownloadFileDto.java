/*
 * Body for downloadFile, naming the stored file to fetch by its numeric id.
 */
package com.talnetor.vegetable.net.common.dto;

import com.talnetor.vegetable.net.BaseDto;

public class DownloadFileDto extends BaseDto {

    public long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }
}
