package com.evlerio.reader.common.download;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HttpDownloadBlockTest {
    private final CountDownLatch mRelease = new CountDownLatch(1);
    private HttpServer mServer;
    private String mBase;

    /** /slow sends half of 64 KB, then the rest once released; /range answers with what the Range header asks. */
    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/slow", exchange -> {
            exchange.sendResponseHeaders(200, 65536);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[32768]);
                out.flush();
                mRelease.await(10, TimeUnit.SECONDS);
                out.write(new byte[32768]);
            } catch (Exception e) {
                // the client went away
            }
        });
        mServer.createContext("/range", exchange -> {
            byte[] body = String.valueOf(exchange.getRequestHeaders().getFirst("Range")).getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    @After
    public void tearDown() {
        mRelease.countDown();
        mServer.stop(0);
    }

    @Test
    public void runningBlockIsAborted() throws Exception {
        HttpDownloadBlock block = new HttpDownloadBlock(mBase + "/slow", 0, null, new ByteArrayOutputStream());
        Future<Boolean> result = block.start();
        for (int i = 0; i < 2000 && block.getDownloaded() == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(block.getDownloaded() > 0);
        block.abort();
        assertFalse(result.get(5, TimeUnit.SECONDS));
        assertTrue(block.getDownloaded() < 65536);
    }

    @Test
    public void offsetAsksForTheRestAndARefusalFails() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(new HttpDownloadBlock(mBase + "/range", 100, null, out).start().get());
        assertEquals("bytes=100-", out.toString("UTF-8"));
        assertFalse(new HttpDownloadBlock(mBase + "/range?refuse", 0, null, new ByteArrayOutputStream()).start().get());
    }
}
