/*
 * Requests an upload token from file/upload, sending bucket as the type query parameter.
 */
package com.chat.uikit.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudUploadService {
    @GET("file/upload")
    Call<CloudUploadGetUrlRes> getUploadFileToken(@Query("path") String path, @Query("type") String bucket);
}
