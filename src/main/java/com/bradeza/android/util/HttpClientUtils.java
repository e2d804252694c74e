/*
 * Builds a multipart/form-data body of text fields followed by one file part and sends it by POST
 * on a background thread. uploadFile creates and starts a FileUploadCommand, whose run calls
 * upload and passes any exception to the status listener. upload builds every byte section except
 * the file first, so the exact body length is fixed before streaming. It then copies the file in 8
 * KB chunks and reports progress. cancelUpload, called from another thread, shares the volatile
 * cancel flag and connection with the uploading thread.
 */
package com.bradeza.android.util;

import com.bradeza.android.listener.Listener;
import com.bradeza.android.listener.ProgressListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * Uploads a file with its form fields as a multipart/form-data POST.
 */
public class HttpClientUtils {

    /**
     * Multipart framing separates boundary lines, part headers and part bodies with CRLF.
     */
    private static final String LINE_END = "\r\n";
    /**
     * Starts every boundary line; the closing boundary also ends with these two hyphens.
     */
    private static final String TWO_HYPHENS = "--";
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Starts the upload on its own thread and returns the running command. The progress listener
     * gets the percentage sent (100 once the server accepted the upload); the status listener is
     * called only when the upload fails or is cancelled.
     */
    public static FileUploadCommand uploadFile(String fileFieldName, File file, String uploadUrl, Map<String, String> params,
                                               ProgressListener progressListener, Listener listener) {
        FileUploadCommand command = new FileUploadCommand(fileFieldName, file, uploadUrl, params, progressListener, listener);
        command.start();
        return command;
    }

    /**
     * Each instance carries one upload, and a Thread can be started only once, so a retry needs a
     * new command.
     */
    public static class FileUploadCommand extends Thread {

        private final String fileFieldName;
        private final File file;
        private final String uploadUrl;
        private final Map<String, String> params;
        private final ProgressListener progressListener;
        private final Listener listener;
        /**
         * Volatile because cancelUpload runs on the caller's thread while upload reads these
         * fields on this thread.
         */
        private volatile boolean uploadCancelled = false;
        private volatile HttpURLConnection connection;

        FileUploadCommand(String fileFieldName, File file, String uploadUrl, Map<String, String> params,
                          ProgressListener progressListener, Listener listener) {
            this.fileFieldName = fileFieldName;
            this.file = file;
            this.uploadUrl = uploadUrl;
            this.params = params;
            this.progressListener = progressListener;
            this.listener = listener;
        }

        /**
         * Sets the flag that the copy loop checks before each chunk write, and disconnects any
         * open connection. If upload has not opened its connection yet, only the flag takes
         * effect.
         */
        public void cancelUpload() {
            uploadCancelled = true;
            if (connection != null) {
                connection.disconnect();
            }
        }

        public boolean isUploadCancelled() {
            return uploadCancelled;
        }

        /**
         * A cancellation also arrives here as an IOException, so the listener gets ERROR_STATUS
         * for it. If listener is null, the exception is dropped.
         */
        @Override
        public void run() {
            try {
                upload();
            } catch (Exception e) {
                if (listener != null) {
                    listener.onStatusUpdate(Listener.Status.ERROR_STATUS, e);
                }
            }
        }

        private void upload() throws IOException {
            // The millisecond time makes a clash with the content unlikely, but the content is
            // never checked for the boundary.
            String boundary = "*****" + System.currentTimeMillis() + "*****";

            StringBuilder fields = new StringBuilder();
            if (params != null) {
                // Each entry becomes one text part. A null value is appended as the text "null" by
                // StringBuilder.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    fields.append(TWO_HYPHENS).append(boundary).append(LINE_END)
                            .append("Content-Disposition: form-data; name=\"").append(param.getKey()).append("\"").append(LINE_END)
                            .append("Content-Type: text/plain; charset=UTF-8").append(LINE_END)
                            .append(LINE_END)
                            .append(param.getValue()).append(LINE_END);
                }
            }
            // Guessed from the file-name extension; unknown types fall back to generic binary.
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            if (contentType == null) {
                contentType = "application/octet-stream";
            }
            String fileHeader = TWO_HYPHENS + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"" + fileFieldName + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                    + "Content-Type: " + contentType + LINE_END
                    + LINE_END;
            // The leading CRLF ends the file content, and the trailing hyphens mark the last part.
            String closing = LINE_END + TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END;

            byte[] fieldsBytes = fields.toString().getBytes("UTF-8");
            byte[] fileHeaderBytes = fileHeader.getBytes("UTF-8");
            byte[] closingBytes = closing.getBytes("UTF-8");
            long fileLength = file.length();

            connection = (HttpURLConnection) new URL(OkHttp3Stack.routed(uploadUrl)).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The declared length must equal the bytes written, for example 100 field bytes + 150
            // header bytes + 1000 file bytes + 40 closing bytes = 1290. The file must not change
            // size during the upload.
            connection.setFixedLengthStreamingMode(fieldsBytes.length + fileHeaderBytes.length + fileLength + closingBytes.length);

            int responseCode;
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.write(fieldsBytes);
                out.write(fileHeaderBytes);

                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    long sent = 0;
                    int lastProgress = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked after each read and before writing, so the chunk just read is
                        // not sent.
                        if (uploadCancelled) {
                            throw new IOException("Upload cancelled");
                        }
                        out.write(buffer, 0, read);
                        sent += read;
                        // 100 is reported only after the server has answered.
                        int progress = fileLength > 0 ? (int) (sent * 99 / fileLength) : 99;
                        // Reporting only changed values limits calls to at most one per percentage
                        // step, whatever the chunk count.
                        if (progress != lastProgress && progressListener != null) {
                            lastProgress = progress;
                            progressListener.onProgress(progress);
                        }
                    }
                } finally {
                    in.close();
                }
                out.write(closingBytes);
                out.flush();
                out.close();

                // Blocks until the server returns its status line.
                responseCode = connection.getResponseCode();
            } finally {
                // Runs even when writing throws, so the connection is released on cancel or
                // failure.
                connection.disconnect();
            }
            // Any status outside 2xx is thrown so that run reports it as an error, and 100 is then
            // never sent.
            if (responseCode < 200 || responseCode >= 300) {
                throw new IOException("Upload failed with HTTP " + responseCode);
            }
            if (progressListener != null) {
                progressListener.onProgress(100);
            }
        }
    }
}
