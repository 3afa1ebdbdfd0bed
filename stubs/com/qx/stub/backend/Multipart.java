package com.qx.stub.backend;

// Part of the backend stand-in (BackendServer): reads one named part out of a multipart/form-data
// request body, as the app's file uploads send them.

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {
    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private Multipart() {
    }

    /** The part whose form name is {@code name}, or null when the body has none. */
    static Part find(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + name + "\"")) {
                String fileName = "file";
                int fn = headers.indexOf("filename=\"");
                if (fn >= 0) {
                    fileName = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                }
                // the part's data ends with CRLF before the next delimiter
                return new Part(fileName.replaceAll("[/\\\\]", "_"), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
