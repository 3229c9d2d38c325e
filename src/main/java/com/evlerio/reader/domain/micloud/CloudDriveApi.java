package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.WebService;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud drive's service: lists a folder, uploads and downloads files of one account.
 */
class CloudDriveApi extends WebService {
    interface Progress {
        void onTransferred(long done, long total);
    }

    CloudDriveApi(WebSession session, String accountId) {
        super(session, handleOf(accountId));
    }

    private static AccountHandle handleOf(String accountId) {
        Account account = AccountManager.get().getAccount();
        return account != null && account.getAccountName().equals(accountId) ? new AccountHandle(account) : new AccountHandle();
    }

    private static String url(String action) {
        return ServiceUrls.get().getBaseUrl() + "/drive/" + action;
    }

    List<CloudFileInfo> list(String dir) throws Exception {
        JSONObject json = check(readJson(execute(buildRequest(false, url("list"), "dir", dir))));
        JSONArray files = json.getJSONArray("files");
        List<CloudFileInfo> result = new ArrayList<>(files.length());
        for (int i = 0; i < files.length(); i++) {
            result.add(CloudFileInfo.fromJson(files.getJSONObject(i)));
        }
        return result;
    }

    CloudFileInfo upload(File file, String cloudPath, Progress progress) throws Exception {
        HttpURLConnection connection = buildRequest(false, url("upload"), "path", cloudPath);
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(file.length());
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            copy(in, out, file.length(), progress);
        }
        return CloudFileInfo.fromJson(check(readJson(execute(connection))).getJSONObject("file"));
    }

    void download(String cloudPath, File target, Progress progress) throws Exception {
        HttpURLConnection connection = buildRequest(false, url("file"), "path", cloudPath);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                copy(in, out, connection.getContentLengthLong(), progress);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out, long total, Progress progress) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            done += n;
            progress.onTransferred(done, total);
        }
    }

    private static JSONObject check(JSONObject json) throws IOException {
        if (json.optInt("status", -1) != 0) {
            throw new IOException(json.optString("msg"));
        }
        return json;
    }
}
