/*
 * Holds a file's data and type as two strings; Lombok supplies both constructors and the
 * accessors.
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UploadFileToOssReq {
    private String FileData;
    private String FileType;
}
