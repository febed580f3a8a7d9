package com.weltalia.ralvonex.media;

import android.util.Base64;

import com.weltalia.ralvonex.http.ServerAddress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Client of the server's file store: puts a file into a bucket at a path, as
 * PUT <server>/files/<bucket><path>, from where the server serves it back at the same URL.
 */
public class FileStorageClient {

    private final String bucket;
    private final String operator;
    private final String password;
    private boolean imageMode;
    private byte[] fileData;

    public FileStorageClient(String bucket, String operator, String password) {
        this.bucket = bucket;
        this.operator = operator;
        this.password = password;
    }

    /**
     * In image mode the upload is typed by the file name (image/jpeg, image/png ...); otherwise it
     * is sent as application/octet-stream.
     */
    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    /**
     * The bytes to upload; without them uploadFile reads the file itself.
     */
    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * path starts with "/" (e.g. "/zp/2015/3/7/a.jpg"). The store has no folders to create, so
     * mkdirs changes nothing. Returns whether the server stored the file.
     */
    public boolean uploadFile(String path, File file, boolean mkdirs) throws IOException {
        byte[] data = fileData != null ? fileData : readFile(file);
        String type = imageMode ? URLConnection.guessContentTypeFromName(file.getName()) : null;
        HttpURLConnection conn = (HttpURLConnection) new URL(ServerAddress.url("/files/" + bucket + path)).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(data.length);
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            conn.setRequestProperty("Authorization", "Basic "
                    + Base64.encodeToString((operator + ":" + password).getBytes("UTF-8"), Base64.NO_WRAP));
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            int code = conn.getResponseCode();
            return code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED;
        } finally {
            conn.disconnect();
        }
    }
}
