/*
 * Reply of file/upload: the path and token issued for an upload.
 */
package com.chat.uikit.net;

public class CloudUploadGetUrlRes {
    public String path;
    public String token;
}
